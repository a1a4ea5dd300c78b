/*
 * Writes the store top controller's injected fields. As a Dagger MembersInjector it holds one
 * provider per field, and injectMembers pulls one value from each provider and stores it.
 * StoreTopComponent also calls the static inject methods directly, filling the same fields from
 * its memoized providers and binding the presenter separately.
 */
package app.store;

import androidx.fragment.app.Fragment;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.v2.store.entities.StoreBubble;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

import app.storefeed.entities.StoreTopBarState;

public final class StoreTopInjector implements MembersInjector<StoreTopController> {
    private final Provider<PublishSubject<Unit>> subjectProvider;

    private final Provider<BehaviorSubject<StoreTopBarState>> subjectProvider2;

    private final Provider<BehaviorSubject<StoreBubble>> subjectProvider3;

    private final Provider<XhsActivity> activityProvider;

    private final Provider<Fragment> fragmentProvider;

    /**
     * subjectProvider feeds refreshSubject, subjectProvider2 feeds the top bar state subject and
     * subjectProvider3 feeds the bubble subject. Their differing generic types stop callers from
     * passing them in the wrong order.
     */
    public StoreTopInjector(Provider<PublishSubject<Unit>> subjectProvider,
                            Provider<BehaviorSubject<StoreTopBarState>> subjectProvider2,
                            Provider<BehaviorSubject<StoreBubble>> subjectProvider3,
                            Provider<XhsActivity> activityProvider,
                            Provider<Fragment> fragmentProvider) {
        this.subjectProvider = subjectProvider;
        this.subjectProvider2 = subjectProvider2;
        this.subjectProvider3 = subjectProvider3;
        this.activityProvider = activityProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Sets only these five fields and leaves the presenter untouched. Each provider's get is
     * called once per injection, and since each call writes a separate field, the order does not
     * change the result.
     */
    @Override
    public void injectMembers(StoreTopController instance) {
        injectRefreshSubject(instance, subjectProvider.get());
        injectUpdateStoreTopUiSubject(instance, subjectProvider2.get());
        injectStoreBubbleSubject(instance, subjectProvider3.get());
        injectActivity(instance, activityProvider.get());
        injectFragment(instance, fragmentProvider.get());
    }

    /**
     * These are plain assignments with no checks, so passing null stores null, and the
     * controller's onAttach would later fail on that field.
     */
    public static void injectRefreshSubject(StoreTopController instance,
                                            PublishSubject<Unit> refreshSubject) {
        instance.refreshSubject = refreshSubject;
    }

    public static void injectUpdateStoreTopUiSubject(StoreTopController instance,
                                                     BehaviorSubject<StoreTopBarState> updateStoreTopUiSubject) {
        instance.updateStoreTopUiSubject = updateStoreTopUiSubject;
    }

    public static void injectStoreBubbleSubject(StoreTopController instance,
                                                BehaviorSubject<StoreBubble> storeBubbleSubject) {
        instance.storeBubbleSubject = storeBubbleSubject;
    }

    public static void injectActivity(StoreTopController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void injectFragment(StoreTopController instance, Fragment fragment) {
        instance.fragment = fragment;
    }
}
