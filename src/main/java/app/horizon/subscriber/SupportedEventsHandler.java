/*
 * Relies on the subscriber having set the call's target. The cast throws ClassCastException when
 * the target is another type, and a null target fails on the method call.
 */
package app.horizon.subscriber;

import com.lorvodex.xywebview.bridge.XhsWebViewHorizonPluginMethod;

import app.horizon.model.ArgModel;
import app.horizon.model.HorizonResult;
import kotlin.jvm.functions.Function1;

/**
 * Handler of "getSupportedEvents": answers with the events of the web view plugin it is called on.
 */
public final class SupportedEventsHandler implements Function1<ArgModel, HorizonResult> {
    @Override
    public HorizonResult invoke(ArgModel argModel) {
        return ((XhsWebViewHorizonPluginMethod) argModel.getTarget()).getSupportedEvents(argModel);
    }
}
