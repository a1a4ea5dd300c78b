/*
 * Reports whether the push switch is on by reading an Integer flag from the app's config store.
 */
package app.notification;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.config.ConfigStore;
import app.config.ConfigStoreProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PushSwitch {
   public static final PushSwitch INSTANCE;

   static {
      PushSwitch pushSwitch = new PushSwitch();
      INSTANCE = pushSwitch;
   }

   public final boolean isJPushEnabled() {
      ConfigStore store = ConfigStoreProvider.getConfigStore();
      // The TypeToken subclass tells the store to read the value as an Integer.
      Type type = ((TypeToken)new IntegerTypeToken()).getType();
      Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {}.type");
      boolean enabled;
      // A missing flag defaults to 0, which means enabled; any non-zero value, such as 1 or -1,
      // turns the switch off.
      if (((Number)store.getValue("android_miui12_forbid_jpush", type, 0)).intValue() == 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
