package l.f0.u1.r0.darkmode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per dark-mode settings component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DarkModeScope {
}
