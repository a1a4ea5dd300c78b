/*
 * The two operations the profile page needs on drafts: listing the drafts of a user id and
 * deleting one draft.
 */
package l.app.user.draft.api;

import java.util.List;

import l.app.entity.draft.Draft;

/**
 * Where the profile page reads and deletes the user's drafts (app.report.upload.DraftRepository).
 */
public interface DraftStore {
    /** Deletes the draft; returns a status code. */
    int deleteDraft2(Draft draft);

    List<Draft> getDrafts(String userId);
}
