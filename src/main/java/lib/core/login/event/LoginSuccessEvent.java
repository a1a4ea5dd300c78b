/*
 * Immutable event carrying one flag, set in the constructor and read through isFinishAffinity by
 * subscribers of LoginManager.
 */
package lib.core.login.event;

/**
 * The user logged in; finishAffinity asks to close the login pages (the task's activities below
 * the current one) once the app has moved on.
 */
public class LoginSuccessEvent extends LoginEvent {
    private final boolean finishAffinity;

    public LoginSuccessEvent(boolean finishAffinity) {
        this.finishAffinity = finishAffinity;
    }

    public boolean isFinishAffinity() {
        return finishAffinity;
    }
}
