package app.bind.presenter;

import app.progress.ProgressDisplay;

public interface CountryCodeView extends ProgressDisplay {
    void setButtonEnabled(boolean enabled);

    void showCountryCode(String countryCode);

    /**
     * phoneNumber here is the original number from ChangePhoneAction, not the newly entered one.
     */
    void showVerifyPage(String phoneNumber, String countryCode);
}
