/*
 * A centered progress dialog made by create, which applies the dialog style and then calls setup
 * to set the layout. A dialog built through the constructor alone has no content until setup is
 * called. showIfActive shows it only for an Activity context that is not finishing.
 */
package app.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.lorvodex.widgets.R;

public class NormalProgressDialog extends Dialog {

	public Context context = null;

    public NormalProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public static NormalProgressDialog create(Context context) {
		NormalProgressDialog dialog = new NormalProgressDialog(context,
                R.style.Widgets_ProgressNormalDialog);

		dialog.setup();
		return dialog;
	}
	
	public NormalProgressDialog setup() {
		
		setContentView(R.layout.widgets_dialog_progress_normal);
        getWindow().getAttributes().gravity = Gravity.CENTER;
		setCanceledOnTouchOutside(false);
		return this;
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	
	/**
	 * 如果当前的Activity是正常状态的，显示这个ProgressDialog
	 */
	public void showIfActive() {
		if (context != null) {
			if (context instanceof Activity) {
				Activity activity = (Activity)context;
				if (!activity.isFinishing()) {
					try {
						// The isShowing check keeps repeated calls from showing it twice; any
						// exception from show is swallowed.
						if (!isShowing()) {
							show();
						}
					}
					catch (Exception ex) {
						// 如果dialog show的时候出问题直接截断
						return;
					}
				}
			}
		}
	}
}
