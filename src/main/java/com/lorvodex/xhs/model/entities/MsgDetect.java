/*
 * Holds message counters: a DetectYou with mention, connection and like counts, plus
 * customer-service, push and system notification summaries, all final after construction. The
 * Companion classes carry no state, and DetectYou is nested inside Companion. MsgDetect and
 * DetectYou are both Parcelable. MsgDetect writes its four parts as nested parcelables in a fixed
 * order and reads them back with each class's own class loader. The defaulting constructors take
 * one mask bit per argument: MsgDetect turns omitted parts into null, and DetectYou turns omitted
 * counters into -1.
 */
package com.lorvodex.xhs.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.entities.MessageSummary;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MsgDetect implements Parcelable {

    public final Companion.DetectYou you;
    public final MessageSummary.CustomService customer_service;
    public final MessageSummary.Notification pushNotification;
    public final MessageSummary.Notification sysNotification;

    public static final Companion Companion = new Companion(null);
    public static final Creator<MsgDetect> CREATOR = new Creator<MsgDetect>() {
        @Override
        public MsgDetect createFromParcel(Parcel source) {
            return new MsgDetect(source);
        }

        @Override
        public MsgDetect[] newArray(int size) {
            return new MsgDetect[size];
        }
    };

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            // The marker is ignored; this only delegates to the no-argument constructor.
            this();
        }

        public static final class DetectYou implements Parcelable {

            public final int mentions;
            public final int connections;
            public final int likes;

            public static final DetectYouCompanion Companion = new DetectYouCompanion(null);

            public static final Creator<DetectYou> CREATOR = new Creator<DetectYou>() {
                @Override
                public DetectYou createFromParcel(Parcel source) {
                    return new DetectYou(source);
                }

                @Override
                public DetectYou[] newArray(int size) {
                    return new DetectYou[size];
                }
            };

            public static final class DetectYouCompanion {

                public DetectYouCompanion() {
                }

                public DetectYouCompanion(DefaultConstructorMarker marker) {
                    this();
                }
            }

            public DetectYou() {
                // Mask 7 sets bits 1, 2 and 4, so the zeros passed in are replaced and all three
                // counters start at -1.
                this(0, 0, 0, 7, (DefaultConstructorMarker) null);
            }

            // Unset counters default to -1.
            public DetectYou(int mentions, int connections, int likes, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? -1 : mentions, (mask & 2) != 0 ? -1 : connections, (mask & 4) != 0 ? -1 : likes);
            }

            public int describeContents() {
                return 0;
            }

            public final int getConnections() {
                return this.connections;
            }

            public final int getLikes() {
                return this.likes;
            }

            public final int getMentions() {
                return this.mentions;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("DetectYou(mentions=");
                builder.append(this.mentions);
                builder.append(", connections=");
                builder.append(this.connections);
                builder.append(", likes=");
                builder.append(this.likes);
                builder.append(')');
                return builder.toString();
            }

            public void writeToParcel(Parcel parcel, int flags) {
                // Written in the order the Parcel constructor reads: mentions, connections, likes.
                parcel.writeInt(this.mentions);
                parcel.writeInt(this.connections);
                parcel.writeInt(this.likes);
            }

            public DetectYou(int mentions, int connections, int likes) {
                this.mentions = mentions;
                this.connections = connections;
                this.likes = likes;
            }

            public DetectYou(Parcel parcel) {
                // Java evaluates arguments left to right, so the three reads fill mentions,
                // connections and likes in the written order.
                this(parcel.readInt(), parcel.readInt(), parcel.readInt());
            }
        }

    }

    public MsgDetect() {
        // Mask 15 covers bits 1, 2, 4 and 8, so all four parts are null.
        this(null, null, null, null, 15, null);
    }

    public MsgDetect(Companion.DetectYou you, MessageSummary.CustomService customer_service, MessageSummary.Notification pushNotification, MessageSummary.Notification sysNotification, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is you, bit 2 customer_service, bit 4 pushNotification and bit 8 sysNotification.
        // A set bit replaces the argument with null.
        this((mask & 1) != 0 ? null : you, (mask & 2) != 0 ? null : customer_service, (mask & 4) != 0 ? null : pushNotification, (mask & 8) != 0 ? null : sysNotification);
    }

    public int describeContents() {
        return 0;
    }

    public final MessageSummary.CustomService getCustomer_service() {
        return this.customer_service;
    }

    public final MessageSummary.Notification getPushNotification() {
        return this.pushNotification;
    }

    public final MessageSummary.Notification getSysNotification() {
        return this.sysNotification;
    }

    public final Companion.DetectYou getYou() {
        return this.you;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MsgDetect(you=");
        // StringBuilder prints a null part as "null", so a default instance shows four nulls.
        builder.append(this.you);
        builder.append(", customer_service=");
        builder.append(this.customer_service);
        builder.append(", pushNotification=");
        builder.append(this.pushNotification);
        builder.append(", sysNotification=");
        builder.append(this.sysNotification);
        builder.append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records a null part as null, and readParcelable returns null for it.
        // This lets a default MsgDetect round-trip with all parts empty.
        parcel.writeParcelable(this.you, 0);
        parcel.writeParcelable(this.customer_service, 0);
        parcel.writeParcelable(this.pushNotification, 0);
        parcel.writeParcelable(this.sysNotification, 0);
    }

    public MsgDetect(Companion.DetectYou you, MessageSummary.CustomService customer_service, MessageSummary.Notification pushNotification, MessageSummary.Notification sysNotification) {
        this.you = you;
        this.customer_service = customer_service;
        this.pushNotification = pushNotification;
        this.sysNotification = sysNotification;
    }

    public MsgDetect(Parcel parcel) {
        // Reads follow the write order. pushNotification and sysNotification share a type, so
        // swapping their order on one side would exchange them silently instead of failing.
        this((Companion.DetectYou) parcel.readParcelable(Companion.DetectYou.class.getClassLoader()), (MessageSummary.CustomService) parcel.readParcelable(MessageSummary.CustomService.class.getClassLoader()), (MessageSummary.Notification) parcel.readParcelable(MessageSummary.Notification.class.getClassLoader()), (MessageSummary.Notification) parcel.readParcelable(MessageSummary.Notification.class.getClassLoader()));
    }
}
