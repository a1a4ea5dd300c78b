/*
 * Assembles the notification page's dependencies from a MsgNotificationV2Builder.Module and
 * injects them into a controller or a MsgNotificationPresenter. Construction goes through the
 * nested builder, whose build checks that both a module and a dependency were set; the constructor
 * then runs initialize, which wraps one factory per module method in DoubleCheck. The accessors
 * and inject methods only read those providers, so each module method is called at most once per
 * component and all consumers share its result.
 */
package message.notification;

import app.framework.ControllerBinder;
import app.message.notification.MsgNotificationPresenter;
import app.message.notification.PageMembersInjector;
import app.message.service.MessageApiImpl;
import app.notification.binder.EndItemBinder;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import message.notification.MsgNotificationV2Builder.Component;
import message.notification.MsgNotificationV2Builder.Dependency;
import message.notification.MsgNotificationV2Builder.Module;

public final class NotificationComponent implements Component {
  /**
   * Each provider field is set once in initialize to a DoubleCheck wrapper, so every get after the
   * first returns the same cached object.
   */
  public Provider<MsgNotificationV2Presenter> presenterProvider;

  public Provider<XhsActivity> activityProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<EndItemBinder> modelProvider;

  public Provider<String> stringProvider;

  public Provider<Integer> intProvider;

  public Provider<MsgNotificationPresenter> repositoryProvider;

  public Provider<MessageApiImpl> configProvider;

  public NotificationComponent(Module module, Dependency dependencyParam) {

    initialize(module, dependencyParam);
  }

  public static NotificationComponentBuilder builder() {
    return new NotificationComponentBuilder();
  }

  @Override
  public String getString() {
    // getString and getNotificationType both read stringProvider, so they return the same cached
    // notification type string.
    return stringProvider.get();
  }

  public final void initialize(final Module module, final Dependency dependencyParam) {
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(module));

    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(module));

    this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(module));

    this.modelProvider = DoubleCheck.provider(ModelProvider.create(module));

    this.stringProvider = DoubleCheck.provider(StringProvider.create(module));

    this.intProvider = DoubleCheck.provider(IntProvider.create(module));

    this.repositoryProvider = DoubleCheck.provider(RepositoryProvider.create(module));

    this.configProvider = DoubleCheck.provider(ConfigProvider.create(module));
  }

  @Override
  public void inject(MsgNotificationV2Controller msgNotificationV2Controller) {
    injectMembers(msgNotificationV2Controller);
  }

  @Override
  public void inject(MsgNotificationPresenter msgNotificationPresenter) {
    injectRepository(msgNotificationPresenter);
  }

  /**
   * Returns the activity.
   */
  @Override
  public String getNotificationType() {
    return stringProvider.get();
  }

  @Override
  public XhsActivity activity() {
    return activityProvider.get();
  }

  public final MsgNotificationPresenter injectRepository(MsgNotificationPresenter instance) {
    // Gives the presenter the MessageApiImpl from the module's provideTracker and the notification
    // type string as its name.
    PageMembersInjector.setPageConfig(instance, configProvider.get());
    PageMembersInjector.setName(instance, stringProvider.get());
    return instance;
  }

  public final MsgNotificationV2Controller injectMembers(MsgNotificationV2Controller instance) {
    // Because every value comes from a memoized provider, injecting two controllers gives them the
    // same presenter, adapter and activity instances.
    ControllerBinder.bind(instance, presenterProvider.get());
    MsgNotificationV2ControllerInjector.setActivity(instance, activityProvider.get());
    MsgNotificationV2ControllerInjector.setAdapter(instance, adapterProvider.get());
    MsgNotificationV2ControllerInjector.setLoadMoreBinder(instance, modelProvider.get());
    MsgNotificationV2ControllerInjector.setNotificationType(instance, stringProvider.get());
    // The page receives the module's getUnreadCount value via IntProvider.
    MsgNotificationV2ControllerInjector.setPage(instance, intProvider.get());
    MsgNotificationV2ControllerInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static final class NotificationComponentBuilder {
    public Module module;

    private Dependency dependency;

    public NotificationComponentBuilder() {
    }

    public NotificationComponentBuilder setModule(Module module) {
      // Setters reject null at once through checkNotNull; build then rejects any setter never
      // called, naming the missing class in the exception.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public NotificationComponentBuilder setDependency(Dependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Component build() {
      Preconditions.checkBuilderRequirement(module, Module.class);
      Preconditions.checkBuilderRequirement(dependency, Dependency.class);
      return new NotificationComponent(module, dependency);
    }
  }
}
