/*
 * Receives a forwarded activity result: the context, request code, result code and returned
 * intent.
 */
package app.webview.client;

import android.content.Context;
import android.content.Intent;

/**
 * Activity onResult的监听接口
 */
public interface ActivityResultListener {

    void onActivityResult(Context activity, int requestCode, int resultCode, Intent data);

}
