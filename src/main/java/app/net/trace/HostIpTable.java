package app.net.trace;

import java.util.HashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class HostIpTable {

    /**
     * Shared mutable HashMap: entries changed through getHostIpMap affect every caller, and an
     * unlisted host looks up as null.
     */
    public static final HashMap<String, List<String>> hostIpMap = MapsKt.hashMapOf(
            TuplesKt.to("www.appsite.example", CollectionsKt.listOf(new String[]{"203.0.113.1", "203.0.113.2", "203.0.113.3", "203.0.113.4", "2001:db8::5"})),
            TuplesKt.to("edith.appsite.example", CollectionsKt.listOf(new String[]{"203.0.113.1", "203.0.113.2", "203.0.113.3", "203.0.113.4"}))
    );

    public static final HostIpTable INSTANCE = new HostIpTable();

    public final HashMap<String, List<String>> getHostIpMap() {
        return hostIpMap;
    }

    /** A copy of the table, the default IP mapping of a config (changes to it stay its own). */
    public final HashMap<String, List<String>> defaultIpMapping() {
        return new HashMap<>(hostIpMap);
    }
}
