/*
 * Carries a notification-authorization trigger type and description as a Parcelable value object,
 * with equals and hashCode based on both fields. Construction routes through a defaults
 * constructor whose bit mask substitutes trigger_type_other and an empty description. An int-keyed
 * constructor maps codes 51, 52, 98 and 99 to trigger strings. writeToParcel and ParcelCreator
 * must keep the same field order: triggerType, then desc.
 */
package com.lorvodex.xhs.notification;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAuthorizationEvent implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public String triggerType;
    public String desc;

    public int describeContents() {
        return 0;
    }

    public NotificationAuthorizationEvent() {
        // Mask 3 sets both bits, so the no-arg form gives triggerType trigger_type_other and an
        // empty desc.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getTriggerType() {
        return this.triggerType;
    }

    public NotificationAuthorizationEvent(String triggerType, String desc) {
        this.triggerType = triggerType;
        this.desc = desc;
    }

    public NotificationAuthorizationEvent(String triggerType, String desc, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the given triggerType and bit 2 replaces the given desc. For example,
        // mask 2 keeps the caller's triggerType but forces desc to the empty string.
        this((defaultsMask & 1) != 0 ? "trigger_type_other" : triggerType, (defaultsMask & 2) != 0 ? "" : desc);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: createFromParcel reads the two strings back in this same sequence.
        parcel.writeString(this.triggerType);
        parcel.writeString(this.desc);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationAuthorizationEvent) {
                NotificationAuthorizationEvent other = (NotificationAuthorizationEvent) obj;
                if (Intrinsics.areEqual((Object) this.triggerType, (Object) other.triggerType) && Intrinsics.areEqual((Object) this.desc, (Object) other.desc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String triggerType = this.triggerType;
        int descHash = 0;
        // A null field contributes 0, so the result is 31 times the triggerType hash plus the desc
        // hash.
        int hashCode = (triggerType != null ? triggerType.hashCode() : 0) * 31;
        String desc = this.desc;
        if (desc != null) {
            descHash = desc.hashCode();
        }
        return hashCode + descHash;
    }

    @Override
    public String toString() {
        return "NotificationAuthorizationEvent(triggerType=" + this.triggerType + ", desc=" + this.desc + ")";
    }

    public NotificationAuthorizationEvent(int type, String description) {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
        // The defaults are applied first and then overwritten. Code 51 gives trigger_type_wish, 52
        // gives trigger_type_order, 98 gives trigger_type_force_notice and 99 gives
        // trigger_type_other. Any other code gives an empty string, not the default.
        this.triggerType = type != 51 ? type != 52 ? type != 98 ? type != 99 ? "" : "trigger_type_other" : "trigger_type_force_notice" : "trigger_type_order" : "trigger_type_wish";
        this.desc = description;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int size) {
            return new NotificationAuthorizationEvent[size];
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes triggerType
            // and the second becomes desc, matching writeToParcel.
            return new NotificationAuthorizationEvent(in.readString(), in.readString());
        }
    }
}
