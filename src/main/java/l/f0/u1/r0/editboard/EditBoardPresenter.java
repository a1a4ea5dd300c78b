/*
 * Presents the board editor view. It sets the action-bar labels, fills the form for a new or an
 * existing board, exposes the submit, delete and left-icon click streams, and reads the form back.
 * validateTitle shows a toast and returns false for an empty title. collectFormData copies the
 * title, description and privacy flag into a BoardFormData.
 */
package l.f0.u1.r0.editboard;

import android.text.InputFilter;

import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.xhs.v2.board.EditBoardView;

import app.arch.BasePresenter;
import app.notification.style.ToastUtils;
import app.image.util.ChineseLengthFilter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditBoardPresenter extends BasePresenter<EditBoardView> {
    public EditBoardPresenter(EditBoardView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    public final void setActionBarLabels(String actionBarTitleString, String actionBarRightBtnString) {
        Intrinsics.checkParameterIsNotNull(actionBarTitleString, "actionBarTitleString");
        Intrinsics.checkParameterIsNotNull(actionBarRightBtnString, "actionBarRightBtnString");
        getView().setActionBarTitle(actionBarTitleString);
        getView().setActionBarRightTextBtn(actionBarRightBtnString);
    }

    public final void bindBoard(int editType, String defaultBoardName, ObtaNorDetail obtaNorDetail) {
        // editType 0 shows a fresh form with the given default name, privacy off, no delete button
        // and the keyboard hidden. Any other type fills the form from obtaNorDetail, and the fill
        // is skipped when that is null.
        if (editType == 0) {
            getView().setTitle(defaultBoardName);
            getView().setPrivacyChecked(false);
            getView().setDeleteBtnVisible(false);
            getView().hideKeyboard();
        } else if (obtaNorDetail != null) {
            getView().setDeleteBtnVisible(true);
            // the default board cannot be deleted or renamed
            if (StringsKt.endsWith(obtaNorDetail.getId(), "default", false)) {
                getView().setDeleteBtnVisible(false);
                getView().setTitleTvEnable(false);
            }
            getView().setPrivacyChecked(obtaNorDetail.isPrivacy());
            getView().setTitle(obtaNorDetail.getName());
            getView().setDesc(obtaNorDetail.getDesc());
        }
        // The name filter is installed for every edit type, including the null-detail case;
        // ChineseLengthFilter is given a limit of 24.
        getView().setNameLengthFilters(new InputFilter[]{new ChineseLengthFilter(24)});
    }

    public final Observable<Unit> observeSubmitClicks() {
        return getView().getRightTextClicks();
    }

    public final Observable<Unit> observeDeleteClicks() {
        return getView().getDeleteClicks();
    }

    public final Observable<Unit> observeTitleClicks() {
        return getView().getLeftIconClicks();
    }

    public final boolean validateTitle() {
        // Only an empty title is refused; text of spaces alone has a non-zero length and passes.
        boolean isEmpty = getView().getTitleInView().length() == 0;
        if (isEmpty) {
            ToastUtils.show(2131825110);
        }
        return !isEmpty;
    }

    public final BoardFormData collectFormData() {
        return new BoardFormData(getView().getTitleInView().toString(), getView().getDescInView().toString(), getView().isPrivacyChecked());
    }
}
