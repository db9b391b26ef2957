/*
 * Loading this class runs RuntimeBootstrap.ensureInitialized from its static initializer.
 */
package unnamed;

public final class ProviderInitializer implements ProviderMarker {
    static {
        RuntimeBootstrap.ensureInitialized();
    }
}
