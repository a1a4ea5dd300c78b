/*
 * Builds a dialog from a DialogInfo: a transparent, dimmed window whose layout shows an optional
 * icon, a bold title, a message and one TextView button per ButtonInfo in a LinearLayout. The
 * constructor stores dialogInfo and then calls initViews, which reads it and calls createButton
 * for each entry. Every button runs its own listener and then dismisses the dialog.
 */
package app.dialog.arc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ui.ViewExtKt;
import app.util.ScreenUtils;
import l.f0.w1.skin.ThemeUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerticalButtonDialog extends Dialog {
  /**
   * Read by initViews during construction only; nothing here rebuilds the views if the object
   * changes later.
   */
  public final DialogInfo dialogInfo;
  
  static {
  
      new Companion(null);
      
  }
  
  public VerticalButtonDialog(Context context, DialogInfo dialogInfo) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(dialogInfo, "dialogInfo");
      // Must be assigned before initViews on the next line, because initViews dereferences it.
      this.dialogInfo = dialogInfo;
      initViews();
  }
  
  public final TextView createButton(final ButtonInfo buttonInfo) {
      TextView button = new TextView(getContext());
      // -2 by -2 is WRAP_CONTENT in both directions, and the padding is 16 dp converted to pixels
      // on all four sides.
      button.setLayoutParams(new LayoutParams(-2, -2));
      int padding = ScreenUtils.dpToPx(16.0F);
      button.setPadding(padding, padding, padding, padding);
      button.setText(button.getContext().getString(buttonInfo.getTextResId()));
      // The skin color is only the default; a ButtonInfo text color other than -1 replaces it just
      // below.
      button.setTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorNaviBlue));
      // 17 is Gravity.CENTER.
      button.setGravity(17);
      if (buttonInfo.getTextColor() != -1) {
          button.setTextColor(buttonInfo.getTextColor());
      }
      button.setOnClickListener(new View.OnClickListener() {
          public final void onClick(View view) {
              // The listener runs before dismiss, so it executes while the dialog is still
              // showing.
              buttonInfo.getListener().invoke();
              VerticalButtonDialog.this.dismiss();
          }
      });
      return button;
  }
  
  public final void initViews() {
      // 1 is FEATURE_NO_TITLE; Android requires window features to be requested before
      // setContentView further down.
      requestWindowFeature(1);
      Window window = getWindow();
      if (window != null) {
          // A background of color 0 (transparent) leaves only the layout's own drawing visible;
          // getWindow is null-checked again at each step.
          window.setBackgroundDrawable(new ColorDrawable(0));
      }
      window = getWindow();
      if (window != null) {
          window.setDimAmount(0.5f);
      }
      window = getWindow();
      if (window != null) {
          // 2 is FLAG_DIM_BEHIND, which makes the 0.5 dim amount set above take effect.
          window.addFlags(2);
      }
      setContentView(R.layout.widgets_vertical_button_dialog);
      // An icon value of -1 means no icon, and the icon view is then set to GONE (8) instead.
      if (dialogInfo.getIcon() != -1) {
          ((ImageView)findViewById(R.id.xyDialogIconView)).setImageResource(dialogInfo.getIcon());
      } else {
          ImageView imageView = (ImageView)findViewById(R.id.xyDialogIconView);
          Intrinsics.checkExpressionValueIsNotNull(imageView, "xyDialogIconView");
          imageView.setVisibility(8);
      }
      // Both dividers show only when there is no icon: an icon of -1 shows them, and any resource
      // id hides them.
      ViewExtKt.setVisibleIf(findViewById(R.id.xyDialogIconDivider), dialogInfo.getIcon() == -1);
      ViewExtKt.setVisibleIf(findViewById(R.id.xyDialogButtonDivider), dialogInfo.getIcon() == -1 ? true : false);
      TextView textView = (TextView)findViewById(R.id.xyDialogTitleView);
      TextView textView2 = (TextView)findViewById(R.id.xyDialogTitleView);
      Intrinsics.checkExpressionValueIsNotNull(textView2, "xyDialogTitleView");
      // Style 1 is Typeface.BOLD, applied while keeping the title's current typeface family.
      textView.setTypeface(textView2.getTypeface(), 1);
      ViewExtKt.setTextOrHide((TextView)findViewById(R.id.xyDialogTitleView),dialogInfo.getTitle());
      ViewExtKt.setTextOrHide((TextView)findViewById(R.id.xyDialogMessageView),dialogInfo.getMessage());
      Iterable buttons = dialogInfo.getButtons();
      // The initial capacity is the button count, or 10 when buttons is not a Collection. Buttons
      // are created in list order and added to the layout in that same order, so the first
      // ButtonInfo is added first.
      Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(buttons, 10));
      Iterator item = buttons.iterator();
      while (item.hasNext()) {
          destination.add(createButton((ButtonInfo) item.next()));
      }
      Iterator viewIterator = ((List)destination).iterator();
      
      while(viewIterator.hasNext()) {
          TextView element = (TextView)viewIterator.next();
          ((LinearLayout)findViewById(R.id.xyDialogButtonLayout)).addView(element);
      }
      
  }
  
  public static final class Companion {
      public Companion() {
      
      }
  
      public Companion(DefaultConstructorMarker marker) {
          this();
      }
  }
  
}
