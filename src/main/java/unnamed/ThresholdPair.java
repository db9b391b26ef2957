/*
 * Holds two per-window smoothing configurations, a primary and a secondary. DEFAULT pairs a config
 * built with 15 as primary and one built with 5 as secondary.
 */
package unnamed;

/** Pair of smoothing configurations, primary and secondary. */
public final class ThresholdPair {
    public static final ThresholdPair DEFAULT =
        new ThresholdPair(new PerWindowSmoothConfig(15), new PerWindowSmoothConfig(5));
    public final PerWindowSmoothConfig primary;
    public final PerWindowSmoothConfig secondary;

    public ThresholdPair(PerWindowSmoothConfig primary, PerWindowSmoothConfig secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
