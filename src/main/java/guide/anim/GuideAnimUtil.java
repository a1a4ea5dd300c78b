/*
 * Builds a guide tip popup anchored to a view by feeding every argument into a
 * TipPresenter.TipBuilder and returning the presenter it builds.
 */
package guide.anim;

import android.view.View;

import app.popup.listener.IndexListener;
import app.popup.listener.PopupPresenter;
import app.popup.listener.TipPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * desc: 封装了吐司弹窗，附着于某个view展现
 */

public abstract class GuideAnimUtil {

  public static PopupPresenter<View> createAnimation(View view, View targetView, boolean clickable,
      String guideName, boolean showMark, float scale, int dotOrAnim, int clickId, int offsetY,
      IndexListener indexListener, Function0<Unit> showCallback, int offsetX, boolean isWhiteBg,
      boolean popupTouchable) {
    TipPresenter.TipBuilder builder = new TipPresenter.TipBuilder(view, guideName);
    builder.setTargetView(targetView);

    // clickable maps to auto-dismiss, not to a click listener; showMark below likewise maps to
    // outside-touch dismissal.
    builder.setAutoDismiss(clickable);
    builder.setScale(scale);
    builder.setWhite(isWhiteBg);
    builder.setPopupTouchable(popupTouchable);//整个弹窗区域是否可点击
    builder.setStyle(dotOrAnim);
    builder.setStartListener(showCallback);
    builder.setOutsideTouchable(showMark);//点击外部区域dismiss
    // applyStyle runs after the style, scale, background and touch flags are set, and before the
    // state listener, offsets and click id are set.
    builder.applyStyle();
    builder.setStateListener(indexListener);
    builder.setYOffset(offsetY);
    builder.setClickId(clickId);
    builder.setOffsetX(offsetX);
    return builder.build();
  }
}
