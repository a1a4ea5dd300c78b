/*
 * An image bean that also records where it sits in a row of two or three. setPosition maps an
 * index to LEFT, CENTER or RIGHT. position and count are transient, so serializers that honour
 * transient skip them.
 */
package com.lorvodex.xhs.model.entities;

import com.lorvodex.entities.BaseImageBean;

public class ImageTagBean extends BaseImageBean {
    public boolean notFull = true;
    public transient int position;
    public transient int count;
    public String total_follows;
    public int index;
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    public ImageTagBean() {
        this.position = LEFT;
        this.count = 0;
    }

    // 为2 index为0 1， 为三 index为0 1 2
    public void setPosition(int index, int count) {
        this.count = count;
        // A count of 0 throws ArithmeticException. Counts other than 2 or 3, and negative indexes
        // (whose remainder is negative), leave position unchanged. Example: index 5 with count 3
        // gives 2, which is RIGHT; index 4 with count 2 gives 0, which is LEFT.
        int mod = index % count;
        if (count == 2) {
            if (mod == 0) {
                this.position = LEFT;
            } else if (mod == 1) {
                this.position = RIGHT;
            }
        } else if (count == 3) {
            if (mod == 0) {
                this.position = LEFT;
            } else if (mod == 1) {
                this.position = CENTER;
            } else if (mod == 2) {
                this.position = RIGHT;
            }
        }
    }
}
