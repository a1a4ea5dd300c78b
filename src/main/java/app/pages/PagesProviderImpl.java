/*
 * Router page provider: it hands back whatever routes the shared PageRegistry instance builds.
 */
package app.pages;

import android.util.Pair;

import com.lorvodex.android.xhscomm.router.page.Page;
import com.lorvodex.android.xhscomm.router.page.PagesProvider;

import java.util.List;

public final class PagesProviderImpl implements PagesProvider {
    public List<Pair<String, Class<? extends Page>>> getAllPages() {
        return PageRegistry.instance.getRoutes();
    }
}
