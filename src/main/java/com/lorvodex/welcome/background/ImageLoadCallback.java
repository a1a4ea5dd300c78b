/*
 * Fresco bitmap subscriber for one welcome background cell: a decoded bitmap is copied into the
 * holder's bgImage view, and on failure or a null bitmap the item's resource id is set directly
 * instead.
 */
package com.lorvodex.welcome.background;

import android.graphics.Bitmap;

import login.core.model.ImageItem;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.lorvodex.login.R;
import com.lorvodex.widgets.XYImageView;

/**
 * 加载本地资源图片，失败时直接设置资源 id
 */
public final class ImageLoadCallback extends BaseBitmapDataSubscriber {
    /**
     * Falls back to the drawable resource id, the same path the null-bitmap case takes.
     */
    public void onFailureImpl( DataSource<CloseableReference<CloseableImage>> dataSource) {
        XYImageView imageView = (XYImageView)this.holder.itemView.findViewById(R.id.bgImage);
        imageView.setImageResource(this.item.getResId());
    }

    public void onNewResultImpl( Bitmap bitmap) {
        Bitmap copyResult;
        if (bitmap != null) {
            // Fresco may recycle the delivered bitmap after this callback returns, so the view
            // keeps an immutable copy instead.
            copyResult = bitmap.copy(bitmap.getConfig(), false);
        } else {
            copyResult = null;
        }

        Bitmap copied = copyResult;
        if (copied != null) {
            XYImageView imageView = (XYImageView)this.holder.itemView.findViewById(R.id.bgImage);
            imageView.setImageBitmap(copied);
        } else {
            XYImageView fallbackView = (XYImageView)this.holder.itemView.findViewById(R.id.bgImage);
            fallbackView.setImageResource(this.item.getResId());
        }

    }

    public ImageLoadCallback( WelcomeBackgroundAdapter.ViewHolder holder, ImageItem item) {
        super();
        this.holder = holder;
        this.item = item;
    }

    public final WelcomeBackgroundAdapter.ViewHolder holder;
    public final ImageItem item;
}
