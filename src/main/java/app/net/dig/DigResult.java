/*
 * Immutable holder for one diagnosis run: two maps from an ip string to that ip's TCP and ICMP
 * result, which the consumer reads with one lookup per ip. Equality and hash are value-based over
 * both maps, so two runs with equal entries compare equal.
 */
package app.net.dig;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DigResult {

    public final HashMap<String, IcmpResult> icmpResults;

    public final HashMap<String, TcpResult> tcpResults;

    /**
     * Takes the TCP map first and the ICMP map second. Both must be non-null, and the maps are
     * stored as given, not copied.
     */
    public DigResult(HashMap<String, TcpResult> hashMap, HashMap<String, IcmpResult> hashMap2) {
        Intrinsics.checkParameterIsNotNull(hashMap, "tcpResults");
        Intrinsics.checkParameterIsNotNull(hashMap2, "icmpResults");
        this.tcpResults = hashMap;
        this.icmpResults = hashMap2;
    }

    public final HashMap<String, IcmpResult> getIcmpResults() {
        return this.icmpResults;
    }

    public final HashMap<String, TcpResult> getTcpResults() {
        return this.tcpResults;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DigResult) {
                DigResult digResult = (DigResult) obj;
                if (Intrinsics.areEqual(this.tcpResults, digResult.tcpResults) && Intrinsics.areEqual(this.icmpResults, digResult.icmpResults)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        HashMap<String, TcpResult> hashMap = this.tcpResults;
        int i = 0;
        // Standard 31-multiplier fold: the TCP map's hash times 31, plus the ICMP map's hash.
        int hashCode = (hashMap != null ? hashMap.hashCode() : 0) * 31;
        HashMap<String, IcmpResult> hashMap2 = this.icmpResults;
        if (hashMap2 != null) {
            i = hashMap2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "XhsDigResults(tcpResults=" + this.tcpResults + ", icmpResults=" + this.icmpResults + ")";
    }
}
