/*
 * Offers two ways to obtain services. Static accessors ask XhsApi for a typed REST interface on
 * every call. A concurrent registry lets other modules store implementations keyed by interface
 * class. The accessors hold no state, while the registry map is shared process-wide.
 */
package app.net.service;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.xhs.model.rest.BoardServices;
import com.lorvodex.xhs.model.rest.CommentServices;
import com.lorvodex.xhs.model.rest.CommonServices;
import com.lorvodex.xhs.model.rest.IMServices;
import com.lorvodex.xhs.model.rest.MessageServices;
import com.lorvodex.xhs.model.rest.NoteServices;
import com.lorvodex.xhs.model.rest.UserServices;

/**
 * API服务提供类
 */
public class ServiceLocator {

    /** The same accessors, for callers written against an instance. */
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static CommonServices commonService() {
        return XhsApi.INSTANCE.getApi(CommonServices.class);
    }

    public static NoteServices noteService() {
        return XhsApi.INSTANCE.getApi(NoteServices.class);
    }

    /**
     * Unlike the other accessors, this one uses the alternate API client, matching CommentActions'
     * editCommentService.
     */
    public static CommentServices commentService() {
        return XhsApi.INSTANCE.getAltApi(CommentServices.class);
    }

    public static BoardServices boardService() {
        return XhsApi.INSTANCE.getApi(BoardServices.class);
    }

    public static UserServices userService() {
        return XhsApi.INSTANCE.getApi(UserServices.class);
    }

    public static MessageServices messageService() {
        return XhsApi.INSTANCE.getApi(MessageServices.class);
    }

    public static IMServices imService() {
        return XhsApi.INSTANCE.getApi(IMServices.class);
    }

    /**
     * Services other modules register by their interface.
     */
    private static final java.util.concurrent.ConcurrentHashMap<Class<?>, Object> SERVICES =
            new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * A later call for the same type replaces the earlier service; ConcurrentHashMap throws
     * NullPointerException for a null type or service.
     */
    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    /** The service registered for the type, or null. */
    public static <T> T get(Class<T> type) {
        // Class.cast passes null through, so an unregistered type yields null rather than an
        // exception.
        return type.cast(SERVICES.get(type));
    }

    /**
     * Untyped lookup in the same map, for callers holding only a Class<?>.
     */
    public static Object getService(Class<?> type) {
        return SERVICES.get(type);
    }
}
