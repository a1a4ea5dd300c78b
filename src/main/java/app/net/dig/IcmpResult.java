/*
 * Immutable result of one ICMP probe for one ip, filled by DigTask from the probe or with
 * sentinels and read field by field by DigLogBuilder. Equality compares all five fields. toString
 * gives a flat line used in the dig log, in the shape type:0,code:0,duration:12,errno:0,strerrno:
 * with the actual values in place.
 */
package app.net.dig;

import kotlin.jvm.internal.Intrinsics;

public final class IcmpResult {
    public final int code;
    public final long duration;
    public final int errno;
    public final int type;
    public final String strerrno;

    /**
     * Parameters arrive as type, code, duration, errno, strerrno, which differs from the field
     * declaration order. strerrno must be non-null, and hashCode relies on that.
     */
    public IcmpResult(int i, int i2, long j2, int i3, String str) {
        Intrinsics.checkParameterIsNotNull(str, "strerrno");
        this.type = i;
        this.code = i2;
        this.duration = j2;
        this.errno = i3;
        this.strerrno = str;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final int getErrno() {
        return this.errno;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getType() {
        return this.type;
    }

    public final String getStrerrno() {
        return this.strerrno;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IcmpResult) {
                IcmpResult icmpResult = (IcmpResult) obj;
                if (this.type == icmpResult.type && this.code == icmpResult.code && this.duration == icmpResult.duration && this.errno == icmpResult.errno && Intrinsics.areEqual(this.strerrno, icmpResult.strerrno)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the long duration by xoring its high and low 32 bits, the same mix Long.hashCode
        // uses.
        return (((((((this.type * 31) + this.code) * 31) + ((int) (this.duration ^ (this.duration >>> 32)))) * 31) + this.errno) * 31) + this.strerrno.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("type:");
        sb.append(this.type);
        sb.append(",code:");
        sb.append(this.code);
        sb.append(",duration:");
        sb.append(this.duration);
        sb.append(",errno:");
        sb.append(this.errno);
        sb.append(",strerrno:");
        sb.append(this.strerrno);
        return sb.toString();
    }
}
