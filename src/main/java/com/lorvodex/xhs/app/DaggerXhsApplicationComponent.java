/*
 * Wires the application-level object graph. The XhsApplicationModule factories for settings, the
 * A/B test helper, the API helper and the clock are each wrapped so that their accessor always
 * returns one shared instance. Build the component through builder() or create(). build() supplies
 * a default module when none was set, and the private constructor runs initialize once.
 */
package com.lorvodex.xhs.app;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.time.Clock;
import app.messages.AlphaSettings;
import app.net.service.ReservedHolder;
import app.settings.AppSettingsUtil;

public final class DaggerXhsApplicationComponent implements XhsApplicationComponent {
  public Provider<ReservedHolder> apiHelperProvider;

  public Provider<AlphaSettings> abTestHelperProvider;

  public Provider<AppSettingsUtil> settingsProvider;

  public Provider<Clock> clockProvider;

  private DaggerXhsApplicationComponent(XhsApplicationModule xhsApplicationModule) {
    initialize(xhsApplicationModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static XhsApplicationComponent create() {
    return builder().build();
  }

  /**
   * DoubleCheck.provider memoises each factory. The first get() creates the object, and later
   * calls from any thread return that same instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final XhsApplicationModule xhsApplicationModule) {

    this.settingsProvider =
        DoubleCheck.provider(
            XhsApplicationModule_SettingsFactory.create(xhsApplicationModule));

    this.abTestHelperProvider =
        DoubleCheck.provider(
            XhsApplicationModule_AbTestHelperFactory.create(xhsApplicationModule));

    this.apiHelperProvider =
        DoubleCheck.provider(
            XhsApplicationModule_ApiHelperFactory.create(xhsApplicationModule));

    this.clockProvider =
        DoubleCheck.provider(
            XhsApplicationModule_ClockFactory.create(xhsApplicationModule));
  }

  @Override
  public AlphaSettings abTestHelper() {
    return abTestHelperProvider.get();
  }

  @Override
  public ReservedHolder apiHelper() {
    return apiHelperProvider.get();
  }

  @Override
  public Clock clock() {
    return clockProvider.get();
  }

  @Override
  public AppSettingsUtil settings() {
    return settingsProvider.get();
  }

  public static final class Builder {
    public XhsApplicationModule xhsApplicationModule;

    private Builder() {}

    /**
     * A null module falls back to a fresh XhsApplicationModule, so create() needs no arguments.
     */
    public XhsApplicationComponent build() {
      if (xhsApplicationModule == null) {
        this.xhsApplicationModule = new XhsApplicationModule();
      }
      return new DaggerXhsApplicationComponent(xhsApplicationModule);
    }

    /**
     * A null module is rejected with a NullPointerException from Preconditions.checkNotNull. A
     * later call replaces the module set by an earlier one.
     */
    public Builder xhsApplicationModule(XhsApplicationModule xhsApplicationModule) {
      this.xhsApplicationModule = Preconditions.checkNotNull(xhsApplicationModule);
      return this;
    }
  }
}
