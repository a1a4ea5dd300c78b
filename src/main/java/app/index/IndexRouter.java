/*
 * Builds and attaches the index screen's child routers when attached, and manages the
 * privacy-policy dialog. onAttach adds the tab bar inside the content container, then adds the
 * content view to the index view, plus the content overlay when an A/B flag allows. It then lifts
 * the container to the front and adds the navigation drawer last. showPrivacyPolicyDialog creates
 * a dialog from its own component and stores it in privacyPolicyDialog, which
 * dismissPrivacyPolicyDialog later closes.
 */
package app.index;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.IndexView;
import com.lorvodex.xhs.privacypolicy.PrivacyPolicyDialog;

import app.index.builders.content.ContentBuilder;
import app.index.builders.navigation.NavigationBuilder;
import app.index.builders.navigation.NavigationDependencies;
import app.index.builders.overlay.ContentOverlayBuilder;
import app.index.tab.controller.TabBarBuilder;
import app.privacy.DialogType;
import app.privacy.PrivacyActivityComponent;
import app.privacy.PrivacyPolicyComponent;
import app.privacy.PrivacyPolicyModule;
import app.util.ScreenUtils;
import app.experiment.ExperimentSwitch;
import app.framework.BaseRouter;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IndexRouter extends BaseRouter<IndexView, IndexController, IndexRouter, IndexComponent> {
    /**
     * Despite the field names, this field builds the content view, headerBuilder builds the tab
     * bar and tabBuilder builds the content overlay; all three are created in the constructor and
     * reused.
     */
    public final ContentBuilder footerBuilder;
    public final TabBarBuilder headerBuilder;
    /**
     * Null until showPrivacyPolicyDialog runs, and replaced on each call.
     */
    public PrivacyPolicyDialog privacyPolicyDialog;
    public final ContentOverlayBuilder tabBuilder;

    public IndexRouter(IndexView indexView, IndexController indexController, IndexComponent indexComponent) {
        super(indexView, indexController, indexComponent);
        Intrinsics.checkParameterIsNotNull(indexView, "view");
        Intrinsics.checkParameterIsNotNull(indexController, "controller");
        Intrinsics.checkParameterIsNotNull(indexComponent, "component");
        this.headerBuilder = new TabBarBuilder(indexComponent);
        this.footerBuilder = new ContentBuilder(indexComponent);
        this.tabBuilder = new ContentOverlayBuilder(indexComponent);
    }

    /**
     * Does nothing if no dialog has been shown yet; the reference is kept after dismissal.
     */
    public final void dismissPrivacyPolicyDialog() {
        AppCompatDialog appCompatDialog = this.privacyPolicyDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }

    /**
     * Builds a PrivacyPolicyComponent from the host activity and the given subject, wraps it with
     * the dialog type in a new dialog, and shows it with outside-touch and back-key cancellation
     * both disabled, so neither closes it.
     */
    public final void showPrivacyPolicyDialog(DialogType dialogType, PublishSubject<Unit> privacyPolicySubject) {
        Intrinsics.checkParameterIsNotNull(dialogType, "dialogType");
        Intrinsics.checkParameterIsNotNull(privacyPolicySubject, "privacyPolicySubject");
        PrivacyActivityComponent.PrivacyActivityComponentBuilder builder = PrivacyActivityComponent.builder();
        builder.setModule(new PrivacyPolicyModule(((IndexComponent) getComponent()).activity(), privacyPolicySubject));
        PrivacyPolicyComponent build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) build, "innerComponent");
        this.privacyPolicyDialog = new PrivacyPolicyDialog(build, dialogType);
        Dialog dialog = this.privacyPolicyDialog;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = this.privacyPolicyDialog;
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = this.privacyPolicyDialog;
        if (dialog3 != null) {
            dialog3.show();
        }
    }

    /**
     * Each child router is attached before its view is added. The content container is brought to
     * the front after the content and overlay views are added, so it is drawn above them. The
     * drawer view goes in last with its own layout params.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        BaseRouter build = this.headerBuilder.build((ViewGroup) getView());
        attachChild(build);
        ((LinearLayout) ((IndexView) getView()).getCachedView(R.id.content_container)).addView(build.getView());
        BaseRouter build2 = this.footerBuilder.build((ViewGroup) getView());
        attachChild(build2);
        ((IndexView) getView()).addView(build2.getView());
        // The overlay router is built and attached only when the A/B helper reports
        // isTabbarOverlayReverse.
        if (getComponent().abTestHelper().isTabbarOverlayReverse()) {
            BaseRouter build3 = this.tabBuilder.build((ViewGroup) getView());
            attachChild(build3);
            ((IndexView) getView()).addView(build3.getView());
        }
        ((LinearLayout) ((IndexView) getView()).getCachedView(R.id.content_container)).bringToFront();
        BaseRouter build4 = new NavigationBuilder((NavigationDependencies) getComponent()).build((ViewGroup) getView());
        attachChild(build4);
        // Drawer width: 75% of the screen width, or 250dp otherwise
        int i = ExperimentSwitch.featureSwitches.useWideDrawer() ? (int) (ScreenUtils.getScreenWidthFromContext(((IndexView) getView()).getContext()) * 0.75) : (int) TypedValue.applyDimension(1, (float) 250, Resources.getSystem().getDisplayMetrics());
        // With useWideDrawer on, a screen 1080 pixels wide gives a drawer 810 pixels wide; the int
        // cast drops any fraction.
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(i, -1);
        params.gravity = 8388611;
        ((IndexView) getView()).addView(build4.getView(), params);
    }
}
