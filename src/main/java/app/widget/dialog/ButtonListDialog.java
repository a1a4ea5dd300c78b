/*
 * A bottom-anchored dialog that stacks full-width buttons built from ButtonItem entries above a
 * fixed cancel button, and reports the id of a tapped item to a ButtonClickListener. The
 * constructor stores the list and listener, then setupWindow inflates the layout, adds the
 * buttons, sizes and animates the window, and registers the dialog with SkinManager.
 * onDetachedFromWindow unregisters it. Every click, including cancel, ends by cancelling the
 * dialog.
 */
package app.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import app.util.ScreenUtils;

import com.lorvodex.widgets.R;

import java.util.ArrayList;
import java.util.List;

import l.f0.w1.skin.ThemeUtils;

import skin.settings.SkinManager;

@SuppressLint("HandlerLeak")
public class ButtonListDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public List<ButtonItem> buttons = new ArrayList<ButtonItem>();
    public ButtonClickListener listener;

    /**
     * buttons and listener are assigned before setupWindow because addButtons reads the list while
     * the dialog is still being constructed.
     */
    public ButtonListDialog(Context context,List<ButtonItem> buttons, ButtonClickListener listener) {
        super(context, R.style.widgets_dialog);
        this.context=context;
        this.buttons=buttons;
        this.listener=listener;
        setupWindow();

    }
    public void setupWindow() {
        this.setContentView(R.layout.widgets_dialog_msg);
        addButtons();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.widgets_dialog_animation_from_bottom);
        // This registration is paired with the unregister call in onDetachedFromWindow.
        SkinManager.getInstance().register(this);


    }
    public final void addButtons(){
        LinearLayout rootView = (LinearLayout) this.findViewById(R.id.ly_content);
        if(rootView != null){
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < buttons.size(); i++) {
                View spit= inflater.inflate(R.layout.widgets_ic_spitview, null);
                // A separator is inflated on every pass but added only before the second and later
                // buttons, so n buttons get n-1 separators.
                if(i!=0){
                   rootView.addView(spit);
                }
                ButtonItem item = buttons.get(i);
                Button button = new Button(context);
                button.setText(item.text);
                button.setTextSize(item.textSize);
                button.setTextColor(ThemeUtils.getSkinColor(item.textColor));
                button.setAllCaps(false);
                int bacground=0;
                // The corners follow the button's position. A single button is round on all sides.
                // With three buttons, index 0 gets the top-round drawable, index 2 the
                // bottom-round one and index 1 the plain one.
                if(buttons.size()==1){
                 bacground=R.drawable.widgets_common_whole_round;
                }else if(i==0){
                    bacground=R.drawable.widgets_common_top_round;
                }else if(i==buttons.size()-1){
                    bacground=R.drawable.widgets_common_bottom_round;
                }else{
                    bacground=R.drawable.widgets_common_white_to_gray;
                }



                // An id of 0 marks a label that cannot be clicked; only items with a non-zero id
                // get this dialog as listener, so that id is what reaches onClick.
                if(item.id != 0){
                    button.setOnClickListener(this);
                    button.setId(item.id);
                }else{
                    button.setClickable(false);
                }
                button.setBackgroundDrawable(ThemeUtils.getSkinDrawable(bacground));
                rootView.addView(button);
                // The layout params exist only once the button has been added to the LinearLayout,
                // so they are read and adjusted after addView.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)button.getLayoutParams();
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                button.setPadding(0,
                        ScreenUtils.dpToPxFromContext(context, 15),0,
                        ScreenUtils.dpToPxFromContext(context, 15));
                button.setLayoutParams(lp);

            }



        }
        // The cancel button is wired outside the rootView check, so btn_cancel must exist in the
        // inflated layout.
        Button btnCancel = (Button) this.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if(listener != null){
            int id = v.getId();
            // Cancel clicks skip the listener; item clicks forward the view id that addButtons
            // copied from ButtonItem.id.
            if(id != R.id.btn_cancel){
                listener.onClick(v.getId());
            }
        }
        // Runs on every click, whether or not a listener is set.
        this.cancel();
    }

    public interface ButtonClickListener{
        void onClick(int buttonId);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SkinManager.getInstance().unregister(this);
    }
}
