/*
 * Supplies the page view string kept on the XhsApplication companion for the x_trace_page_current
 * parameter, read afresh on each invoke.
 */
package l.f0.u1.e0.commonparams;

import com.lorvodex.xhs.app.XhsApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageViewProvider extends Lambda<String> implements Function0<String> {
    public static final PageViewProvider INSTANCE = new PageViewProvider();

    public PageViewProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return XhsApplication.Companion.getMPageView();
    }
}
