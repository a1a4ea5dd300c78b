/*
 * Dagger factory for the MultiTypeAdapter from the notification module; provideAdapter throws a
 * NullPointerException with the stated message if module.adapter() returns null, and
 * NotificationComponent wraps this factory in DoubleCheck so one adapter is shared.
 */
package message.notification;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import message.notification.MsgNotificationV2Builder.Module;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
  private final Module module;

  public AdapterProvider(Module module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static AdapterProvider create(Module module) {
    return new AdapterProvider(module);
  }

  public static MultiTypeAdapter provideAdapter(Module instance) {
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
