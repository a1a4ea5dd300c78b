/*
 * Describes the video feed route opened at one note. toBundle reads every public field, so
 * primitive fields such as enterFeedTime and videoRatio always become extras, while note goes in
 * only if it is Parcelable or Serializable. The fourteen-argument constructor fills defaults from
 * a bit mask and then delegates to the full one.
 */
package com.lorvodex.pages;

import com.lorvodex.entities.NoteItemBean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The video feed page, starting at one video note. A video ratio of -1 means the ratio is not
 * known; the ads track id is set only for ads. The fields become the page's extras under their
 * names.
 */
public final class VideoFeedV2Page extends Page {
    public final String id;
    public final String sourceId;
    public final String anchorCommentId;
    public final String title;
    public final long enterFeedTime;
    public final String adsTrackId;
    public final NoteItemBean note;
    public final float videoRatio;
    public final long playPosition;
    public final int position;
    public final String profileUserId;
    public final String searchKeyword;

    /**
     * Stores the values as given and checks no ranges or nulls here, so a ratio of -1 passes
     * through unchanged.
     */
    public VideoFeedV2Page(String id, String sourceId, String anchorCommentId, String title, long enterFeedTime,
                           String adsTrackId, NoteItemBean note, float videoRatio, long playPosition, int position,
                           String profileUserId, String searchKeyword) {
        // Every instance opens the same fixed link; only the fields tell one feed start from
        // another.
        super("xhsdiscover://video_feed_v2");
        this.id = id;
        this.sourceId = sourceId;
        this.anchorCommentId = anchorCommentId;
        this.title = title;
        this.enterFeedTime = enterFeedTime;
        this.adsTrackId = adsTrackId;
        this.note = note;
        this.videoRatio = videoRatio;
        this.playPosition = playPosition;
        this.position = position;
        this.profileUserId = profileUserId;
        this.searchKeyword = searchKeyword;
    }

    /**
     * Kotlin default-argument form: bit n of the mask leaves argument n at its default, which is
     * null for the objects, 0 for the times and the position and -1 for the video ratio.
     */
    public VideoFeedV2Page(String id, String sourceId, String anchorCommentId, String title, long enterFeedTime,
                           String adsTrackId, NoteItemBean note, float videoRatio, long playPosition, int position,
                           String profileUserId, String searchKeyword, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are not tested, so id and sourceId are always taken as passed. Mask 132 (4
        // + 128), for example, gives a null anchorCommentId and a ratio of -1 and keeps the rest.
        this(id, sourceId,
                (mask & 4) != 0 ? null : anchorCommentId,
                (mask & 8) != 0 ? null : title,
                (mask & 16) != 0 ? 0L : enterFeedTime,
                (mask & 32) != 0 ? null : adsTrackId,
                (mask & 64) != 0 ? null : note,
                (mask & 128) != 0 ? -1f : videoRatio,
                (mask & 256) != 0 ? 0L : playPosition,
                (mask & 512) != 0 ? 0 : position,
                (mask & 1024) != 0 ? null : profileUserId,
                (mask & 2048) != 0 ? null : searchKeyword);
    }
}
