/*
 * Renders one notification row saying someone followed the user, and lets them follow back or
 * unfollow from it. Views are looked up lazily through viewHolder the first time a getter is
 * called. onBindDataView fills the avatar, name, description and follow button, then attaches
 * throttled click handlers. The follow button calls followUser or, when the user is already
 * followed, a confirmation dialog that sends the unfollow request. Each request changes the bound
 * user's status, posts a FollowChangedEvent and redraws the button through updateFollowView, and
 * does so only on a successful result.
 */
package app.message.notify.holder;

import com.lorvodex.xhs.R;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.redview.AvatarView;
import com.lorvodex.redview.RedViewUserNameView;
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder;

import lib.core.model.ApiResult;
import app.follow.event.FollowChangedEvent;
import app.eventbus.RxBus;
import app.ui.ViewExtKt;
import app.core.follow.FollowApi;
import app.report.tag.NotificationBean;
import app.chat.engagement.NotificationTracker;
import app.chat.engagement.TrackingHelper;
import app.widgets.adapter.SimpleAdapterItem;
import app.widgets.adapter.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class UserFollowItem extends SimpleAdapterItem<NotificationBean> implements View.OnClickListener {
    /**
     * Each view lookup is wrapped in a Kotlin lazy, so findView runs on the first getter call and
     * later calls return the cached view.
     */
    private final Lazy avatarLazy = LazyKt.lazy(new Function0<AvatarView>() {
        @Override
        public final AvatarView invoke() {
            return (AvatarView) viewHolder.findView(R.id.user_ic);
        }
    });
    private final Lazy followLazy = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            return (TextView) viewHolder.findView(R.id.follow_iv);
        }
    });
    private final Lazy nameLazy = LazyKt.lazy(new Function0<RedViewUserNameView>() {
        @Override
        public final RedViewUserNameView invoke() {
            return (RedViewUserNameView) viewHolder.findView(R.id.name_tv);
        }
    });
    private final Lazy descLazy = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            return (TextView) viewHolder.findView(R.id.desc_tv);
        }
    });

    @Override
    public int getLayoutResId() {
        return R.layout.im_item_notification_user_follow;
    }

    @Override
    public void onBindDataView(ViewHolder viewHolder, NotificationBean msg, int position) {
        String followStr;
        AvatarView.loadAvatar$default(getMUserIc(), getMUserIc().createImageInfo(msg.getUser().getImage()), null, null, null, 14, null);
        // The tracked position is 1-based: an mPosition of 0 is sent as 1. The same +1 is used by
        // every tracking call in this class.
        TrackingHelper.trackImpression(mContext, ((NotificationBean) mData).getUser().getUserid(), mPosition + 1);
        getMNameTv().setName(msg.getUser().getNickname(), msg.getUser().getRedOfficialVerifyType());
        // The description fills a string resource with the notification title and its time.
        getMDescTv().setText(mContext.getString(R.string.im_follow_at_xx, msg.title, msg.getTime()));
        // The label chosen here is the same one updateFollowView picks for the same state, so the
        // two mappings must change together.
        if (!msg.getUser().isFollowed()) {
            followStr = "\u56de\u7c89";
        } else {
            followStr = "\u5df2\u5173\u6ce8";
        }
        getMFollowIv().setText(followStr);
        // Selection is the inverse of the followed state. For example, isFollowed false gives
        // setSelected(true).
        getMFollowIv().setSelected(!msg.getUser().isFollowed());
        TextView followView = getMFollowIv();
        // Only the first click of a quick burst fires. The followed check runs at click time, so
        // after a successful follow the next tap opens the unfollow dialog instead of following
        // again.
        ViewExtKt.throttleFirstClick(followView, new Consumer<Object>() {
            @Override
            public final void accept(Object ignored) {
                if (((NotificationBean) mData).getUser().isFollowed()) {
                    UserFollowItem.this.showUnfollowDialog(((NotificationBean) mData).getUser().getId());
                } else {
                    UserFollowItem.this.followUser(((NotificationBean) mData).getUser().getId());
                }
            }
        });
        // Tapping the row, the avatar or the name opens the user's profile by userid. Row and
        // avatar clicks are tracked before navigating.
        View view = viewHolder.getConvertView();
        ViewExtKt.throttleFirstClick(view, new Consumer<Object>() {
            @Override
            public final void accept(Object ignored) {
                TrackingHelper.trackClickUser(mContext, ((NotificationBean) mData).getUser().getUserid(), mPosition + 1);
                Routers.build("xhsdiscover://user/" + ((NotificationBean) mData).getUser().getUserid()).open(mContext);
            }
        });
        AvatarView avatarView = getMUserIc();
        ViewExtKt.throttleFirstClick(avatarView, new Consumer<Object>() {
            @Override
            public final void accept(Object ignored) {
                TrackingHelper.trackClickUser(mContext, ((NotificationBean) mData).getUser().getUserid(), mPosition + 1);
                Routers.build("xhsdiscover://user/" + ((NotificationBean) mData).getUser().getUserid()).open(mContext);
            }
        });
        RedViewUserNameView nameView = getMNameTv();
        ViewExtKt.throttleFirstClick(nameView, new Consumer<Object>() {
            @Override
            public final void accept(Object ignored) {
                // 跳转
                Routers.build("xhsdiscover://user/" + ((NotificationBean) mData).getUser().getUserid()).open(mContext);
                // This path sends its own event after navigating, and it turns a null userid into
                // an empty string before sending.
                int pos = mPosition + 1;
                String userid = ((NotificationBean) mData).getUser().getUserid();
                if (userid == null) {
                    userid = "";
                }
                NotificationTracker.sendUserEvent(pos, userid);
            }
        });
    }

    /**
     * The follow is tracked before the request is made, so it is recorded even if the request
     * fails. ScopeProvider.UNBOUND means AutoDispose never disposes this subscription, so the
     * callback can still run after the row is rebound.
     */
    public final void followUser(String oid) {
        TrackingHelper.trackFollow(mContext, ((NotificationBean) mData).getUser().getUserid(), mPosition + 1);
        ((ObservableSubscribeProxy) FollowApi.follow$default(new FollowApi(), oid, null, 2, null).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))).subscribe(new Consumer<ApiResult>() {
            @Override
            public final void accept(ApiResult result) {
                // Only a non-null, successful result changes anything. The status is set to
                // follows, a change event is posted on RxBus, and the button is redrawn as
                // followed.
                if (result != null && result.getSuccess()) {
                    ((NotificationBean) mData).getUser().setFstatus("follows");
                    RxBus.INSTANCE.post(new FollowChangedEvent(((NotificationBean) mData).getUser().getUserid(), true));
                    UserFollowItem.this.updateFollowView(true);
                }
            }
        }, IgnoreErrorConsumer.instance);
    }

    /**
     * This error handler for the follow request does nothing. A failed request therefore leaves
     * the button and the bean unchanged.
     */
    private static final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
        public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer<>();

        @Override
        public final void accept(Throwable throwable) {
        }
    }

    /**
     * The unfollow is tracked when the dialog is built, before the user confirms. The request runs
     * only from the positive button, and cancelling only records a tracking call. oid is final so
     * the listener can capture it.
     */
    public final void showUnfollowDialog(final String oid) {
        TrackingHelper.trackUnfollow(mContext, ((NotificationBean) mData).getUser().getUserid(), mPosition + 1);

        DMCAlertDialogBuilder builder = new DMCAlertDialogBuilder(this.mContext);
        builder.setTitle(R.string.im_unfollow_dialog_title);
        builder.setMessage(R.string.im_unfollow_text);
        builder.setPositiveButton(R.string.user_unfollow_confirm, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                TrackingHelper.trackUnfollowConfirm(mContext, ((NotificationBean) mData).getUser().getUserid(), mPosition + 1);
                Observable toUnfollow = new FollowApi().unfollow(oid);
                ((ObservableSubscribeProxy) toUnfollow.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))).subscribe(new Consumer<ApiResult>() {
                    @Override
                    public final void accept(ApiResult result) {
                        // A null or failed result returns early, so the bean and the button stay
                        // in the followed state.
                        if (result == null || !result.getSuccess()) {
                            return;
                        }
                        ((NotificationBean) mData).getUser().setFstatus("none");
                        // This step mirrors followUser with false: the status goes to none, then
                        // listeners are told before the button is redrawn.
                        RxBus.INSTANCE.post(new FollowChangedEvent(((NotificationBean) mData).getUser().getUserid(), false));
                        UserFollowItem.this.updateFollowView(false);
                    }
                }, UnfollowErrorConsumer.instance);
            }
        });
        builder.setNegativeButton(R.string.user_unfollow_cancel, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                TrackingHelper.trackUnfollowCancel(mContext, ((NotificationBean) mData).getUser().getUserid(), mPosition + 1);
            }
        });
        builder.create().show();
    }

    /**
     * This error handler for the unfollow request is also empty, so a failure keeps the followed
     * label.
     */
    private static final class UnfollowErrorConsumer<T> implements Consumer<Throwable> {
        public static final UnfollowErrorConsumer instance = new UnfollowErrorConsumer<>();

        @Override
        public final void accept(Throwable throwable) {
        }
    }

    /**
     * isFollowed is the followed state: true shows the followed label with the button not selected.
     */
    public final void updateFollowView(boolean isFollowed) {
        String followStr;
        if (!isFollowed) {
            followStr = "\u56de\u7c89";
        } else {
            followStr = "\u5df2\u5173\u6ce8";
        }
        getMFollowIv().setText(followStr);
        // For example, updateFollowView(true) shows the followed label with the button not
        // selected, and false shows the other label with it selected.
        getMFollowIv().setSelected(!isFollowed);
    }

    /**
     * Each getter casts the lazy's value, and the first call triggers the findView lookup.
     */
    public final AvatarView getMUserIc() {
        return (AvatarView) this.avatarLazy.getValue();
    }

    public final TextView getMFollowIv() {
        return (TextView) this.followLazy.getValue();
    }

    public final RedViewUserNameView getMNameTv() {
        return (RedViewUserNameView) this.nameLazy.getValue();
    }

    public final TextView getMDescTv() {
        return (TextView) this.descLazy.getValue();
    }
}
