/*
 * Singleton callback that stores a freshly loaded club list in the message database.
 * IndexController uses it when a club push asks for an API reload.
 */
package app.index;

import com.lorvodex.chatbase.bean.ClubBean;
import com.lorvodex.chatbase.manager.MsgDbManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClubListConsumer extends Lambda implements Function1 {

   @Override
   public Object invoke(Object value) {
      this.invoke((List) value);
      return Unit.INSTANCE;
   }

   public final void invoke(List<ClubBean> response) {
      MsgDbManager manager = MsgDbManager.Companion.getInstance();
      // With no database manager instance, the list is dropped.
      if (manager != null) {
         manager.saveClubs(response);
      }

   }

   public ClubListConsumer() {
      super(1);
   }

   static {
      INSTANCE = new ClubListConsumer();
   }

   public static final ClubListConsumer INSTANCE;
}
