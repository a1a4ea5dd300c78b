/*
 * Contract for a component that opens a file picker for a web page, takes the picking activity's
 * result, and can be reset between uses.
 */
package app.webview.bridge2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public interface FileChooserHandler {
    void onActivityResult(Context context, int requestCode, int resultCode, Intent data);
    void openFileChooser(Activity activity, ValueCallback<Uri[]> valueCallback, ValueCallback<Uri> valueCallback2, boolean isSingle, boolean flag, String[] arr);

    void reset();
}
