package emoticon.listener;

/**
 * Callback for a tapped emoticon; the type parameter T is unused here.
 */
public interface OnEmoticonClickListener<T> {

    /**
     * 表情点击事件
     *
     * @param value 表情
     * @param code  表情描述
     */
    void onEmoticonClick(String value, String code);
}
