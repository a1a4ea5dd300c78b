/*
 * An immutable order record that Gson maps to and from JSON using the snake_case keys given in its
 * annotations. It has value-based equals, hashCode and toString over all six fields. A second
 * constructor takes a default mask and fills clientSource with "APP" when the matching bit is set.
 */
package pay.order;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderInfo {
    /**
     * Gson reads and writes each field under the key in its annotation, not its Java name, so
     * renaming a field leaves its JSON key unchanged.
     */
    @SerializedName("oid")
    public final String orderId;
    @SerializedName("method")
    public final String type;
    @SerializedName("order_channel")
    public final String orderChannel;
    @SerializedName("payment_type")
    public final int paymentType;
    @SerializedName("biz_data")
    public final String bizData;
    @SerializedName("clientsource")
    public final String clientSource;

    public OrderInfo(String orderId, String type, String orderChannel, int paymentType, String bizData, String clientSource) {
        this.orderId = orderId;
        this.type = type;
        this.orderChannel = orderChannel;
        this.paymentType = paymentType;
        this.bizData = bizData;
        this.clientSource = clientSource;
    }

    // clientSource falls back to "APP" when bit 0x20 of the mask is set
    public OrderInfo(String orderId, String type, String orderChannel, int paymentType, String bizData, String clientSource, int defaultMask, DefaultConstructorMarker marker) {
        this(orderId, type, orderChannel, paymentType, bizData, (defaultMask & 32) != 0 ? "APP" : clientSource);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for the same reference and false for anything that is not an OrderInfo.
        // Otherwise all six fields must match, with Intrinsics.areEqual doing null-safe
        // comparison, so two null fields count as equal.
        if (this != obj) {
            if (obj instanceof OrderInfo) {
                OrderInfo orderInfo = (OrderInfo) obj;
                if (Intrinsics.areEqual((Object) this.orderId, (Object) orderInfo.orderId) && Intrinsics.areEqual((Object) this.type, (Object) orderInfo.type) && Intrinsics.areEqual((Object) this.orderChannel, (Object) orderInfo.orderChannel)) {
                    if (!(this.paymentType == orderInfo.paymentType) || !Intrinsics.areEqual((Object) this.bizData, (Object) orderInfo.bizData) || !Intrinsics.areEqual((Object) this.clientSource, (Object) orderInfo.clientSource)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String orderIdValue = this.orderId;
        int clientSourceHash = 0;
        // Combines the fields in declaration order with the usual multiply-by-31 scheme, and a
        // null field adds 0. For example, all strings null and paymentType 3 gives 0, 0, then
        // (0*31+3)*31 = 93, then 93*31 = 2883.
        int hashCode = (orderIdValue != null ? orderIdValue.hashCode() : 0) * 31;
        String typeValue = this.type;
        int hashCode2 = (hashCode + (typeValue != null ? typeValue.hashCode() : 0)) * 31;
        String orderChannelValue = this.orderChannel;
        int hashCode3 = (((hashCode2 + (orderChannelValue != null ? orderChannelValue.hashCode() : 0)) * 31) + this.paymentType) * 31;
        String bizDataValue = this.bizData;
        int hashCode4 = (hashCode3 + (bizDataValue != null ? bizDataValue.hashCode() : 0)) * 31;
        String clientSourceValue = this.clientSource;
        if (clientSourceValue != null) {
            clientSourceHash = clientSourceValue.hashCode();
        }
        // Covers the same six fields as equals, so equal objects always produce equal hashes.
        return hashCode4 + clientSourceHash;
    }

    @Override
    public String toString() {
        // Prints every field, including bizData, in the form OrderInfo(orderId=..., ...,
        // clientSource=...).
        StringBuilder builder = new StringBuilder();
        builder.append("OrderInfo(orderId=");
        builder.append(this.orderId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", orderChannel=");
        builder.append(this.orderChannel);
        builder.append(", paymentType=");
        builder.append(this.paymentType);
        builder.append(", bizData=");
        builder.append(this.bizData);
        builder.append(", clientSource=");
        builder.append(this.clientSource);
        builder.append(")");
        return builder.toString();
    }
}
