package lib.core.login.event;

/**
 * An event of the login flow, posted through LoginManager.
 */
public abstract class LoginEvent {
}
