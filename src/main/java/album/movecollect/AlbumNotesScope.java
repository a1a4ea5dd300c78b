package album.movecollect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per move-collect component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AlbumNotesScope {
}
