/*
 * Shows a modal previewing a shared note: cover image, description, author avatar and name, and
 * who shared it. The user can open the note or cancel. The window and cover are sized from the
 * screen width in onCreate. Each transition is reported through ShareCommandTracker with the type,
 * command, sharer id and note id given to the constructor. show() logs modal_show and dismiss()
 * logs modal_hide while showing is set. The jump button clears that flag and logs goto_page, so
 * its dismiss adds no hide event. onDismiss, when given, runs after every dismiss.
 */
package share.copylink;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.pages.NoteDetailV2Page;
import com.lorvodex.pages.Page;
import com.lorvodex.pages.PageExtensionsKt;
import com.lorvodex.pages.VideoFeedV2Page;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.widget.RoundedImageView;

import app.widgets.ImageParams;
import app.note.share.NoteInfo;
import app.note.share.NoteUserInfo;
import app.note.share.ShareUserInfo;
import app.util.ScreenUtils;
import app.ui.ViewExtKt;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.proto.model.ActionType;

public final class ShareCommandDialog extends Dialog {
    /**
     * Activity used for the dialog theme, for the share-from string and as the context that opens
     * the note page.
     */
    public final Activity activity;
    public final String command;
    /**
     * Sharer's id, used here only as tracking data.
     */
    public final String fromUserId;
    /**
     * May be null; otherwise invoked after every dismiss, whatever triggered it.
     */
    public final Function0<Unit> onDismiss;
    public final NoteInfo noteInfo;
    public final ShareUserInfo shareUserInfo;
    /**
     * Decides whether dismiss logs modal_hide; show() sets it true and the jump handler sets it
     * false just before navigating.
     */
    public boolean showing = true;
    public final NoteUserInfo noteUserInfo;
    public final String type;

    /**
     * noteInfo, noteUserInfo and shareUserInfo are dereferenced in onCreate or trackAction, so
     * they must be non-null.
     */
    public ShareCommandDialog(Activity activity, NoteInfo noteInfo, String fromUserId, String command, String type, NoteUserInfo noteUserInfo, ShareUserInfo shareUserInfo, Function0<Unit> onDismiss) {
        super(activity, 2131887221);
        this.activity = activity;
        this.noteInfo = noteInfo;
        this.fromUserId = fromUserId;
        this.command = command;
        this.type = type;
        this.noteUserInfo = noteUserInfo;
        this.shareUserInfo = shareUserInfo;
        this.onDismiss = onDismiss;
    }

    /**
     * Static bridges that let the anonymous click handlers reach the private state.
     */
    public static final Activity access$getActivity$p(ShareCommandDialog dialog) {
        return dialog.activity;
    }

    public static final void access$trackAction(ShareCommandDialog dialog, ActionType actionType) {
        dialog.trackAction(actionType);
    }

    public static final void access$setShowing$p(ShareCommandDialog dialog, boolean showing) {
        dialog.showing = showing;
    }

    public static final NoteInfo access$getNoteInfo$p(ShareCommandDialog dialog) {
        return dialog.noteInfo;
    }

