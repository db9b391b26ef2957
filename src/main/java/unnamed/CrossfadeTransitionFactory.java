/*
 * Chooses how a Coil image result is shown: a crossfade of the configured length for successful
 * loads, otherwise a plain completion.
 */
package unnamed;

import coil.decode.DataSource;

public final class CrossfadeTransitionFactory implements ImageTransitionFactory {
    public final int durationMillis;

    public CrossfadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        if (durationMillis <= 0) {
            ErrorUtils.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final CompletionHandler create(ImageTransitionTarget target, Outcome2 result) {
        // Failures and memory-cache hits get a CompletionGuard instead of a
        // CrossfadeImageTransition, so only results from other data sources animate.
        if (!(result instanceof SuccessOutcome) || ((SuccessOutcome) result).dataSource == DataSource.MEMORY_CACHE) {
            return new CompletionGuard(target, result);
        }
        return new CrossfadeImageTransition(target, result, durationMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CrossfadeTransitionFactory)) return false;

        CrossfadeTransitionFactory that = (CrossfadeTransitionFactory) other;
        boolean durationEqual = durationMillis == that.durationMillis;
        return durationEqual;
    }

    /**
     * Adds Boolean.hashCode(false), which is 1237, to 31 times the duration; 100 ms gives 3100 +
     * 1237 = 4337.
     */
    @Override
    public final int hashCode() {
        int result = 31 * durationMillis;
        result = result + Boolean.hashCode(false);
        return result;
    }
}
