/*
 * Groups event, membership and shipping-address data; Gson fills each field from the JSON key
 * named in its annotation.
 */
package app.note.reward;

import com.google.gson.annotations.SerializedName;

public class RewardInfo {
   @SerializedName("event")
   public EventInfo events;
   @SerializedName("redclub")
   public RedMembership redMembership;
   @SerializedName("shipping_address")
   public ShippingAddress shippingAddress;
}
