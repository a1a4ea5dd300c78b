/*
 * Fills in size metadata for selected images and videos in place; deliverResult runs it on a
 * background scheduler before the list reaches the callback. Images are measured by decoding
 * bounds only, and videos read width, height and rotation from their metadata. A failure is
 * swallowed per item, so that bean keeps its earlier values.
 */
package album.collect;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.lorvodex.xhs.v2.album.entities.ImageBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBeanLoader<T> implements Consumer<ArrayList<ImageBean>> {
    public final CallResult selectResult;

    @Override
    public final void accept(ArrayList<ImageBean> it) {
        // Only a SUCCESS result is measured; any other result leaves the list untouched.
        if (this.selectResult != CallResult.SUCCESS) {
            return;
        }

        if (it != null) {
            for (ImageBean bean : it) {
                if (!bean.isVideo()) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A bounds-only decode reads the header's dimensions and mime type without
                        // allocating pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(bean.getPath(), options);
                        // Width and height are set before the mime check. If the type can't be
                        // read, the check throws into the catch, the size is kept, and only the
                        // mime type keeps its old value.
                        bean.setWidth(options.outWidth);
                        bean.setHeight(options.outHeight);
                        String outMimeType = options.outMimeType;
                        Intrinsics.checkNotNullExpressionValue(outMimeType, "op.outMimeType");
                        bean.setMimeType(outMimeType);
                    } catch (Exception ignored) {
                    }
                } else if (bean.isVideo()) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(bean.getPath());
                        int width;
                        try {
                            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            Intrinsics.checkNotNullExpressionValue(value, "retriever.extractMetadat\u2026METADATA_KEY_VIDEO_WIDTH)");
                            // A missing or non-numeric width falls back to the bean's current
                            // width; the height below does the same.
                            width = Integer.parseInt(value);
                        } catch (Exception e) {
                            width = bean.getWidth();
                        }
                        int height;
                        try {
                            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            Intrinsics.checkNotNullExpressionValue(value, "retriever.extractMetadat\u2026ETADATA_KEY_VIDEO_HEIGHT)");
                            height = Integer.parseInt(value);
                        } catch (Exception e) {
                            height = bean.getHeight();
                        }
                        // A null rotation counts as 0, but a non-numeric one throws to the outer
                        // catch, which skips the bean. For example, 1920x1080 at rotation 90 gives
                        // 90 % 180 = 90, so the bean becomes 1080 wide and 1920 high; -270 also
                        // swaps the two.
                        String rotationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                        int rotation;
                        if (rotationValue != null) {
                            rotation = Integer.parseInt(rotationValue);
                        } else {
                            rotation = 0;
                        }
                        // A video rotated by 90 or 270 degrees has its width and height swapped.
                        if (Math.abs(rotation) % 180 == 0) {
                            bean.setWidth(width);
                            bean.setHeight(height);
                        } else {
                            bean.setWidth(height);
                            bean.setHeight(width);
                        }
                    } catch (Exception ignored) {
                    } finally {
                        try {
                            // Release runs even when setDataSource fails. Its own failure is
                            // ignored, so the loop moves on to the next bean.
                            retriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

    }

    public ImageBeanLoader(CallResult selectResult) {
        this.selectResult = selectResult;
    }
}
