/*
 * Bottom-anchored dialog that turns a list of DialogItem into a stack of full-width buttons above
 * a cancel button. The constructor stores the items and listener before building the window,
 * because setupWindow uses them. Tapping any wired button other than cancel reports its actionId
 * to the listener, and every tap then cancels the dialog.
 */
package widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import app.util.ScreenUtils;

import com.lorvodex.widgets.R;

import java.util.List;

import l.f0.w1.skin.ThemeUtils;

@SuppressLint("HandlerLeak")
public class BottomActionDialog extends Dialog implements View.OnClickListener {


    public Context context;
    public DialogActionListener listener;
    public final List<DialogItem> items;

    public BottomActionDialog(Context context, List<DialogItem> items,
                              DialogActionListener listener) {
        super(context, R.style.widgets_dialog);

        this.context = context;
        this.items = items;
        this.listener = listener;
        setupWindow();
    }

    public void setupWindow() {

        // set content
        setContentView(R.layout.widgets_dialog_msg);
        addButtons();
        // set the dialog at the bottom
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Full width and content height make the dialog span the bottom edge of the screen.
        LayoutParams window = getWindow().getAttributes();
        window.height = LayoutParams.WRAP_CONTENT;
        window.width = LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(window);

        // set animation
        dialogWindow.setWindowAnimations(R.style.widgets_dialog_animation_from_bottom);


    }

    public final void addButtons() {
        LinearLayout contentView = (LinearLayout) findViewById(R.id.ly_content);
        if (contentView != null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            for (int i = 0; i < this.items.size(); i++) {

                // A separator is inflated on every pass but added only before items after the
                // first, giving one fewer separator than buttons.
                View spitView = inflater.inflate(R.layout.widgets_ic_spitview, null);
                if (i != 0) {
                    contentView.addView(spitView);

                }
                DialogItem dialogItem = this.items.get(i);
                Button btn = new Button(context);
                btn.setText(dialogItem.text);
                btn.setTextSize(dialogItem.textSize);
                btn.setTextColor(ThemeUtils.getSkinColor(dialogItem.textColor));
                btn.setAllCaps(false);

                // Corner shape follows position: a lone item is rounded all round, the first gets
                // top corners, the last bottom corners, and middle ones the plain background. With
                // three items that is top, plain, bottom.
                int bg = R.drawable.widgets_common_white_to_gray;
                if (items.size() == 1) {
                    bg = R.drawable.widgets_common_whole_round;
                } else if (i == 0) {
                    bg = R.drawable.widgets_common_top_round;
                } else if (i == items.size() - 1) {
                    bg = R.drawable.widgets_common_bottom_round;
                }
                // An actionId of 0 marks an item that cannot be clicked; a non-zero id becomes the
                // button's view id, which onClick passes back.
                if (dialogItem.actionId != 0) {
                    btn.setOnClickListener(this);
                    btn.setId(dialogItem.actionId);
                } else {
                    btn.setClickable(false);
                }
                btn.setBackground(ThemeUtils.getSkinDrawable(bg));

                contentView.addView(btn);

                // Layout params are read after addView because LinearLayout assigns them when the
                // view is added.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn.getLayoutParams();
                params.height = LayoutParams.WRAP_CONTENT;
                params.width = LayoutParams.MATCH_PARENT;
                btn.setPadding(0, ScreenUtils.dpToPxFromContext(context, 15), 0, ScreenUtils.dpToPxFromContext(context, 15));
                btn.setLayoutParams(params);

            }
        }
        Button cancelBtn = (Button) findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An item whose actionId equals the cancel button's id is not reported either.
        if (listener != null && view.getId() != R.id.btn_cancel) {
            listener.onClick(view.getId());
        }
        cancel();
    }
}
