/*
 * Carries everything the portrait feed link needs as public final fields, all set by the
 * thirteen-argument constructor. The mask constructor resolves defaults first and then delegates,
 * so both forms produce the same fields. The note may be null, in which case the page has only the
 * id to load from.
 */
package com.lorvodex.pages;

import com.lorvodex.entities.NoteItemBean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The portrait note page for one note. The id and source are always given; the ads track id is
 * set only for ads, and the note itself lets the page show before its details load. The fields
 * become the page's extras under their names.
 */
public final class NoteDetailV2Page extends Page {
    public final String id;
    public final String sourceId;
    public final String anchorCommentId;
    public final String title;
    public final String feedType;
    public final String profileUserId;
    public final String searchKeyword;
    public final String topicId;
    public final String poiId;
    public final String albumId;
    public final String adsTrackId;
    public final NoteItemBean note;
    /**
     * When true, the page is asked to scroll to the comments on opening.
     */
    public final boolean scrollToComment;

    public NoteDetailV2Page(String id, String sourceId, String anchorCommentId, String title, String feedType,
                            String profileUserId, String searchKeyword, String topicId, String poiId, String albumId,
                            String adsTrackId, NoteItemBean note, boolean scrollToComment) {
        super("xhsdiscover://portrait_feed");
        this.id = id;
        this.sourceId = sourceId;
        this.anchorCommentId = anchorCommentId;
        this.title = title;
        this.feedType = feedType;
        this.profileUserId = profileUserId;
        this.searchKeyword = searchKeyword;
        this.topicId = topicId;
        this.poiId = poiId;
        this.albumId = albumId;
        this.adsTrackId = adsTrackId;
        this.note = note;
        this.scrollToComment = scrollToComment;
    }

    /**
     * Kotlin default-argument form: bit n of the mask leaves argument n at its default, which is
     * null for the objects, "single" for the feed type and false for scrollToComment.
     */
    public NoteDetailV2Page(String id, String sourceId, String anchorCommentId, String title, String feedType,
                            String profileUserId, String searchKeyword, String topicId, String poiId, String albumId,
                            String adsTrackId, NoteItemBean note, boolean scrollToComment,
                            int mask, DefaultConstructorMarker marker) {
        // Bits count from argument 0, so id is bit 1 and sourceId bit 2, and neither is ever
        // defaulted. anchorCommentId is 4, feedType 16 and scrollToComment 4096. Example: mask
        // 4112 (16 + 4096) gives feed type "single" and no scroll to comment, and every other
        // argument stays as passed.
        this(id, sourceId,
                (mask & 4) != 0 ? null : anchorCommentId,
                (mask & 8) != 0 ? null : title,
                (mask & 16) != 0 ? "single" : feedType,
                (mask & 32) != 0 ? null : profileUserId,
                (mask & 64) != 0 ? null : searchKeyword,
                (mask & 128) != 0 ? null : topicId,
                (mask & 256) != 0 ? null : poiId,
                (mask & 512) != 0 ? null : albumId,
                (mask & 1024) != 0 ? null : adsTrackId,
                (mask & 2048) != 0 ? null : note,
                (mask & 4096) != 0 ? false : scrollToComment);
    }
}
