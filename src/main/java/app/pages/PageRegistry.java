/*
 * Supplies the router's page table. Each call to getRoutes builds a new list that maps the
 * system_settings deep link to its page class.
 */
package app.pages;

import android.util.Pair;

import com.lorvodex.android.xhscomm.router.page.Page;
import com.lorvodex.xhs.xydeeplink.xhsdiscover.system_settings.Page_system_settings;

import java.util.LinkedList;

public final class PageRegistry {

    public static final PageRegistry instance = new PageRegistry();

    public  final LinkedList<Pair<String, Class<? extends Page>>> getRoutes(){
        // A fresh list on each call means callers may change the result without affecting later
        // calls.
        LinkedList linkedList = new LinkedList();
        linkedList.add(new Pair("xhsdiscover://system_settings", Page_system_settings.class));
        return linkedList;
    }
}
