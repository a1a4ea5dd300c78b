/*
 * Factory for the list's MultiTypeAdapter, read from module.adapter() through provideAdapter(); a
 * null result throws NullPointerException. PrivacySettingsComponentImpl caches the result, so the
 * adapter injected into the controller is the one adapter() returns and the one the router
 * registers binders on.
 */
package privacysettings;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
  public final PrivacySettingsBuilder.PrivacySettingsModule module;

  public AdapterProvider(PrivacySettingsBuilder.PrivacySettingsModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static AdapterProvider create(PrivacySettingsBuilder.PrivacySettingsModule module) {
    return new AdapterProvider(module);
  }

  public static MultiTypeAdapter provideAdapter(PrivacySettingsBuilder.PrivacySettingsModule instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
