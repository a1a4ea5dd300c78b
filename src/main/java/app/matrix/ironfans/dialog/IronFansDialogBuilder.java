/*
 * Turns the push's JSON string into dialog content. build parses the title, content and link, and
 * lays out the title and content as two stacked text views. It then puts that view and a
 * controller holding the dialog and the link into a router, which it returns. A tap does nothing
 * until the controller is attached, because the controller sets its click handling there.
 */
package app.matrix.ironfans.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the "ironFans" dialog pushed to a user who got new iron fans: a title, a message and the
 * link a tap opens, all read from the business JSON of the push.
 */
public final class IronFansDialogBuilder {

    /**
     * Fields missing from the JSON, or JSON that does not parse, leave them empty; a dialog with an
     * empty link only closes on a tap.
     */
    public final IronFansDialogRouter build(ViewGroup parentViewGroup, XhsDialog dialog, String jsonData) {
        // Fails at once on a null parent or dialog; only jsonData may be null, and a null jsonData
        // gives an empty dialog.
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        String title = "";
        String content = "";
        String link = "";
        if (jsonData != null) {
            try {
                JSONObject json = new JSONObject(jsonData);
                // Each field is read on its own, so JSON that holds only a link gives blank text
                // views whose tap still opens that link.
                title = json.optString("title", "");
                content = json.optString("content", "");
                link = json.optString("link", "");
            } catch (JSONException e) {
                // Malformed data: the dialog is built empty.
            }
        }
        // Only the parent's context is used; the layout is not added to the parent here.
        LinearLayout view = createView(parentViewGroup.getContext(), title, content);
        IronFansDialogController controller = new IronFansDialogController(dialog, link);
        return new IronFansDialogRouter(view, controller);
    }

    private static LinearLayout createView(Context context, String title, String content) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        // The title is 17sp over 14sp content, and the layout gravity centres both horizontally.
        titleView.setTextSize(17f);
        layout.addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(14f);
        layout.addView(contentView);
        return layout;
    }
}
