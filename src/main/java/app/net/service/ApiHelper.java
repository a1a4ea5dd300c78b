/*
 * Static pass-throughs to ServiceLocator. Each call asks ServiceLocator again, so callers get
 * whatever instance it hands out at that moment. The private constructor keeps the class from
 * being instantiated.
 */
package app.net.service;

import com.lorvodex.xhs.model.rest.CommentServices;
import com.lorvodex.xhs.model.rest.CommonServices;
import com.lorvodex.xhs.model.rest.NoteServices;
import com.lorvodex.xhs.model.rest.UserServices;

/**
 * Short names for the REST services; they come from {@link ServiceLocator}.
 */
public final class ApiHelper {

    private ApiHelper() {
    }

    public static UserServices userServices() {
        return ServiceLocator.userService();
    }

    public static CommonServices commonServices() {
        return ServiceLocator.commonService();
    }

    public static CommentServices commentService() {
        return ServiceLocator.commentService();
    }

    public static NoteServices getNoteServices() {
        return ServiceLocator.noteService();
    }
}
