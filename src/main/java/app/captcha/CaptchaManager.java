/*
 * Coordinates captcha display through one shared instance and static state. showCaptcha returns 2
 * at once for a repeat inside 5000 ms of lastCaptchaTime. Otherwise it queues the caller's
 * callback and, only while the app is in the foreground, starts CaptchaActivity with a "from"
 * extra. Queued callbacks wait in the static list until notifyCallbacks hands one result to all of
 * them and empties it. lastCaptchaTime changes only through setLastCaptchaTime.
 */
package app.captcha;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.antispam.CaptchaActivity;

import java.util.ArrayList;

import hybrid.bridge.api.host.ResultCallback;

import org.jetbrains.annotations.NotNull;

public final class CaptchaManager {

   
    public static ArrayList<ResultCallback<Integer>> callbacks = new ArrayList();

    
    public static final CaptchaManager INSTANCE = new CaptchaManager();

    /**
     * Every queued callback receives the same result. The list is then cleared, so the next
     * captcha starts with no waiters.
     */
    public final void notifyCallbacks(int result){
        for (ResultCallback<Integer> callback:callbacks) {
            callback.onResult(result);
        }
        callbacks.clear();

    }

    public static long lastCaptchaTime;

    public void setLastCaptchaTime(long lastCaptchaTime) {
        CaptchaManager.lastCaptchaTime = lastCaptchaTime;
    }

    public void showCaptcha(@NotNull Context context, String from, ResultCallback<Integer> callback) {
        // 5 秒内重复触发时直接回调 2，不再弹出验证码
        if ((SystemClock.elapsedRealtime() - lastCaptchaTime) < 5000) {
            if (callback != null) {
                callback.onResult(2);
            }
            return;
        } else if (callback != null) {
            CaptchaManager.INSTANCE.addCallback(callback);
        }
        // In the background no activity starts, but a callback added above stays queued until a
        // later notifyCallbacks.
        if (XYUtilsCenter.isForeground()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            Intent intent = new Intent(context, CaptchaActivity.class);
            intent.setFlags(268435456);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }

    public void addCallback(@NotNull ResultCallback<Integer> callback) {
        callbacks.add(callback);

    }
}
