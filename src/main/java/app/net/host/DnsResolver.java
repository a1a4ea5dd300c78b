/*
 * Chains HostResolver instances built through Builder. lookup walks them in order and returns the
 * first non-null, non-empty list exactly as that resolver gave it. An UnknownHostException from a
 * resolver only means "try the next one"; any other exception is not caught and ends the lookup.
 * When every resolver comes up empty, a single UnknownHostException is thrown.
 */
package app.net.host;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lookup.api.HostResolver;

/**
 * Asks its resolvers in the order they were added and answers with the first non-empty list. A
 * resolver that fails is skipped; when none has an address the lookup fails with
 * UnknownHostException.
 */
public final class DnsResolver implements HostResolver {

    private final List<HostResolver> resolvers;

    private DnsResolver(List<HostResolver> resolvers) {
        // Copied and then wrapped, so adding to the Builder after build() never changes a resolver
        // that is already built; each build() takes its own copy.
        this.resolvers = Collections.unmodifiableList(new ArrayList<>(resolvers));
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        UnknownHostException lastFailure = null;
        for (HostResolver resolver : resolvers) {
            try {
                List<InetAddress> addresses = resolver.lookup(host);
                if (addresses != null && !addresses.isEmpty()) {
                    return addresses;
                }
            } catch (UnknownHostException e) {
                lastFailure = e;
            }
        }
        // Example: A throws and B returns an empty list, so the exception thrown here names the
        // host and has A's exception as its cause. With no resolvers at all, it has no cause.
        UnknownHostException failure = new UnknownHostException("no address for " + host);
        if (lastFailure != null) {
            failure.initCause(lastFailure);
        }
        throw failure;
    }

    public static final class Builder {
        private final List<HostResolver> resolvers = new ArrayList<>();

        public Builder add(HostResolver resolver) {
            resolvers.add(resolver);
            return this;
        }

        public DnsResolver build() {
            return new DnsResolver(resolvers);
        }
    }
}
