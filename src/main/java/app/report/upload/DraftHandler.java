/*
 * Implements the draft callback interface with an empty body and adds no behaviour.
 */
package app.report.upload;

import l.app.user.draft.api.DraftCallback;

public final class DraftHandler implements DraftCallback {
}
