/*
 * Supplies the objects the index screen's dependency graph needs: the host activity, a presenter
 * built on the module's view, the controller exposed as a ContentHost, and four RxJava subjects
 * used as event channels. Each subject method creates a new subject on every call, so consumers
 * share one only if the graph reuses a single result. The BehaviorSubject replays its latest
 * Integer to new subscribers, while the PublishSubjects deliver only events emitted after
 * subscription.
 */
package app.index;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.index.v2.IndexPresenter;
import com.lorvodex.xhs.index.v2.IndexView;

import app.index.builders.content.ContentHost;
import app.index.builders.overlay.OverlayController.OverlayAction;
import app.framework.arch.BaseModule;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IndexModule extends BaseModule<IndexView, IndexController> {
    public final XhsActivity activity;

    public IndexModule(IndexView indexView, IndexController indexController, XhsActivity xhsActivity) {
        super(indexView, indexController);
        Intrinsics.checkParameterIsNotNull(indexView, "view");
        Intrinsics.checkParameterIsNotNull(indexController, "controller");
        Intrinsics.checkParameterIsNotNull(xhsActivity, "activity");
        this.activity = xhsActivity;
    }

    public final XhsActivity activity() {
        return this.activity;
    }

    public final PublishSubject<Unit> providePrivacySubject() {
        PublishSubject<Unit> p2 = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object) p2, "PublishSubject.create()");
        return p2;
    }

    public final PublishSubject<Integer> provideIntSubject() {
        PublishSubject<Integer> p2 = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object) p2, "PublishSubject.create()");
        return p2;
    }

    public final BehaviorSubject<Integer> provideBehaviorSubject() {
        BehaviorSubject<Integer> r2 = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object) r2, "BehaviorSubject.create()");
        return r2;
    }

    public final PublishSubject<OverlayAction> provideEventSubject() {
        PublishSubject<OverlayAction> p2 = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object) p2, "PublishSubject.create()");
        return p2;
    }

    public final IndexPresenter presenter() {
        return new IndexPresenter((IndexView) getView());
    }

    /**
     * Casts the controller, so this throws ClassCastException when the controller does not
     * implement ContentHost.
     */
    public final ContentHost pageChangeListener() {
        return (ContentHost) getController();
    }
}
