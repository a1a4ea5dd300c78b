/*
 * Immutable result of one TCP probe for one ip, stored by DigTask and read by DigLogBuilder.
 * Equality covers all three fields, and toString yields a line such as errno:-1,strerrno:illegal
 * ip format.,duration:-1.
 */
package app.net.dig;

import kotlin.jvm.internal.Intrinsics;

public final class TcpResult {
    public final long duration;
    public final int errno;
    public final String strerrno;

    /**
     * Parameters come as errno, strerrno, duration. strerrno must be non-null because hashCode
     * calls its hashCode.
     */
    public TcpResult(int i, String str, long j2) {
        Intrinsics.checkParameterIsNotNull(str, "strerrno");
        this.errno = i;
        this.strerrno = str;
        this.duration = j2;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final int getErrno() {
        return this.errno;
    }

    public final String getStrerrno() {
        return this.strerrno;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TcpResult) {
                TcpResult tcpResult = (TcpResult) obj;
                if (this.errno == tcpResult.errno && Intrinsics.areEqual(this.strerrno, tcpResult.strerrno) && this.duration == tcpResult.duration) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same 31-multiplier fold as IcmpResult, with the duration mixed from its two
        // 32-bit halves.
        return (((this.errno * 31) + this.strerrno.hashCode()) * 31) + ((int) (this.duration ^ (this.duration >>> 32)));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("errno:");
        sb.append(this.errno);
        sb.append(",strerrno:");
        sb.append(this.strerrno);
        sb.append(",duration:");
        sb.append(this.duration);
        return sb.toString();
    }
}
