package app.settings.general;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per general settings component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface GeneralSettingsScope {
}
