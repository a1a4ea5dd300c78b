package l.app.user.draft.api;

/**
 * What the publishing process is handed at start-up to report back about drafts
 * (app.report.upload.DraftHandler). It asks nothing of its own of the implementation.
 */
public interface DraftCallback {
}
