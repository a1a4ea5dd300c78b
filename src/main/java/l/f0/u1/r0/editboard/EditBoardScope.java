package l.f0.u1.r0.editboard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per edit board component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface EditBoardScope {
}
