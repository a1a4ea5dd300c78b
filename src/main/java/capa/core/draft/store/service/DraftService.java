/*
 * Two operations on stored drafts: deleting one and listing all of them.
 */
package capa.core.draft.store.service;

import java.util.List;

import l.app.entity.draft.Draft;

/**
 * The draft storage of the publishing (Capa) module, reached through its module entry.
 */
public interface DraftService {
    void deleteDraft(Draft draft);

    /** Every stored draft in its light form (without media). */
    List<Draft> getAllDraftLite();
}
