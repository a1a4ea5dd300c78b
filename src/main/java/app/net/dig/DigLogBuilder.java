/*
 * Copies one ip's ICMP and TCP probe results into a Telemetry builder for the APM event sent per
 * ip. Either result may be null, and each field then falls back to a sentinel: 255 for ICMP code
 * and type, -1 for errno and durations, and an empty string for the error texts. invoke lets the
 * object be passed as a one-argument Kotlin function that returns Unit.
 */
package app.net.dig;

import app.proto.Telemetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DigLogBuilder extends Lambda<Unit> implements Function1<Telemetry.Builder, Unit> {
    public final IcmpResult icmpResult;
    public final TcpResult tcpResult;

    public DigLogBuilder(IcmpResult icmpResult2, TcpResult tcpResult2) {
        // Arity 1 matches the single Telemetry.Builder argument of invoke.
        super(1);
        this.icmpResult = icmpResult2;
        this.tcpResult = tcpResult2;
    }

    /**
     * Field mapping: ICMP code goes to quality, type to signal, errno to rank, strerrno to title
     * and duration to timestamp; TCP duration goes to updatedAt, errno to level and strerrno to
     * description.
     */
    public final void fillLogEvent(Telemetry.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setSequence(62);
        IcmpResult icmpResult2 = this.icmpResult;
        int i = 255;
        int i2;
        if (icmpResult2 != null) {
            i2 = icmpResult2.getCode();
        } else {
            i2 = 255;
        }
        builder.setQuality(i2);
        IcmpResult icmpResult3 = this.icmpResult;
        if (icmpResult3 != null) {
            i = icmpResult3.getType();
        }
        builder.setSignal(i);
        IcmpResult icmpResult4 = this.icmpResult;
        builder.setRank(icmpResult4 != null ? icmpResult4.getErrno() : -1);
        IcmpResult icmpResult5 = this.icmpResult;
        String strerrno;
        if (icmpResult5 == null || (strerrno = icmpResult5.getStrerrno()) == null) {
            strerrno = "";
        }
        builder.setTitle(strerrno);
        IcmpResult icmpResult6 = this.icmpResult;
        builder.setTimestamp(icmpResult6 != null ? icmpResult6.getDuration() : -1);
        TcpResult tcpResult2 = this.tcpResult;
        builder.setUpdatedAt(tcpResult2 != null ? tcpResult2.getDuration() : -1);
        TcpResult tcpResult3 = this.tcpResult;
        builder.setLevel(tcpResult3 != null ? tcpResult3.getErrno() : -1);
        TcpResult tcpResult4 = this.tcpResult;
        String tcpStrerrno;
        if (tcpResult4 == null || (tcpStrerrno = tcpResult4.getStrerrno()) == null) {
            tcpStrerrno = "";
        }
        builder.setDescription(tcpStrerrno);
    }

    @Override // p.z.b.Function1
    public Unit invoke(Telemetry.Builder builder) {
        fillLogEvent(builder);
        return Unit.INSTANCE;
    }
}
