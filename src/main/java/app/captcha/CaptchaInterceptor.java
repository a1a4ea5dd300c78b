/*
 * Watches every HTTP response that passes through the OkHttp chain. When the status is 461 and
 * XYUtilsCenter can supply an Application, it asks CaptchaManager to show the captcha with source
 * "native" and no callback.
 */
package app.captcha;

import android.app.Application;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 响应码为 461 时弹出验证码
 */
public final class CaptchaInterceptor implements Interceptor {
    static {
        new CaptchaInterceptorCompanion(null);
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        // The request is always forwarded first, so the captcha can only be triggered after the
        // server has answered.
        Response response = chain.proceed(chain.request());
        if (response.code() == 461 && XYUtilsCenter.getApplication() != null) {
            Application application = XYUtilsCenter.getApplication();
            if (application != null)
                CaptchaManager.INSTANCE.showCaptcha(application, "native", null);
        }
        // The 461 response is still handed back unchanged, so callers see the error as well as the
        // captcha.
        return response;
    }

    public static final class CaptchaInterceptorCompanion {
        public CaptchaInterceptorCompanion() {

        }

        public CaptchaInterceptorCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
