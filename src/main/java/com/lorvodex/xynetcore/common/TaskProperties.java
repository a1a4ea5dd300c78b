/*
 * Describes one network task (its type, link choice, timeout, retry policy and persistence) and
 * parcels it for a Binder call. taskId starts at -1, is the only mutable field and is changed
 * through setTaskId. It is parcelled too, so an id set before the call crosses the process
 * boundary. The masked constructor lets callers take defaults for every argument except taskType.
 * The Parcel constructor reads the seven values in the order writeToParcel writes them.
 */
package com.lorvodex.xynetcore.common;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaskProperties implements Parcelable {

    public static final Parcelable.Creator<TaskProperties> CREATOR;
    public final int taskType;
    public final boolean longLink;
    public final boolean allowRetry;
    public final boolean persistent;
    public final int retryCount;

    public final int timeoutMs;
    public int taskId;

    public TaskProperties(int taskType, boolean isLonglink,
                          int timeoutMs, boolean allowRetry,
                          boolean persistent, int retryCount) {
        // -1 stays until setTaskId changes it.
        this.taskId = -1;
        this.taskType = taskType;
        this.longLink = isLonglink;
        this.timeoutMs = timeoutMs;
        this.allowRetry = allowRetry;
        this.persistent = persistent;
        this.retryCount = retryCount;
    }

    // uses the default value for every argument whose bit is set in defaultsMask
    public TaskProperties(int taskType, boolean isLonglink,
                          int timeoutMs, boolean allowRetry,
                          boolean persistent, int retryCount,
                          int defaultsMask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: 2 gives isLonglink false, 4 gives
        // timeoutMs 30000, 8 gives allowRetry true, 0x10 gives persistent false and 0x20 gives
        // retryCount 3. No bit covers taskType. For example, mask 0x24 keeps the passed
        // isLonglink, allowRetry and persistent but uses 30000 and 3.
        this(taskType,
                (defaultsMask & 2) != 0 ? false : isLonglink,
                (defaultsMask & 4) != 0 ? 30000 : timeoutMs,
                (defaultsMask & 8) != 0 ? true : allowRetry,
                (defaultsMask & 0x10) != 0 ? false : persistent,
                (defaultsMask & 0x20) != 0 ? 3 : retryCount);
    }

    public final int getTaskId() {
        return this.taskId;
    }


    public final void setTaskId(int taskId) {
        this.taskId = taskId;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.taskType);
        parcel.writeByte(this.longLink ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.timeoutMs);
        parcel.writeByte(this.allowRetry ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.persistent ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.retryCount);
        parcel.writeInt(this.taskId);
    }

    public TaskProperties(Parcel parcel) {
        this.taskId = -1;

        this.taskType = parcel.readInt();
        this.longLink = parcel.readByte() != (byte) 0;
        this.timeoutMs = parcel.readInt();
        this.allowRetry = parcel.readByte() != (byte) 0;
        this.persistent = parcel.readByte() != (byte) 0;
        this.retryCount = parcel.readInt();
        // Overwrites the -1 set above with the id that was sent, so the received copy keeps the
        // sender's id, including -1.
        this.taskId = parcel.readInt();
    }

    public static final class Companion {
        public Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);

        CREATOR = new Parcelable.Creator<TaskProperties>() {
            @Override
            public TaskProperties createFromParcel(Parcel source) {
                return new TaskProperties(source);
            }

            @Override
            public TaskProperties[] newArray(int size) {
                return new TaskProperties[size];
            }
        };

    }
}
