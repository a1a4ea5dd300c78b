/*
 * Drives the store page's top bar. On attach it wires the activity lifecycle, the top bar state
 * stream and the presenter's back and category clicks, then sets up the search bar. States arrive
 * on the injected BehaviorSubject and are applied by the presenter. The activity's create event
 * fires the shared refresh subject, back closes the activity, and the category label routes to the
 * category search page. Each subscription receives the controller itself alongside its stream, and
 * every step reads injected fields, so those must be set before onAttach.
 */
package app.store;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.v2.store.entities.StoreBubble;

import app.framework.BaseController;
import app.lifecycle.ActivityLifecycle;
import app.log.ErrorLogger;
import app.storefeed.entities.StoreTopBarState;
import app.tracking.GuideTracker;
import app.ui.ObservableExtKt;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StoreTopController extends BaseController<StoreTopPresenter, StoreTopController, StoreTopRouter> {
    public XhsActivity activity;

    public Fragment fragment;

    public BehaviorSubject<StoreTopBarState> updateStoreTopUiSubject;

    public BehaviorSubject<StoreBubble> storeBubbleSubject;

    public PublishSubject<Unit> refreshSubject;

    /**
     * Calls super first, then subscribes to the lifecycle, the top bar state and the click
     * streams, and only then configures the search bar through the presenter.
     */
    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        observeLifecycle();
        observeUpdateStoreTopUi();
        bindStreams();
        configureSearchBar();
    }

    public final void configureSearchBar() {
        getPresenter().setupSearchBar();
    }

    public final void observeUpdateStoreTopUi() {
        final Function1<StoreTopBarState, Unit> updateUi = new Function1<StoreTopBarState, Unit>() {
            @Override
            public Unit invoke(StoreTopBarState stateTopBarState) {
                getPresenter().updateStoreTopUi(stateTopBarState, activity);
                return Unit.INSTANCE;
            }
        };

        // Subscribing to a BehaviorSubject replays its latest value at once, so a state posted
        // before attach is still applied. Each state is passed to the presenter together with the
        // activity, and stream errors go to ErrorLogger through LogErrorFunction.
        ObservableExtKt.subscribeWithProvider(updateStoreTopUiSubject, this, updateUi, new LogErrorFunction(ErrorLogger.INSTANCE));
    }

    public final void observeLifecycle() {
        ObservableExtKt.subscribeWithCrash(activity.lifecycle(), this, new Function1<ActivityLifecycle.Event2, Unit>() {
            @Override
            public Unit invoke(ActivityLifecycle.Event2 event) {
                // Null events are ignored. Only ON_CREATE pushes a Unit into refreshSubject, and
                // every other event falls through with no effect.
                if (event == null) {
                    return Unit.INSTANCE;
                }
                switch (event) {
                    case ON_CREATE:
                        refreshSubject.onNext(Unit.INSTANCE);
                        break;
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void bindStreams() {
        // Local function reference for finish. It keeps the controller as its receiver and calls
        // the static finish2, which ends the hosting activity.
        final class FinishFunction extends FunctionReference implements Function0 {

            public FinishFunction(StoreTopController p) {
                super(0, p);
            }

            @Override
            public final String getName() {
                return "finish";
            }


            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(StoreTopController.class);
            }


            @Override
            public final String getSignature() {
                return "finish()V";
            }

            public Object invoke() {
                finish();
                return Unit.INSTANCE;
            }

            public final void finish() {
                finish2((StoreTopController) this.receiver);
            }
        }

        // Each back-button click runs FinishFunction and closes the activity.
        ObservableExtKt.subscribeWithAction(getPresenter().backClicks(), this, new FinishFunction(this));
        // Follows the same pattern for the category label: its invoke calls
        // jump2StoreCategoryPage2 with the receiver, which opens the category page.
        final class CategoryClickFunction extends FunctionReference implements Function0 {

            public CategoryClickFunction(StoreTopController p) {
                super(0, p);
            }

            @Override
            public final String getName() {
                return "jump2StoreCategoryPage";
            }


            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(StoreTopController.class);
            }


            @Override
            public final String getSignature() {
                return "jump2StoreCategoryPage()V";
            }

            public Object invoke() {
                jumpToCategory();
                return Unit.INSTANCE;
            }

            public final void jumpToCategory() {
                jump2StoreCategoryPage2((StoreTopController) this.receiver);
            }
        }

        ObservableExtKt.subscribeWithAction(getPresenter().categoryClicks(), this, new CategoryClickFunction(this));
    }

    /**
     * Opens the category search route from the hosting activity, then records the click with
     * GuideTracker once open has returned.
     */
    public final void jumpToStoreCategoryPage() {
        RouterBuilder builder = Routers.build("https://www.app.example/more/category/search");
        builder.open(activity);
        GuideTracker.trackCategoryClick();
    }

    /**
     * Static bridge called by CategoryClickFunction. It only forwards to the instance method on
     * the given controller.
     */
    public static final void jump2StoreCategoryPage2(StoreTopController $receiver) {
        $receiver.jumpToStoreCategoryPage();
    }

    /**
     * Static bridge called by FinishFunction. It forwards to finishActivity on the given
     * controller.
     */
    public static final void finish2(StoreTopController $receiver) {
        $receiver.finishActivity();
    }

    public final void finishActivity() {
        activity.finish();
    }

    public final XhsActivity getActivity() {
        return activity;
    }

    public final PublishSubject<Unit> getRefreshSubject() {
        return refreshSubject;
    }

    public final BehaviorSubject<StoreBubble> getStoreBubbleSubject() {
        return storeBubbleSubject;
    }

    public final BehaviorSubject<StoreTopBarState> getUpdateStoreTopUiSubject() {
        return updateStoreTopUiSubject;
    }
}
