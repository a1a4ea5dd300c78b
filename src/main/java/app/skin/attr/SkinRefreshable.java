package app.skin.attr;

/**
 * 需要主动刷新皮肤的view
 */
public interface SkinRefreshable {

    /**
     * 暴露刷新接口给外部，需要刷新的时候调用
     */
    void refresh();
}
