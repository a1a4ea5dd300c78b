/*
 * Assembles the store top screen's object graph from a StoreNewHolder module. Each provider
 * factory is wrapped so its value is created once per component, then handed out both through the
 * accessor methods and to StoreTopController through inject. Builder collects the module and a
 * StoreDependency, and build refuses to continue unless both were set. Because the accessors and
 * the controller read the same memoized providers, the subjects another consumer obtains are the
 * same instances the controller publishes to and reads from.
 */
package app.store;

import androidx.fragment.app.Fragment;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.v2.store.entities.StoreBubble;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.storefeed.entities.StoreTopBarState;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class StoreTopComponent implements StoreBuilder.StoreComponent {
    public Provider<PublishSubject<Unit>> refreshSubjectProvider;

    public Provider<BehaviorSubject<StoreTopBarState>> updateStoreTopUiSubjectProvider;

    public Provider<BehaviorSubject<StoreBubble>> storeBubbleSubjectProvider;

    public Provider<XhsActivity> activityProvider;

    public Provider<StoreTopPresenter> presenterProvider2;

    public Provider<Fragment> fragmentProvider;

    public StoreTopComponent(StoreBuilder.StoreNewHolder storeTopModule, StoreBuilder.StoreDependency depsModule) {

        initialize(storeTopModule, depsModule);
    }

    public static StoreTopComponent.Builder builder() {
        return new StoreTopComponent.Builder();
    }

    /**
     * DoubleCheck.provider caches the first get result, so each module factory method runs at most
     * once per component. That first run happens lazily on the first request, not here.
     */
    public final void initialize(final StoreBuilder.StoreNewHolder storeTopModule, final StoreBuilder.StoreDependency depsModule) {
        this.presenterProvider2 = DoubleCheck.provider(PresenterProvider.create(storeTopModule));
        this.activityProvider = DoubleCheck.provider(ActivityProvider.create(storeTopModule));
        this.fragmentProvider = DoubleCheck.provider(FragmentProvider.create(storeTopModule));
        this.updateStoreTopUiSubjectProvider = DoubleCheck.provider(UpdateStoreTopUiSubjectProvider.create(storeTopModule));
        this.storeBubbleSubjectProvider = DoubleCheck.provider(StoreBubbleSubjectProvider.create(storeTopModule));
        this.refreshSubjectProvider = DoubleCheck.provider(RefreshSubjectProvider.create(storeTopModule));
    }

    public XhsActivity activity() {
        return activityProvider.get();
    }

    public BehaviorSubject<StoreBubble> storeBubbleSubject() {
        return storeBubbleSubjectProvider.get();
    }

    public PublishSubject<Unit> refreshSubject() {
        return refreshSubjectProvider.get();
    }

    public BehaviorSubject<StoreTopBarState> updateStoreTopUiSubject() {
        return updateStoreTopUiSubjectProvider.get();
    }

    public Fragment fragment() {
        return fragmentProvider.get();
    }

    /**
     * Returns the same memoized subject as updateStoreTopUiSubject.
     */
    public BehaviorSubject<StoreTopBarState> observeTopBarUiSubject() {
        return updateStoreTopUiSubject();
    }

    /**
     * Returns the same memoized subject as storeBubbleSubject.
     */
    public BehaviorSubject<StoreBubble> observeBubbleSubject() {
        return storeBubbleSubject();
    }

    @Override
    public void inject(StoreTopController controller) {
        injectMembers(controller);
    }

    /**
     * Binds the presenter first through ControllerBinder, then writes the activity, the fragment
     * and the three subjects into the controller's public fields. onAttach dereferences these
     * fields and the presenter, so this must run before the controller is attached, or attach
     * fails on a null reference.
     */
    public final StoreTopController injectMembers(StoreTopController instance) {
        ControllerBinder.bindPresenter(instance, presenterProvider2.get());
        StoreTopInjector.injectActivity(instance, activityProvider.get());
        StoreTopInjector.injectFragment(instance, fragmentProvider.get());
        StoreTopInjector.injectUpdateStoreTopUiSubject(instance, updateStoreTopUiSubjectProvider.get());
        StoreTopInjector.injectStoreBubbleSubject(instance, storeBubbleSubjectProvider.get());
        StoreTopInjector.injectRefreshSubject(instance, refreshSubjectProvider.get());
        return instance;
    }

    public static final class Builder {
        public StoreBuilder.StoreNewHolder storeTopModule;

        public StoreBuilder.StoreDependency depsModule;

        public Builder() {
        }

        /**
         * Rejects null immediately with a NullPointerException, so build can only fail for a
         * setter that was never called.
         */
        public Builder setModule(StoreBuilder.StoreNewHolder module) {
            this.storeTopModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDeps(StoreBuilder.StoreDependency depsModule) {
            this.depsModule = Preconditions.checkNotNull(depsModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming the missing class. For
         * example, calling setModule alone and then build fails on StoreDependency.
         */
        public StoreBuilder.StoreComponent build() {
            Preconditions.checkBuilderRequirement(storeTopModule, StoreBuilder.StoreNewHolder.class);
            Preconditions.checkBuilderRequirement(depsModule, StoreBuilder.StoreDependency.class);
            return new StoreTopComponent(storeTopModule, depsModule);
        }
    }
}
