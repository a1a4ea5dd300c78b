/*
 * Supplies the installed app's version code as text, looked up again on every invoke, for the
 * build entry of the common parameter map.
 */
package l.f0.u1.e0.commonparams;

import com.lorvodex.utils.XYUtilsCenter;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuildProvider extends Lambda<String> implements Function0<String> {
    public static final BuildProvider INSTANCE = new BuildProvider();

    public BuildProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return String.valueOf(AppUtils.getVersionCode(XYUtilsCenter.getApplication()));
    }
}
