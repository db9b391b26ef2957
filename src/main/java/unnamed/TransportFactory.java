/*
 * Turns a target URI with the dns scheme into an io.grpc.internal.c built from the path without
 * its leading slash; any other scheme yields null. Two factories are equal, hash and print by that
 * URI alone.
 */
package unnamed;

import java.net.URI;

public final class TransportFactory implements TransportFactoryBase {
    public final URI target;

    @Override
    public final io.grpc.internal.c newTransport(ResolverProvider ch, ResolverArgs ctx) {
        DnsResolverProvider dnsChannel = (DnsResolverProvider) ch;
        dnsChannel.getClass();
        URI uri = this.target;
        if ("dns".equals(uri.getScheme())) {
            String path = uri.getPath();
            Assertions.checkNotNull(path, "targetPath");
            boolean flag = path.startsWith("/");
            Assertions.checkArgument(flag, "the path component (%s) of the target (%s) must start with '/'", path, uri);
            String dnsName = path.substring(1);
            Object streamKlass = io.grpc.internal.c.M;
            uri.getAuthority();
            return new io.grpc.internal.c(dnsName, ctx, IoUtils.sharedExecutor, new ElapsedTimer(), DnsResolverProvider.isAndroid);
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TransportFactory)) return false;
        URI otherUri = ((TransportFactory) other).target;
        return this.target.equals(otherUri);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return this.target.toString();
    }

    public TransportFactory(URI name) {
        // A null URI throws NullPointerException here, so target is never null and equals,
        // hashCode and toString use it directly.
        name.getClass();
        this.target = name;
    }
}
