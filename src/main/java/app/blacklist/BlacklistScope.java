package app.blacklist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per blacklist component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BlacklistScope {
}
