/*
 * Parcelable crop outline contract: width, height and an optional color.
 */
package com.lorvodex.xhs.v2.album.ui.clip;

import android.os.Parcelable;

public interface CropShape extends Parcelable {

    Integer getColor();

    int getHeight();

    int getWidth();

}
