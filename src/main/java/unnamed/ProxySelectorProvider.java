/*
 * Supplies a new DefaultService for kind 0 and, for any other kind, the default system proxy
 * selector, read again on each call.
 */
package unnamed;

import java.net.ProxySelector;

public final class ProxySelectorProvider implements Provider {
    public final byte kind;

    public ProxySelectorProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new DefaultService();
            default:
                return ProxySelector.getDefault();
        }
    }
}
