/*
 * Recognises deep links for the home/index screen and turns each one into values pushed on five
 * BehaviorSubjects that other code reads through the getters. canHandle and dispatch split links
 * the same way: links with the index prefix are routed by a numeric last path segment, and links
 * with host "home" are routed by a named last segment. dispatch publishes the immediate-finish
 * flag first, then any note id or note source, and the tab index last. Each subject keeps its
 * latest value, so a late subscriber still gets the most recent routing.
 */
package app.index.builders.content;

import android.net.Uri;

import app.config.FeatureSwitch;
import app.index.BaseDeepLinkParser;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IndexRouteHandler extends BaseDeepLinkParser {
    /**
     * Tab index chosen by dispatch; the shown code emits 1, 2, 3 or 4.
     */
    public final BehaviorSubject<Integer> tabIndexSubject;
    public final BehaviorSubject<String> noteIdSubject;
    /**
     * note_id paired with note_source from an explore link; emitted only when note_id is
     * non-empty, with a missing source sent as an empty string.
     */
    public final BehaviorSubject<Pair<String, String>> noteSourceSubject;
    /**
     * Filled from the "noteid" query key (no underscore) of a localfeed link.
     */
    public final BehaviorSubject<String> localFeedNoteIdSubject;
    public final BehaviorSubject<Boolean> immediateFinishSubject;

    /**
     * Each subject starts without a value, so subscribers receive nothing until the first dispatch
     * emits.
     */
    public IndexRouteHandler() {
        BehaviorSubject<Integer> tabIndex = BehaviorSubject.create();
        this.tabIndexSubject = tabIndex;
        BehaviorSubject<String> noteId = BehaviorSubject.create();
        this.noteIdSubject = noteId;
        BehaviorSubject<Pair<String, String>> noteSource = BehaviorSubject.create();
        this.noteSourceSubject = noteSource;
        BehaviorSubject<String> localFeedNoteId = BehaviorSubject.create();
        this.localFeedNoteIdSubject = localFeedNoteId;
        BehaviorSubject<Boolean> immediateFinish = BehaviorSubject.create();
        this.immediateFinishSubject = immediateFinish;
    }

    public final BehaviorSubject<Integer> getTabIndexSubject() {
        return this.tabIndexSubject;
    }

    public final BehaviorSubject<String> getNoteIdSubject() {
        return this.noteIdSubject;
    }

    public final BehaviorSubject<Pair<String, String>> getNoteSourceSubject() {
        return this.noteSourceSubject;
    }

    public final BehaviorSubject<String> getLocalFeedNoteIdSubject() {
        return this.localFeedNoteIdSubject;
    }

    public final BehaviorSubject<Boolean> getImmediateFinishSubject() {
        return this.immediateFinishSubject;
    }

    @Override
    public boolean canHandle(String str) {
        // The prefix test is case-sensitive. For an index link, "0" and "1" are always accepted;
        // any other or missing last segment is accepted unless navi_page is "store". For example,
        // an index link ending in "7" is rejected when navi_page is "store".
        Uri parse = Uri.parse(str);
        if (StringsKt.startsWith(str, "xhsdiscover://index", false)) {
            String lastPathSegment = parse.getLastPathSegment();
            if (!Intrinsics.areEqual(lastPathSegment, "0")) {
                if (Intrinsics.areEqual(lastPathSegment, "1")) {
                    return true;
                }
                return !Intrinsics.areEqual(FeatureSwitch.getConfig().navi_page, "store");
            }
            return true;
        }
        // Other links need host "home" and one of the five segment names that dispatch routes; a
        // missing host or segment rejects the link.
        String host = parse.getHost();
        if (host == null) {
            return false;
        }
        if (!host.equals("home")) {
            return false;
        }
        String lastPathSegment2 = parse.getLastPathSegment();
        if (lastPathSegment2 == null) {
            return false;
        }
        switch (lastPathSegment2) {
            case "explore":
            case "follow":
            case "localfeed":
            case "search":
            case "note":
                return true;
            default:
                return false;
        }
    }

    @Override
    public void dispatch(String str) {
        Uri parse = Uri.parse(str);
        // Emitted before any routing check, so even a link that is then ignored updates this flag;
        // a missing parameter gives false.
        boolean booleanQueryParameter = parse.getBooleanQueryParameter("immediate_finish", false);
        this.immediateFinishSubject.onNext(Boolean.valueOf(booleanQueryParameter));
        if (StringsKt.startsWith(str, "xhsdiscover://index", false)) {
            String lastPathSegment = parse.getLastPathSegment();
            if (lastPathSegment != null) {
                // 48 and 49 are the hash codes of "0" and "1", and equals guards against other
                // strings with the same hash. "0" selects tab 1, "1" selects tab 2.
                int hashCode = lastPathSegment.hashCode();
                if (hashCode != 48) {
                    if (hashCode == 49 && lastPathSegment.equals("1")) {
                        this.tabIndexSubject.onNext(2);
                        return;
                    }
                } else if (lastPathSegment.equals("0")) {
                    this.tabIndexSubject.onNext(1);
                    return;
                }
            }
            // No known tab in the link: use the configured default page
            if (Intrinsics.areEqual(FeatureSwitch.getConfig().navi_page, "follow")) {
                this.tabIndexSubject.onNext(1);
            } else {
                this.tabIndexSubject.onNext(2);
            }
            return;
        }
        String host = parse.getHost();
        if (host == null) {
            return;
        }
        if (!host.equals("home")) {
            return;
        }
        String lastPathSegment2 = parse.getLastPathSegment();
        if (lastPathSegment2 == null) {
            return;
        }
        switch (lastPathSegment2) {
            case "explore": {
                String noteId = parse.getQueryParameter("note_id");
                if (noteId == null) {
                    noteId = "";
                }
                String noteSource = parse.getQueryParameter("note_source");
                if (noteSource == null) {
                    noteSource = "";
                }
                // A source is published only with a non-empty note id; the tab switches to 2
                // either way.
                if (noteId.length() > 0) {
                    this.noteSourceSubject.onNext(new Pair<>(noteId, noteSource));
                }
                this.tabIndexSubject.onNext(2);
                return;
            }
            case "follow":
            case "note": {
                String queryParameter2 = parse.getQueryParameter("note_id");
                // Unlike explore, a present but empty note_id is still emitted.
                if (queryParameter2 != null) {
                    this.noteIdSubject.onNext(queryParameter2);
                }
                this.tabIndexSubject.onNext(1);
                return;
            }
            case "localfeed": {
                // Without an id the link goes to tab 4; otherwise the id is emitted before tab 3,
                // so its subject already holds it when the tab change arrives.
                String queryParameter = parse.getQueryParameter("noteid");
                boolean noNoteId = queryParameter == null || queryParameter.length() == 0;
                if (noNoteId) {
                    this.tabIndexSubject.onNext(4);
                    return;
                }
                this.localFeedNoteIdSubject.onNext(queryParameter);
                this.tabIndexSubject.onNext(3);
                return;
            }
            case "search":
                this.tabIndexSubject.onNext(2);
                return;
            default:
                return;
        }
    }
}
