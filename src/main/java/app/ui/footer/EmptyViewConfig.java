/*
 * Immutable pair of caption text and image resource id, read by FooterEmptyView to fill its image
 * and caption.
 */
package app.ui.footer;

/**
 * 用于配置信息流最后底部文字图片信息
 *
 */
public final class EmptyViewConfig {

    public final int imageResId;

    public final String text;

    public final int getImageResId() {
        return this.imageResId;
    }

    public final String getText() {
        return this.text;
    }

    public EmptyViewConfig(String text, int imageResId) {
        this.text = text;
        this.imageResId = imageResId;
    }
}
