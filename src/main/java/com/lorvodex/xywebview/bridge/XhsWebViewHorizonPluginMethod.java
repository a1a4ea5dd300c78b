/*
 * Horizon plugin instance that registers a "getSupportedEvents" handler on its subscriber and can
 * also build that answer itself. The answer is a success result whose "value" is a JSON array of
 * the event names "resume" and "pause". horizonSubscriberRegister does nothing when no subscriber
 * is set.
 */
package com.lorvodex.xywebview.bridge;

import com.google.gson.JsonArray;
import com.lorvodex.bridgecore.XYHorizonInstance;

import app.horizon.subscriber.HorizonSubscriber;
import app.horizon.subscriber.SupportedEventsHandler;
import app.horizon.model.ArgModel;
import app.horizon.model.HorizonResult;
import app.horizon.model.HorizonStatus;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class XhsWebViewHorizonPluginMethod extends XYHorizonInstance {
   public final XYHorizonInstance getInstance() {
      return this;
   }

   public final HorizonResult getSupportedEvents(ArgModel argModel) {
      Intrinsics.checkParameterIsNotNull(argModel, "argModel");
      JsonArray events = new JsonArray();
      events.add("resume");
      events.add("pause");
      // The result carries the SUCCESS_CODE value, the message "success", and a data map of the
      // form {"value": ["resume","pause"]}.
      return new HorizonResult(HorizonStatus.ResultCode.SUCCESS_CODE.getCode(), "success", MapsKt.mapOf(new Pair[]{TuplesKt.to("value", events)}));
   }

   public final void horizonSubscriberRegister() {
      HorizonSubscriber horizonSubscriber = this.getHorizonSubscriber();
      if (horizonSubscriber != null) {
         // Registration uses a separate SupportedEventsHandler rather than this class's
         // getSupportedEvents method.
         horizonSubscriber.register("getSupportedEvents", new SupportedEventsHandler());
      }

   }
}
