/*
 * Dialog button listener that rejects a pending SSL error by calling cancel on the stored handler
 * when clicked. A null handler makes the click do nothing, and the dialog and button index are
 * ignored.
 */
package app.webview.client;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.handler != null) {
            this.handler.cancel();
        }
    }
}
