/*
 * Answers two fixed hosts from IpAddressManager when it reports their addresses as ready. Every
 * other lookup goes to the forward delegate given at construction.
 */
package app.net.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import net.mitevel.IpAddressManager;

import kotlin.jvm.internal.Intrinsics;

public final class HostOverrideDns extends BaseDns {

    public final DnsDelegate forward;

    public HostOverrideDns(DnsDelegate forword) {
        Intrinsics.checkParameterIsNotNull(forword, "forword");
        this.forward = forword;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        // The www host uses getWwwAddresses only while isWwwReady is true. Otherwise it fails the
        // api host check below and is forwarded.
        if (host != null && Intrinsics.areEqual((Object) host, (Object) "www.appsite.example") && IpAddressManager.INSTANCE.isWwwReady()) {
            return IpAddressManager.INSTANCE.getWwwAddresses();
        }
        // Forwarded cases: a null host, any host other than the api host, or the api host before
        // isApiReady is true. A null host is passed on unchanged.
        if (host == null || !Intrinsics.areEqual((Object) host, (Object) "edith.appsite.example") || !IpAddressManager.INSTANCE.isApiReady()) {
            return getForward().lookup(host);
        }
        IpAddressManager ipAddressManager = IpAddressManager.INSTANCE;
        return ipAddressManager.getApiAddresses();
    }

    public DnsDelegate getForward() {
        return this.forward;
    }
}
