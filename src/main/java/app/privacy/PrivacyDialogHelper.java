/*
 * Decides at startup whether the privacy dialog is needed. If PrivacyUtils reports that this
 * activity's user has not agreed yet, it passes DIALOG_FIRST to the show callback and logs a
 * growth message; otherwise it runs the setup callback. Exactly one of the two callbacks runs per
 * call.
 */
package app.privacy;

import android.app.Activity;

import app.common.privacy.PrivacyUtils;
import app.log.AppLogger;
import app.log.LogBusinessType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 隐私政策弹窗辅助类：从未同意过隐私协议时弹出首个弹窗，否则继续初始化。
 */
public final class PrivacyDialogHelper {

    public static final PrivacyDialogHelper INSTANCE = new PrivacyDialogHelper();

    public final void showPrivacyDialogIfNeeded(@NotNull Activity activity, @NotNull Function0<Unit> setUpCallback, @NotNull Function1<? super DialogType, Unit> showPrivacyCallback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(setUpCallback, "setUpCallback");
        Intrinsics.checkParameterIsNotNull(showPrivacyCallback, "showPrivacyCallback");
        if (!PrivacyUtils.isAgreed(activity)) {
            showPrivacyCallback.invoke(DialogType.DIALOG_FIRST);
            AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "第一种case：从没授权过隐私协议，弹最新版隐私协议",true);
        } else {
            setUpCallback.invoke();
        }

    }

}
