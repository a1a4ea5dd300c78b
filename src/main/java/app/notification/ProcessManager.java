/*
 * Sorts the current process into a type and looks up this app's running processes by name and pid.
 * One shared ProcessManager lives in ProcessManagerHolder and is reached through getInstance or
 * the Companion. Its type starts as MainProcess and changes only through initProcessType. The
 * Companion asks ActivityManager for running processes and keeps those whose name begins with the
 * package name; getCurrentProcessName then picks the entry whose pid equals this process's pid.
 * getProcesses and getProcessPids both return that same name-to-pid map.
 */
package app.notification;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.CurrentProcess;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProcessManager {
   public static final ProcessManager.Companion Companion = new ProcessManager.Companion((DefaultConstructorMarker)null);
   /**
    * Set by initProcessType, even when the type is left unchanged; until then it is null.
    */
   public String processName;
   /**
    * Until initProcessType has run, isMainProcess reports true.
    */
   public ProcessManager.ProcessType processType;

   static {
      String simpleName = ProcessManager.class.getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull(simpleName, "ProcessManager::class.java.simpleName");
   }

   public ProcessManager() {
      this.processType = ProcessManager.ProcessType.MainProcess;
   }

   /**
    * Used by ProcessManagerHolder to build the shared instance; it only delegates to the default
    * constructor.
    */
   public ProcessManager(DefaultConstructorMarker marker) {
      this();
   }

   public final ProcessManager.ProcessType getProcessType() {
      return this.processType;
   }

   /**
    * Call this before relying on getProcessType or isMainProcess. Example: with main name "app", a
    * current name of "app" gives MainProcess, "app:swan1" gives SwanProcess and "app:push" gives
    * OtherProcess.
    */
   public final void initProcessType(String mainProcessName) {
      Intrinsics.checkParameterIsNotNull(mainProcessName, "mainProcessName");
      this.processName = CurrentProcess.getProcessName();
      // If either name is null or empty, TextUtils.isEmpty is true and the previous type stays in
      // place.
      if (!TextUtils.isEmpty(this.processName) && !TextUtils.isEmpty(mainProcessName)) {
         ProcessManager.ProcessType type;
         // Exact equality is checked first, so a main process whose name happens to contain "swan"
         // is still typed MainProcess.
         if (Intrinsics.areEqual((Object)mainProcessName, (Object)this.processName)) {
            type = ProcessManager.ProcessType.MainProcess;
         } else {
            String currentName = this.processName;
            if (currentName == null) {
               Intrinsics.throwNpe();
            }

            // The match is case-sensitive, so a name containing "Swan" falls through to
            // OtherProcess.
            if (StringsKt.contains((CharSequence)currentName, (CharSequence)"swan", false)) {
               type = ProcessManager.ProcessType.SwanProcess;
            } else {
               type = ProcessManager.ProcessType.OtherProcess;
            }
         }

         this.processType = type;
      }
   }

   public final boolean isMainProcess() {
      return this.processType == ProcessManager.ProcessType.MainProcess;
   }

   public static enum ProcessType {
      MainProcess,
      SwanProcess,
      OtherProcess;
   }

   public static final class ProcessManagerHolder {
      public static final ProcessManager.ProcessManagerHolder INSTANCE = new ProcessManager.ProcessManagerHolder();
      /**
       * Created once when the holder class is initialized; getInstance, Companion.getManager and
       * Companion.getInstance all return this same object.
       */
      public static final ProcessManager manager = new ProcessManager((DefaultConstructorMarker)null);

      public ProcessManagerHolder() {
      }

      public final ProcessManager getManager() {
         return manager;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Maps name to pid for the running processes whose name starts with this app's package name.
      public final Map<String, Integer> getCurrentProcess(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         // "activity" is the ACTIVITY_SERVICE key; if no manager comes back, an empty map is
         // returned further down.
         ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
         Map result;
         if (activityManager != null) {
            Iterable runningProcesses = activityManager.getRunningAppProcesses();
            Intrinsics.checkExpressionValueIsNotNull(runningProcesses, "activityManager.runningAppProcesses");
            Collection ownProcesses = (Collection)(new ArrayList());
            Iterator iterator = runningProcesses.iterator();

            String processName;
            String packageName;
            // The inner do-while skips processes whose name does not start with the package name
            // and adds each match; once the iterator runs out, the matches are copied into the map
            // and returned.
            while(true) {
               ActivityManager.RunningAppProcessInfo info;
               do {
                  if (!iterator.hasNext()) {
                     Map processes = (Map)(new HashMap());
                     iterator = ((Iterable)((ArrayList)ownProcesses)).iterator();

                     while(iterator.hasNext()) {
                        info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                        processName = info.processName;
                        Intrinsics.checkExpressionValueIsNotNull(processName, "it.processName");
                        // Entries are keyed by name, so if two processes share a name, the later
                        // one's pid replaces the earlier one.
                        processes.put(processName, info.pid);
                     }

                     result = processes;
                     return result;
                  }

                  info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                  processName = info.processName;
                  Intrinsics.checkExpressionValueIsNotNull(processName, "it.processName");
                  packageName = context.getPackageName();
                  Intrinsics.checkExpressionValueIsNotNull(packageName, "context.packageName");
               } while(!StringsKt.startsWith(processName, packageName, false));

               ownProcesses.add(info);
            }
         } else {
            result = (Map)(new HashMap());
            return result;
         }
      }

      /**
       * Returns null when no listed process has this pid, for example when this process's name
       * does not start with the package name.
       */
      public final String getCurrentProcessName(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         int myPid = android.os.Process.myPid();
         Map processes = this.getCurrentProcess(context);
         Map matching = (Map)(new LinkedHashMap());
         Iterator entries = processes.entrySet().iterator();

         while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            // Values are boxed Integers from the map and are compared with the pid as ints.
            int pid = ((Number)entry.getValue()).intValue();
            boolean isCurrent;
            if (pid == myPid) {
               isCurrent = true;
            } else {
               isCurrent = false;
            }

            if (isCurrent) {
               matching.put(entry.getKey(), entry.getValue());
            }
         }

         Collection names = (Collection)(new ArrayList(matching.size()));
         Iterator matchingEntries = matching.entrySet().iterator();

         while(matchingEntries.hasNext()) {
            names.add((String)((Map.Entry)matchingEntries.next()).getKey());
         }

         // If several names share this pid, the one returned follows the HashMap's iteration
         // order, which is not defined.
         return (String)CollectionsKt.firstOrNull((List)names);
      }

      public final ProcessManager getManager() {
         return ProcessManager.ProcessManagerHolder.INSTANCE.getManager();
      }

      public final ProcessManager getInstance() {
         return getManager();
      }
   }

   public static ProcessManager getInstance() {
      return ProcessManager.ProcessManagerHolder.manager;
   }

   /**
    * Reads the shared instance's type, which is MainProcess unless initProcessType changed it.
    */
   public static ProcessManager.ProcessType requireProcessType() {
      return getInstance().getProcessType();
   }

   public static String getCurrentProcessName(Context context) {
      return Companion.getCurrentProcessName(context);
   }

   /**
    * This app's running processes, name to pid.
    */
   public static Map<String, Integer> getProcesses(Context context) {
      return Companion.getCurrentProcess(context);
   }

   public static Map<String, Integer> getProcessPids(Context context) {
      return Companion.getCurrentProcess(context);
   }
}
