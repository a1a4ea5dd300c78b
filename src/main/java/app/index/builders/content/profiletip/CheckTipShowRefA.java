/*
 * Binds LoginHelper.checkCanProfileTipShow to one LoginHelper as a Kotlin one-argument function.
 * The controller stores it as pendingCheck when it already holds popup info but a refresh is due,
 * and runs it once the fetch delivers info.
 */
package app.index.builders.content.profiletip;

import app.entities.ProfileNoteGuidePopupInfo;
import app.login.helper.LoginHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CheckTipShowRefA extends FunctionReference implements Function1 {
    public CheckTipShowRefA(LoginHelper loginHelper) {
        super(1, loginHelper);
    }

    public final boolean invoke(ProfileNoteGuidePopupInfo popupInfo) {
        return ((LoginHelper) this.receiver).checkCanProfileTipShow(popupInfo);
    }

    @Override
    public final String getName() {
        return "checkCanProfileTipShow";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LoginHelper.class);
    }

    @Override
    public final String getSignature() {
        return "checkCanProfileTipShow(Lcom/lorvodex/entities/ProfileNoteGuidePopupInfo;)Z";
    }

    /**
     * This is the Function1 entry point. It casts the argument, so any object other than a
     * ProfileNoteGuidePopupInfo throws ClassCastException, and it boxes the boolean result.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((ProfileNoteGuidePopupInfo) o);
    }
}
