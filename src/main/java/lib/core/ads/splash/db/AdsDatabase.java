package lib.core.ads.splash.db;

import com.lorvodex.xhs.xhsstorage.XhsDatabase;

/**
 * Room database of the splash ads: the table `splash_ads` holds one row per ad (id, type,
 * target link, title, resource link).
 */
public abstract class AdsDatabase extends XhsDatabase {
}
