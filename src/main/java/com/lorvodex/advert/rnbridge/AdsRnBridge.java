/*
 * Registers one RN-callable method on the page's subscriber. A call logs, posts the page-shown
 * event on the app's event bus and answers the page with success.
 */
package com.lorvodex.advert.rnbridge;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.bridgecore.XYHorizonInstance;

import app.horizon.model.HorizonResult;
import app.horizon.model.HorizonStatus;
import lib.core.ads.log.AdsLog;
import lib.core.comm.bus.ServiceLocator;

/**
 * The bridge methods of the ads pages written in RN. A splash ad of type 4 or 5 opens such a page
 * over the splash screen, which waits for the page's "shown" call (event rn_ad_page_show) before it
 * closes.
 */
public final class AdsRnBridge extends XYHorizonInstance {
    public static final String METHOD_AD_PAGE_SHOW = "adPageShow";
    public static final String EVENT_AD_PAGE_SHOW = "rn_ad_page_show";

    @Override
    public XYHorizonInstance getInstance() {
        return this;
    }

    @Override
    public void horizonSubscriberRegister() {
        // Without a subscriber the method stays unregistered, and this bridge never posts the
        // shown event.
        if (getHorizonSubscriber() == null) {
            return;
        }
        getHorizonSubscriber().register(METHOD_AD_PAGE_SHOW, argModel -> {
            AdsLog.log("rn ad page show");
            ServiceLocator.post(new Event(EVENT_AD_PAGE_SHOW));
            // Success is returned unconditionally; the argument model is not read.
            return new HorizonResult(HorizonStatus.ResultCode.SUCCESS_CODE.getCode(), "success", null);
        });
    }
}