    /**
     * Every event reads the note id, so show, hide and jump tracking all depend on noteInfo.
     */
    public final void trackAction(ActionType actionType) {
        ShareCommandTracker.instance.track(actionType, this.type, this.command, this.fromUserId, this.noteInfo.getId());
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then the event is tracked and the callback invoked, so
        // onDismiss runs after the dialog is already dismissed.
        super.dismiss();
        if (this.showing) {
            trackAction(ActionType.modal_hide);
        }
        Function0<Unit> function0 = this.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowManager.LayoutParams attributes;
        super.onCreate(savedInstanceState);
        setContentView(2131493867);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
        }
        Context context = getContext();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int horizontalMargin = ScreenUtils.dpToPx(35.0f);
        Context sizeContext = getContext();
        // Square cover size: screen width minus dialog margins and inner padding
        int coverSize = (sizeContext.getResources().getDisplayMetrics().widthPixels - (ScreenUtils.dpToPx(35.0f) * 2)) - (ScreenUtils.dpToPx(20.0f) * 2);
        // Example: on a 1080 px screen where 35 dp is 105 px and 20 dp is 60 px, the window width
        // is 1080 - 210 = 870 and the cover is 1080 - 210 - 120 = 750. Height -2 means wrap
        // content.
        if (!(window == null || (attributes = window.getAttributes()) == null)) {
            attributes.height = -2;
            attributes.width = screenWidth - (horizontalMargin * 2);
            window.setAttributes(attributes);
        }
        // An outside tap cancels, which goes through dismiss, so it also logs modal_hide and runs
        // onDismiss.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.desc)).setText(this.noteInfo.getDesc());
        FrameLayout coverForWidth = (FrameLayout) findViewById(R.id.coverImage);
        // The cover frame and the image inside it both get the same square size, so the image
        // fills the frame.
        coverForWidth.getLayoutParams().width = coverSize;
        FrameLayout coverForHeight = (FrameLayout) findViewById(R.id.coverImage);
        coverForHeight.getLayoutParams().height = coverSize;
        RoundedImageView commandImageForWidth = (RoundedImageView) findViewById(R.id.commandImage);
        commandImageForWidth.getLayoutParams().width = coverSize;
        RoundedImageView commandImageForHeight = (RoundedImageView) findViewById(R.id.commandImage);
        commandImageForHeight.getLayoutParams().height = coverSize;
        // The same radius on all four corners gives the cover uniformly rounded edges.
        float radius = ScreenUtils.dpToPx(4.0f);
        ((RoundedImageView) findViewById(R.id.commandImage)).setRoundedImage(this.noteInfo.getImage(), radius, radius, radius, radius);
        ((XYImageView) findViewById(R.id.noteUserImage)).applyImageInfo(new ImageParams(this.noteUserInfo.getImage(), 0, 0, null, 0, 0, null, 0, 0.0f, 510, null), null);
        TextView nickname = (TextView) findViewById(R.id.nickname);
        nickname.setText(this.noteUserInfo.getName());
        TextView shareFromText = (TextView) findViewById(R.id.shareFromText);
        // The sharer's name is formatted into a string resource to build the share-from line.
        shareFromText.setText(this.activity.getString(2131824557, new Object[]{this.shareUserInfo.getName()}));
        FrameLayout cancelBtn = (FrameLayout) findViewById(R.id.cancelBtn);
        // Cancel only dismisses, so its tracking is the modal_hide event logged by dismiss.
        ViewExtKt.throttleFirstClick(cancelBtn, new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                ShareCommandDialog.this.dismiss();
            }
        });
        // Intrinsics.areEqual is null-safe, so a null note type simply hides the video icon.
        ViewExtKt.setVisibilityWith((ImageView) findViewById(R.id.videoIcon), Intrinsics.areEqual((Object) "video", (Object) this.noteInfo.getType()), null);
        TextView jumpBtn = (TextView) findViewById(R.id.jumpBtn);
        ViewExtKt.throttleFirstClick(jumpBtn, new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                Page page;
                // Video notes open the video feed page with the aspect ratio; every other type
                // opens the note detail page. Both pages carry the "note_command" source.
                if (Intrinsics.areEqual((Object) "video", (Object) access$getNoteInfo$p(ShareCommandDialog.this).getType())) {
                    // Video aspect ratio, -1 when the height is unknown
                    float ratio;
                    if (access$getNoteInfo$p(ShareCommandDialog.this).getVideoInfo().getHeight() == 0) {
                        ratio = -1.0f;
                    } else {
                        // Example: a 720 x 1280 video gives 0.5625; the zero check before this
                        // avoids dividing by zero.
                        ratio = (float) access$getNoteInfo$p(ShareCommandDialog.this).getVideoInfo().getWidth() / access$getNoteInfo$p(ShareCommandDialog.this).getVideoInfo().getHeight();
                    }
                    page = new VideoFeedV2Page(access$getNoteInfo$p(ShareCommandDialog.this).getId(), "note_command", null, null, 0L, null, null, ratio, 0L,
                            0, null, null, 3964, null);
                } else {
                    page = new NoteDetailV2Page(access$getNoteInfo$p(ShareCommandDialog.this).getId(), "note_command", null, null, null, null, null, null,
                            null, null, null, null, false, 8188, null);
                }
                // The page opens through its URL with the page's fields as a bundle, launched from
                // the host activity rather than the dialog context.
                Routers.build(page.getUrl()).with(PageExtensionsKt.toBundle(page)).open(access$getActivity$p(ShareCommandDialog.this));
                // Navigation is tracked instead of a hide event
                access$setShowing$p(ShareCommandDialog.this, false);
                access$trackAction(ShareCommandDialog.this, ActionType.goto_page);
                // showing is already false here, so this dismiss logs no modal_hide but still runs
                // onDismiss.
                ShareCommandDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Resetting showing on every show means a dialog reshown after a jump logs modal_hide
        // again on its next dismiss.
        super.show();
        this.showing = true;
        trackAction(ActionType.modal_show);
    }
}
