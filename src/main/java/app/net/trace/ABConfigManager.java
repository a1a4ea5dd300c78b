/*
 * Through start, subscribes to the long link's "command" push topic for the life of the process
 * and turns update commands into delayed background tasks. Each command draws a random delay below
 * its max_delay and logs it. It then schedules a ConfigRefreshTask, which reloads the config
 * store, a LongLinkTask, or both through ThreadManager. CommandConsumer parses the pushes and
 * calls the static dispatchers, and CommandErrorHandler logs stream errors.
 */
package app.net.trace;

import android.annotation.SuppressLint;

import app.push.dispatch.ThreadManager;
import app.log.AppLogger;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;

import java.util.Random;

import longlink.client.LonglinkClient;
import longlink.client.PushCallback.PushData;

import org.json.JSONObject;

/**
 * ABConfigManager
 * <p>
 * Listens for commands on the long link and reloads config and experiments
 * after a random delay bounded by the command's "max_delay".
 */
public final class ABConfigManager {
    public static final ABConfigManager instance = new ABConfigManager();

    /**
     * Static entry points used by CommandConsumer; each forwards the params object to the matching
     * handler.
     */
    public static final void dispatchUpdateConfig(ABConfigManager aBConfigManager, JSONObject jSONObject) {
        aBConfigManager.onUpdateConfig(jSONObject);
    }

    public static final void dispatchUpdateExp(ABConfigManager aBConfigManager, JSONObject jSONObject) {
        aBConfigManager.onUpdateExp(jSONObject);
    }

    public static final void dispatchUpdateExpConfig(ABConfigManager aBConfigManager, JSONObject jSONObject) {
        aBConfigManager.onUpdateExpConfig(jSONObject);
    }

    public final void start() {
        subscribeCommands();
    }

    @SuppressLint("CheckResult")
    public final void scheduleConfigUpdate(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE-CONFIG:rand:");
        sb.append(i);
        AppLogger.log(sb.toString());
        ThreadManager.scheduleRunnable(new ConfigRefreshTask("update-exp"), (long) i);
    }

    public final void onUpdateConfig(JSONObject jSONObject) {
        // The delay is uniform in [0, max_delay) ms, and the default 600000 is ten minutes;
        // max_delay must be positive, because nextInt throws for zero or less and nothing is
        // scheduled.
        scheduleConfigUpdate(new Random().nextInt(jSONObject.optInt("max_delay", 60 * 1000 * 10)));
    }

    public final void subscribeCommands() {
        Observable<PushData> observePush = LonglinkClient.INSTANCE.observePush("command");
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        // ScopeProvider.UNBOUND never disposes the subscription, so commands are handled until the
        // stream itself ends.
        Object a = observePush.as(AutoDispose.autoDisposable(scopeProvider));
        ((ObservableSubscribeProxy) a).subscribe(CommandConsumer.instance, CommandErrorHandler.instance);
    }

    @SuppressLint("CheckResult")
    public final void scheduleExpUpdate(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE-EXP:rand:");
        sb.append(i);
        AppLogger.log(sb.toString());
        ThreadManager.scheduleRunnable(new LongLinkTask("update-exp"), (long) i);
    }

    public final void onUpdateExp(JSONObject jSONObject) {
        scheduleExpUpdate(new Random().nextInt(jSONObject.optInt("max_delay", 60 * 1000 * 10)));
    }

    public final void onUpdateExpConfig(JSONObject jSONObject) {
        // One draw is shared, so both tasks wait the same time; with max_delay 30000 and a draw of
        // 1200, each runs 1200 ms later.
        int nextInt = new Random().nextInt(jSONObject.optInt("max_delay", 60 * 1000 * 10));
        scheduleExpUpdate(nextInt);
        scheduleConfigUpdate(nextInt);
    }
}
