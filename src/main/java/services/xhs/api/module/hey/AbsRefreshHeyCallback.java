/*
 * Subclasses must handle both outcomes; neither outcome carries any detail.
 */
package services.xhs.api.module.hey;

/**
 * Hears whether a Hey session could be refreshed.
 */
public abstract class AbsRefreshHeyCallback {

    public abstract void onSuccess();

    public abstract void onFail();
}
