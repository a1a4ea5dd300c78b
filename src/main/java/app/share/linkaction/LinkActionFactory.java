/*
 * Picks the LinkAction for a copied share link by its type: "view" opens a web page, "note" shows
 * a dialog, and any other type does nothing.
 */
package app.share.linkaction;

import app.note.share.NoteShareInfo;

import kotlin.jvm.internal.Intrinsics;

public final class LinkActionFactory {
    public static final LinkActionFactory INSTANCE = new LinkActionFactory();

    public final LinkAction<?> create(String token, NoteShareInfo copyLinkBean) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(copyLinkBean, "copyLinkBean");
        String type = copyLinkBean.getType();
        // The hash is compared first and equals confirms it, so only the exact lowercase strings
        // match; every other type, including other casings, gets NoopLinkAction.
        int hashCode = type.hashCode();
        if (hashCode != 3387378) {
            if (hashCode == 3619493 && type.equals("view")) {
                return new ViewLinkAction(copyLinkBean, token);
            }
        } else if (type.equals("note")) {
            return new NoteLinkAction(copyLinkBean, token);
        }
        return new NoopLinkAction();
    }
}
