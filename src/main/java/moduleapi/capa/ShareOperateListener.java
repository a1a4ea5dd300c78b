package moduleapi.capa;

/**
 * A listener the host registers with the post module for share operations on posts.
 */
public interface ShareOperateListener {
}
