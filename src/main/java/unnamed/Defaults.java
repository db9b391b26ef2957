/*
 * Exposes DebugOverlayConfig.INSTANCE as the shared DEFAULT constant.
 */
package unnamed;

public interface Defaults {
    public static final DebugOverlayConfig DEFAULT = DebugOverlayConfig.INSTANCE;
}
