/*
 * Holds the dialog and the link it was built with. Once attached, it turns a tap anywhere on the
 * router's view into opening the link and then dismissing the dialog.
 */
package app.matrix.ironfans.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;

import app.framework.BaseController;

/**
 * A tap on the dialog content opens the notice's link (when there is one) and closes the dialog.
 */
public final class IronFansDialogController extends BaseController<Object, Object, IronFansDialogRouter> {

    private final XhsDialog dialog;
    private final String link;

    public IronFansDialogController(XhsDialog dialog, String link) {
        this.dialog = dialog;
        this.link = link;
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // The listener is set on attach, not in the constructor, because the view is reached
        // through the linker.
        final View view = getLinker().getView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty is true for null as well as an empty link, so routing is skipped and the
                // dismiss below still runs.
                if (!TextUtils.isEmpty(link)) {
                    Routers.build(link).open(v.getContext());
                }
                dialog.dismiss();
            }
        });
    }
}
