/*
 * Shows a loading dialog with an optional message line. The constructor inflates the layout and
 * sizes the window right away, so a dialog from create or from the constructor is ready to show.
 * setMessage then fills the text view found during that setup.
 */
package app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvodex.widgets.R;

public class LoadingDialog extends Dialog {

    public TextView loadingText;

    /**
     * A loading dialog with the default dialog theme.
     */
    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context, 0);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    public final void initView(Context context) {
        setContentView(R.layout.widgets_custom_progress_dialog);
        loadingText = (TextView)findViewById(R.id.tv_load);
        // Neither the back press nor an outside touch closes it, so callers must dismiss it
        // themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setMessage(CharSequence message) {
        // A null or empty message is ignored, leaving any earlier text and visibility as they
        // were.
        if (!TextUtils.isEmpty(message)) {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(message);
        }
    }
}
