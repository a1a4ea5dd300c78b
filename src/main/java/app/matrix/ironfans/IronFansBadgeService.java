/*
 * The badge page implements this; the flag passed to update says whether to show the badge.
 */
package app.matrix.ironfans;

/**
 * Registered in the ServiceLocator by the page that shows the iron-fans badge; told whether the
 * badge is to be shown.
 */
public interface IronFansBadgeService {

    void update(boolean show);
}
