/*
 * Thin wrapper the controller calls for all view work: setting the title, tinting the back icon,
 * wiring the recycler view, exposing back clicks and detaching the adapter. Each method reaches
 * the view through getView(), and the class holds no state of its own.
 */
package message.notification;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ui.message.notificationV2.MsgNotificationV2View;

import app.arch.BasePresenter;
import l.f0.w1.skin.ThemeUtils;
import io.reactivex.Observable;
import kotlin.Unit;

public final class MsgNotificationV2Presenter extends BasePresenter<MsgNotificationV2View> {
    public MsgNotificationV2Presenter(MsgNotificationV2View view) {
        super(view);
    }

    /**
     * Sets the adapter and a LinearLayoutManager built from the view's context. getRecyclerView
     * returns this same recycler view, which the controller uses for paging.
     */
    public final void setupRecyclerView(MultiTypeAdapter adapter) {
        RecyclerView recyclerView = ((MsgNotificationV2View) getView()).getPhoneFriendRecyclerView();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(((MsgNotificationV2View) getView()).getContext()));
    }

    public final void setTitle(String title) {
        ((MsgNotificationV2View) getView()).setTitle(title);
    }

    /**
     * Returns the view's back-click stream; the controller finishes the activity on each emission.
     */
    public final Observable<Unit> getRefreshObservable() {
        return ((MsgNotificationV2View) getView()).getBackClicks();
    }

    public final void setBackIconColor() {
        ImageView imageView = (ImageView) ((MsgNotificationV2View) getView())._$_findCachedViewById(R.id.msg_notification_back_iv);
        // The tint colour comes from the skin theme via a fixed colour id.
        imageView.setColorFilter(ThemeUtils.getSkinColor(2131100646));
    }

    public final void clearAdapter() {
        ((MsgNotificationV2View) getView()).getPhoneFriendRecyclerView().setAdapter(null);
    }

    public final RecyclerView getRecyclerView() {
        return ((MsgNotificationV2View) getView()).getPhoneFriendRecyclerView();
    }
}
