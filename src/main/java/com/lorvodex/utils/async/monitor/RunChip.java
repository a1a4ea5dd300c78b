/*
 * An immutable record with a Parcel form. writeToParcel writes the five fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Adding
 * a field means changing both.
 */
package com.lorvodex.utils.async.monitor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One finished run of a pool task: the pool, the task name, its start and end on the
 * System.nanoTime clock and whether it failed. It travels to the statistics thread in a Message
 * bundle, hence Parcelable.
 */
public final class RunChip implements Parcelable {

    public final String poolName;
    public final String name;
    public final long startNanos;
    public final long endNanos;
    public final boolean error;

    public RunChip(String poolName, String name, long startNanos, long endNanos, boolean error) {
        this.poolName = poolName;
        this.name = name;
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.error = error;
    }

    RunChip(Parcel in) {
        this.poolName = in.readString();
        this.name = in.readString();
        this.startNanos = in.readLong();
        this.endNanos = in.readLong();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        this.error = in.readByte() != 0;
    }

    /**
     * The moment the chip is filed under: its start.
     */
    public long timestamp() {
        return startNanos;
    }

    public long durationNanos() {
        // Both ends come from the same nanoTime clock, so start 1000 and end 4500 give 3500 ns;
        // values taken in different processes can't be compared.
        return endNanos - startNanos;
    }

    public String getPoolName() {
        return poolName;
    }

    public String getName() {
        return name;
    }

    public long getStartNanos() {
        return startNanos;
    }

    public long getEndNanos() {
        return endNanos;
    }

    public boolean getError() {
        return error;
    }

    @Override
    public int describeContents() {
        // 0, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poolName);
        dest.writeString(name);
        dest.writeLong(startNanos);
        dest.writeLong(endNanos);
        dest.writeByte((byte) (error ? 1 : 0));
    }

    /**
     * Parcelable unparceling needs this public static CREATOR; newArray only sizes a RunChip
     * array.
     */
    public static final Creator<RunChip> CREATOR = new Creator<RunChip>() {
        @Override
        public RunChip createFromParcel(Parcel in) {
            return new RunChip(in);
        }

        @Override
        public RunChip[] newArray(int size) {
            return new RunChip[size];
        }
    };

    @Override
    public String toString() {
        return "RunChip(pool=" + poolName + ", name=" + name + ", start=" + startNanos + ", end=" + endNanos
                + ", error=" + error + ")";
    }
}
