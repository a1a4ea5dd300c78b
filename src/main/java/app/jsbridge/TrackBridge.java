package app.jsbridge;

import com.google.gson.JsonObject;

import lib.core.emitter.XYEmitterManager;
import app.notification.style.ToastUtils;
import app.tracker.ShareEventType;
import app.tracker.ShareSheetBuilder;
import lib.core.validation.view.TrackerSourceType;
import app.track.TrackerAgent;
import app.util.Base64Codec;
import app.webview.WebBridgeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackBridge {
    public final void sendEmitterPayload(String str) {

        if (str != null && XYEmitterManager.getInstance().getHybridEmitter() != null) {
            XYEmitterManager.getInstance().getHybridEmitter().emit(Base64Codec.decode(str), "");
        }
    }
    public final void showTrack(String s, boolean z) {
        Intrinsics.checkParameterIsNotNull(s, "content");
        if (z) {
            TrackerAgent.Companion.getTracker().track(s, TrackerSourceType.TYPE_H5.getDisplayName());
        }
        if (Intrinsics.areEqual((Object)s, (Object)"test")) {
            StringBuilder sb = new StringBuilder();
            sb.append("测试 bridge showTrack ");
            sb.append(s);
            ToastUtils.showToast(sb.toString());
        }

    }

    public final void getCommonParams(Function1<? super JsonObject, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "callback");
        JsonObject resultJson = WebBridgeHelper.INSTANCE.getResultJson();
        function1.invoke(resultJson);
    }

    public final void reportBase64Apm(String base64String) {
        if (base64String == null) {
            return;
        }
        ShareSheetBuilder shareBuilder = new ShareSheetBuilder();
        shareBuilder.setEventType(ShareEventType.EVENT_TYPE_HYBRID);
        byte[] decode = Base64Codec.decode(base64String);
        Intrinsics.checkExpressionValueIsNotNull((Object)decode, "Base64.decode(base64String)");
        shareBuilder.setData(decode);
        shareBuilder.show();
    }

    public final void reportH5Apm(String str) {
        TrackerAgent.Companion.getTracker().track("H5_APM", str, TrackerSourceType.TYPE_H5.getDisplayName());
    }
}
