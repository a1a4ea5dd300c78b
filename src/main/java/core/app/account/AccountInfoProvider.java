/*
 * The app's side of the account component. It provides the start-up trace id and the device's
 * AAID, OAID and VAID, and hears when an onboarding page becomes available.
 */
package core.app.account;

/**
 * What the account component asks of the app: the start-up trace id, the device's advertising
 * ids, and the notice that an onboarding page became available.
 */
public interface AccountInfoProvider {

    String getTraceId();

    void onBoardPageAvailable(int feature);

    String getAAID();

    String getOAID();

    String getVAID();
}
