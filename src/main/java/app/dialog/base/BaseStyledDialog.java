/*
 * Builds a plain alert from TextViews for the title, message and buttons inside LinearLayouts. The
 * fluent setters only store values, and initContent() copies every stored value onto the views, so
 * a setting shows only once initContent() runs after it. The self-typed parameter T lets each
 * setter return the subclass, so chained calls keep its own methods. The (T) casts rely on a
 * subclass naming itself as T.
 */
package app.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.widgets.dialog.animator.DialogAnimator;
import app.widget.dialog.DialogAction;
import app.widget.dialog.DimenUtils;

/**
 * An alert dialog with a title, a message and up to three buttons. The views are made in the
 * constructor; a subclass lays them out in createContentView() and may restyle them in
 * initContent() after this class has filled them in. Button i shows buttonTexts[i] in
 * buttonTextColors[i] (or the primary, accent and highlight colours) and runs actions[i] when
 * tapped; a button without an action dismisses the dialog.
 */
@SuppressWarnings("unchecked")
public abstract class BaseStyledDialog<T extends BaseStyledDialog<T>> extends BaseDialog<T> {

    /**
     * Public so a subclass can place and restyle them. They exist from the constructor on but hold
     * no text, colours or listeners until initContent() runs.
     */
    public LinearLayout rootView;
    public TextView titleView;
    public TextView messageView;
    public LinearLayout buttonContainer;
    public TextView buttonOne;
    public TextView buttonTwo;
    public TextView buttonThree;

    /**
     * Empty by default, which hides the title view and leaves only the message.
     */
    public String titleText = "";
    public String content = "";
    /**
     * Title colour and title text size in sp.
     */
    public int titleColor = Color.parseColor("#222222");
    public float iconSize = 18f;
    /**
     * Message colour and message text size in sp.
     */
    public int textColor = Color.parseColor("#666666");
    public float textSize = 15f;
    /**
     * Text colours of the first, second and third button, used when setButtonTextColors gave none.
     */
    public int primaryColor = Color.parseColor("#333333");
    public int accentColor = Color.parseColor("#333333");
    public int highlightColor = Color.parseColor("#333333");
    public float buttonTextSize = 15f;
    public int backgroundColor = Color.WHITE;
    /**
     * The colour behind a button while it is pressed.
     */
    public int borderWidth = Color.parseColor("#E3E3E3");
    /**
     * Corner radius of the dialog in dp.
     */
    public float cornerRadius = 3f;

    /**
     * Two buttons show unless setButtonCount changes it.
     */
    public int buttonCount = 2;
    /**
     * Empty by default, so every button has empty text, its default colour and a dismissing click
     * until the arrays are set. Entries past the third are ignored.
     */
    public String[] buttonTexts = new String[0];
    public int[] buttonTextColors = new int[0];
    public DialogAction[] actions = new DialogAction[0];

    public BaseStyledDialog(Context context) {
        super(context);
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonOne = newButton(context);
        buttonTwo = newButton(context);
        buttonThree = newButton(context);
    }

    private static TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public T setTitleText(String titleText) {
        this.titleText = titleText;
        return (T) this;
    }

    public T setContent(String content) {
        this.content = content;
        return (T) this;
    }

    public T setContentTextColor(int color) {
        this.textColor = color;
        return (T) this;
    }

    /**
     * How many buttons show, from the first: 1 to 3.
     */
    public T setButtonCount(int buttonCount) {
        // E.g. 0 or 4 throws IllegalArgumentException and keeps the previous count.
        if (buttonCount < 1 || buttonCount > 3) {
            throw new IllegalArgumentException("A dialog shows 1 to 3 buttons, not " + buttonCount);
        }
        this.buttonCount = buttonCount;
        return (T) this;
    }

    public T setButtonTexts(String[] texts) {
        // Null becomes an empty array so initContent() can read the length without a null check. A
        // given array is kept, not copied, so later writes to it show at the next initContent().
        this.buttonTexts = texts == null ? new String[0] : texts;
        return (T) this;
    }

    public T setButtonTextColors(int[] colors) {
        this.buttonTextColors = colors == null ? new int[0] : colors;
        return (T) this;
    }

    public T setActions(DialogAction[] actions) {
        this.actions = actions == null ? new DialogAction[0] : actions;
        return (T) this;
    }

    public T setShowAnimation(DialogAnimator animator) {
        return setShowAnimator(animator);
    }

    public T setDismissAnimation(DialogAnimator animator) {
        return setDismissAnimator(animator);
    }

    @Override
    public void initContent() {
        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, iconSize);
        // GONE rather than INVISIBLE, so an empty title takes no room.
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        // The title gets no bottom padding; the message's 15 dp top padding alone separates the
        // two.
        titleView.setPadding(DimenUtils.dpToPx(context, 20), DimenUtils.dpToPx(context, 20),
                DimenUtils.dpToPx(context, 20), 0);

        messageView.setText(content);
        messageView.setTextColor(textColor);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // No added spacing; each line is 1.3 times the normal height.
        messageView.setLineSpacing(0, 1.3f);
        messageView.setPadding(DimenUtils.dpToPx(context, 20), DimenUtils.dpToPx(context, 15),
                DimenUtils.dpToPx(context, 20), DimenUtils.dpToPx(context, 15));

        TextView[] buttons = {buttonOne, buttonTwo, buttonThree};
        int[] defaultColors = {primaryColor, accentColor, highlightColor};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = buttons[i];
            // Buttons past buttonCount are hidden, though they still receive text and a listener
            // below.
            button.setVisibility(i < buttonCount ? View.VISIBLE : View.GONE);
            button.setText(i < buttonTexts.length ? buttonTexts[i] : "");
            // E.g. with buttonTextColors {red}, button one is red, and buttons two and three fall
            // back to accentColor and highlightColor.
            button.setTextColor(i < buttonTextColors.length ? buttonTextColors[i] : defaultColors[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
            // Read into a final local on each pass so each lambda keeps its own button's action. A
            // later setActions() does not reach it until initContent() runs again.
            final DialogAction action = i < actions.length ? actions[i] : null;
            // An action replaces dismissing, so the dialog stays open after it unless the action
            // closes it. Each run of initContent() replaces the earlier listener.
            button.setOnClickListener(v -> {
                if (action != null) {
                    action.onAction();
                } else {
                    dismiss();
                }
            });
        }
    }
}
