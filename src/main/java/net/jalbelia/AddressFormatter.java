/*
 * Kotlin lambda of arity one that turns an InetAddress into text through IpFormatter.
 * DnsProber.joinAddresses uses the shared INSTANCE to format each address it joins.
 */
package net.jalbelia;

import java.net.InetAddress;

import app.core.perf.network.format.IpFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressFormatter extends Lambda<String> implements Function1<InetAddress, String> {
    public static final AddressFormatter INSTANCE = new AddressFormatter();

    public AddressFormatter() {
        super(1);
    }

    @Override
    public final String invoke(InetAddress inetAddress) {
        Intrinsics.checkParameterIsNotNull(inetAddress, "inetAddress");
        return IpFormatter.format(inetAddress);
    }
}
