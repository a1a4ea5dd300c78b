/*
 * Holds the two URLs that RedBaseVideoWidget.setVideoData reads; either may be null, and the
 * widget then leaves that cover or stream unset.
 */
package com.lorvodex.redplayer.model;

/**
 * One video a widget plays: where the stream is and the cover shown before it starts.
 */
public class RedVideoData {
    private final String videoUrl;
    private final String coverUrl;

    public RedVideoData(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
