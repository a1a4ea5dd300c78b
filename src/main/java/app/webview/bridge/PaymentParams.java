/*
 * Payment request payload of four strings: channel, order ID, business channel and business data.
 * The main constructor throws on any null argument, so every getter returns non-null. The second
 * constructor lets a caller omit channel or order ID through flag bits, putting empty strings in
 * their place before delegating.
 */
package app.webview.bridge;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentParams {
    public final String channel;
    public final String orderId;
    public final String bizChannel;
    public final String bizData;

    public final String getChannel() {
        return this.channel;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getBizChannel() {
        return this.bizChannel;
    }

    public final String getBizData() {
        return this.bizData;
    }

    public PaymentParams(String channel, String orderId, String bizChannel, String bizData) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(bizChannel, "bizChannel");
        Intrinsics.checkParameterIsNotNull(bizData, "bizData");
        this.channel = channel;
        this.orderId = orderId;
        this.bizChannel = bizChannel;
        this.bizData = bizData;
    }

    // Bit 1 of the mask defaults channel to "", bit 2 defaults orderId to ""
    public PaymentParams(String channel, String orderId, String bizChannel, String bizData, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 replaces both channel and orderId with "", and mask 2 replaces only
        // orderId. bizChannel and bizData are never defaulted, so a null there still throws.
        this((mask & 1) != 0 ? "" : channel, (mask & 2) != 0 ? "" : orderId, bizChannel, bizData);
    }
}
