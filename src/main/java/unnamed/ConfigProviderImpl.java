/*
 * Wraps a single closeable resource as a config provider, and construction fails with
 * NullPointerException when that resource is null.
 */
package unnamed;

import java.util.Objects;

public final class ConfigProviderImpl implements ConfigProvider {
    public final CloseableResource source;
    
    public ConfigProviderImpl(CloseableResource source) {
        super();
        this.source = Objects.<CloseableResource>requireNonNull(source);
    }
}
