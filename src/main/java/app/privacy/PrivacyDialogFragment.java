/*
 * Controller that drives the privacy-policy dialogs. On attach it starts from the injected dialog
 * type, records a view, turns today's date into a yyyyMMdd integer and asks the presenter to show
 * the dialog. It then subscribes on the main thread to the agree and disagree click streams of all
 * three dialogs. Agreeing on any dialog emits on the shared subject, records the action and saves
 * a version number through PrivacyUtils. Refusing the first or tip dialog switches to the second
 * dialog, and refusing the second exits the app.
 */
package app.privacy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.framework.BaseController;
import app.common.privacy.PrivacyUtils;
import app.config.KtxKt;
import app.log.AppLogger;
import app.log.LogBusinessType;
import app.log.ErrorLogger;
import app.ui.ObservableExtKt;
import app.util.AppUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyDialogFragment extends BaseController<PrivacyPolicyPresenter, PrivacyDialogFragment, PrivacyPolicyRouter> {

    /**
     * Injected and never changed here. It decides where the saved version comes from when the
     * second dialog is accepted.
     */
    public DialogType originalDialogType;

    /**
     * Starts as a copy of originalDialogType and becomes DIALOG_SECOND after a refusal. Every
     * tracking call reads it, so events name the dialog actually shown.
     */
    public DialogType currentDialogType;

    /**
     * Receives one Unit for each agree click on any of the three dialogs.
     */
    public PublishSubject<Unit> privacyPolicySubject;

    public AppCompatActivity activity;
    
    /**
     * Used as the saved version whenever no update tip applies. It stays 0 if the date could not
     * be parsed.
     */
    public int currentDateInt = 0;

    @NotNull
    public final AppCompatActivity getActivity() {
        // Throws UninitializedPropertyAccessException if injection never set the activity.
        AppCompatActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        return activity;
    }
    
    @Override
    public void onAttach(@Nullable Bundle savedViewState) {
        super.onAttach(savedViewState);
        DialogType dialogType = this.originalDialogType;
        if (dialogType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalDialogType");
        }

        // This must be set before tracking and showing, because both read it and the click
        // handlers later overwrite it.
        this.currentDialogType = dialogType;
        PrivacyPolicyDialog2 tracker = PrivacyPolicyDialog2.INSTANCE;
        dialogType = this.currentDialogType;
        if (dialogType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentDialogType");
        }

        tracker.trackView(dialogType);
        // NumberFormatException extends IllegalArgumentException, so a formatted string that is
        // not a plain integer is logged and currentDateInt keeps its previous value.
        try{ // 当前日期 yyyyMMdd，作为默认的隐私协议版本
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
            String date_string = formatter.format(new Date());
            currentDateInt = Integer.parseInt(date_string);
        }catch (IllegalArgumentException e){
            ErrorLogger.log(e);
        }



        PrivacyPolicyPresenter presenter = this.getPresenter();
        DialogType currentDialog = this.currentDialogType;
        if (currentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentDialogType");
        }

        presenter.showDialog(currentDialog);

        // All three dialogs are subscribed once, whichever one is shown first, so switching
        // dialogs later needs no new subscriptions.
        this.observeFirstDialog();
        this.observeSecondDialog();
        this.observeTipDialog();
    }

    @NotNull
    public final DialogType getOriginalDialogType() {
        DialogType originalDialogType = this.originalDialogType;
        if (originalDialogType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalDialogType");
        }

        return originalDialogType;
    }

    @NotNull
    public final PublishSubject<Unit> getPrivacyPolicySubject() {
        PublishSubject<Unit> privacyPolicySubject = this.privacyPolicySubject;
        if (privacyPolicySubject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyPolicySubject");
        }

        return privacyPolicySubject;
    }


    /**
     * 首次弹窗的同意与拒绝
     */
    public final void observeFirstDialog() {
        // observeOn moves click handling to the Android main thread, where the presenter and
        // activity are used.
        Observable<Unit> first = this.getPresenter().firstAgreeClicks().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(first, "presenter.agreeViewFirst\u2026dSchedulers.mainThread())");
        Function1<Unit, Unit> onClick = new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                // PublishSubject delivers onNext synchronously, so its subscribers run before the
                // version is saved below.
                getPrivacyPolicySubject().onNext(Unit.INSTANCE);
                PrivacyPolicyDialog2.INSTANCE.trackAction(true, PrivacyDialogFragment.this.currentDialogType);
                // Agreeing on the first dialog always saves today's date integer as the accepted
                // version.
                PrivacyUtils.saveValue(getActivity(),currentDateInt);
                AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "currentDateInt = "+currentDateInt,true);
                return Unit.INSTANCE;
            }
        };
        ObservableExtKt.subscribeWithCrash(first,  this, onClick);

        first = this.getPresenter().firstDisagreeClicks().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(first, "presenter.disAgreeViewFi\u2026dSchedulers.mainThread())");
        onClick = new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                PrivacyPolicyDialog2.INSTANCE.trackAction(false, PrivacyDialogFragment.this.currentDialogType);
                // Refusing the first dialog does not exit the app; it swaps to the second dialog,
                // whose handlers are already subscribed.
                PrivacyDialogFragment.this.currentDialogType = DialogType.DIALOG_SECOND;
                PrivacyDialogFragment.this.getPresenter().showDialog(PrivacyDialogFragment.this.currentDialogType);
                return Unit.INSTANCE;
            }
        };
        ObservableExtKt.subscribeWithCrash(first,  this, onClick);
    }

    /**
     * 第二次弹窗，拒绝则直接退出App
     */
    public final void observeSecondDialog() {
        Observable<Unit> second = this.getPresenter().secondAgreeClicks().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(second, "presenter.agreeViewSecon\u2026dSchedulers.mainThread())");
        Function1<Unit, Unit> onClick = new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                getPrivacyPolicySubject().onNext(Unit.INSTANCE);
                PrivacyPolicyDialog2.INSTANCE.trackAction(true, PrivacyDialogFragment.this.currentDialogType);
                int currentVersion = 0;
                // The starting dialog matters here. If the flow began as a tip dialog, agreeing
                // now saves the stored tip's version, just as agreeing on the tip would.
                // Otherwise, or when the store returns no tip under all_privacy_update_tip, it
                // saves currentDateInt. Example: an original DIALOG_FIRST saves currentDateInt
                // even if a tip is stored.
                if (PrivacyDialogFragment.this.getOriginalDialogType() == DialogType.DIALOG_TIP){
                    Type type = new AgreeSecondTypeToken().getType();
                    PrivacyContentTip privacyContentTip = (PrivacyContentTip) KtxKt.getStore().get("all_privacy_update_tip",type,null);
                    if (privacyContentTip != null){
                      currentVersion = privacyContentTip.getPrivacyVersion();
                    }else {
                        currentVersion = currentDateInt;
                    }
                }else{
                    currentVersion = currentDateInt;
                }

                PrivacyUtils.saveValue(getActivity(), currentVersion);
                AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "currentVersion = "+currentVersion,true);
                return Unit.INSTANCE;
            }
        };
        ObservableExtKt.subscribeWithCrash(second,  this, onClick);

        second = this.getPresenter().secondDisagreeClicks().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(second, "presenter.disAgreeViewSe\u2026dSchedulers.mainThread())");
        onClick = new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                PrivacyPolicyDialog2.INSTANCE.trackAction(false, PrivacyDialogFragment.this.currentDialogType);
                // Refusing the second dialog is final: nothing is saved and the app exits.
                AppUtils.exitApp();
                return Unit.INSTANCE;
            }
        };
        ObservableExtKt.subscribeWithCrash(second,  this, onClick);
    }


    /**
     * 隐私政策更新提示弹窗的同意与拒绝
     */
    public final void observeTipDialog() {
        Observable<Unit> tip = this.getPresenter().tipAgreeClicks().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(tip, "presenter.agreeViewTipCl\u2026dSchedulers.mainThread())");
        Function1<Unit, Unit> onClick = new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                getPrivacyPolicySubject().onNext(Unit.INSTANCE);
                PrivacyPolicyDialog2.INSTANCE.trackAction(true, PrivacyDialogFragment.this.currentDialogType);
                Type type = new AgreeTipTypeToken().getType();
                // The stored tip's version wins when present, so a stored privacy_version of 3 is
                // saved as 3. Without a stored tip, today's date integer is saved instead.
                PrivacyContentTip privacyContentTip = (PrivacyContentTip) KtxKt.getStore().get("all_privacy_update_tip",type,null);
                int currentVersion = 0;
                if (privacyContentTip != null){
                    currentVersion = privacyContentTip.getPrivacyVersion();
                }else {
                    currentVersion = currentDateInt;
                }
                PrivacyUtils.saveValue(getActivity(), currentVersion);
                AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "currentVersion = "+currentVersion,true);
                return Unit.INSTANCE;
            }
        };
        ObservableExtKt.subscribeWithCrash(tip,  this, onClick);

        tip = this.getPresenter().tipDisagreeClicks().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(tip, "presenter.disAgreeViewTi\u2026dSchedulers.mainThread())");
        onClick = new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                PrivacyPolicyDialog2.INSTANCE.trackAction(false, PrivacyDialogFragment.this.currentDialogType);
                // Refusing the tip follows the same path as refusing the first dialog.
                // originalDialogType stays DIALOG_TIP, though, which changes what the second
                // dialog's agree handler saves.
                PrivacyDialogFragment.this.currentDialogType = DialogType.DIALOG_SECOND;
                PrivacyDialogFragment.this.getPresenter().showDialog(PrivacyDialogFragment.this.currentDialogType);
                return Unit.INSTANCE;
            }
        };
        ObservableExtKt.subscribeWithCrash(tip,  this, onClick);
    }
}
