/*
 * Supplies full-screen image pages to a ViewPager from an internal list of ImageBean items that
 * setData replaces as a whole. Each page is a new PreviewImageView built in instantiateItem and
 * returned as the page key, so isViewFromObject compares by identity and destroyItem just removes
 * that view. setPrimaryItem records the current page in primaryView and moves the visible hint to
 * it, so at most one page the adapter tracks has the hint set to true.
 */
package com.lorvodex.xhs.v2.album.ui.preview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.ui.preview.previewimage.PreviewImageView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ImageViewPagerAdapter extends PagerAdapter {
    /**
     * The adapter's own copy of the page data; pager position i is index i here.
     */
    public final ArrayList<ImageBean> images;
    public final View.OnClickListener clickListener;
    public PreviewImageView.ImageViewAddedListener imageViewAddedListener;
    public PreviewImageView primaryView;

    public ImageViewPagerAdapter(View.OnClickListener onClickListener, PreviewImageView.ImageViewAddedListener imageViewAddedListener2) {
        Intrinsics.checkParameterIsNotNull(imageViewAddedListener2, "imageViewAddedListener");
        this.clickListener = onClickListener;
        this.imageViewAddedListener = imageViewAddedListener2;
        this.images = new ArrayList<>();
    }

    /**
     * Returns -1 when the image is absent; ArrayList.indexOf matches by equals, not identity.
     */
    public final int indexOfImage(ImageBean imageBean) {
        Intrinsics.checkParameterIsNotNull(imageBean, "image");
        return this.images.indexOf(imageBean);
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        Intrinsics.checkParameterIsNotNull(obj, "view");
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    /**
     * Yields null instead of throwing when i is outside 0..size-1.
     */
    public final ImageBean getItem(int i) {
        return CollectionsKt.getOrNull(this.images, i);
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        Context context = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "container.context");
        PreviewImageView previewImageView = new PreviewImageView(context);
        previewImageView.setImageViewAddedListener$album_release(this.imageViewAddedListener);
        previewImageView.setImageInfo(this.images.get(i).getUri());
        // The two -1 values are MATCH_PARENT for width and height, so the page fills the pager.
        viewGroup.addView(previewImageView, -1, -1);
        // New pages start hidden from the user's point of view; setPrimaryItem raises the hint for
        // whichever page becomes current.
        previewImageView.setUserVisibleHint(false);
        previewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener passed to the constructor may be null, so it is checked on each
                // click.
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        return previewImageView;
    }

    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkParameterIsNotNull(view, "p0");
        Intrinsics.checkParameterIsNotNull(obj, "p1");
        return Intrinsics.areEqual(view, obj);
    }

    public final void setData(ArrayList<ImageBean> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "imageList");
        // The elements are copied in, so later changes to the caller's list do not reach the pager
        // until setData runs again.
        this.images.clear();
        this.images.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        // The pager calls this repeatedly for the same page, and returning early avoids toggling
        // hints that are already correct.
        if (Intrinsics.areEqual(this.primaryView, obj)) {
            return;
        }
        if (obj instanceof PreviewImageView) {
            PreviewImageView previewImageView = this.primaryView;
            if (previewImageView != null) {
                previewImageView.setUserVisibleHint(false);
            }
            PreviewImageView previewImageView2 = (PreviewImageView) obj;
            previewImageView2.setUserVisibleHint(true);
            this.primaryView = previewImageView2;
            return;
        }
        // Any object that is not a PreviewImageView clears the tracking without lowering the old
        // view's hint.
        this.primaryView = null;
    }
}
