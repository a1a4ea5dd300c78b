/*
 * Supplies the activity held by a PrivacyPolicyModule as a Dagger factory. The graph calls get,
 * which hands off to the static provideActivity.
 */
package app.privacy;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<AppCompatActivity> {
    public final PrivacyPolicyModule module;

    public ActivityProvider(PrivacyPolicyModule module) {
        this.module = module;
    }

    public static AppCompatActivity provideActivity(PrivacyPolicyModule instance) {
        AppCompatActivity activity = instance.getActivity();
        // A null activity from the module throws here instead of being passed on to the graph.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public static ActivityProvider create(PrivacyPolicyModule module) {
        return new ActivityProvider(module);
    }

    @Override
    public AppCompatActivity get() {
        return provideActivity(this.module);
    }
}
