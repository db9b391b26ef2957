/*
 * Window setting for Savitzky–Golay smoothing with polynomial order fixed at 3; equality and
 * hashing depend on the window alone.
 */
package unnamed;

public final class PerWindowSmoothConfig {

    public final int windowSize;

    public PerWindowSmoothConfig(int windowSize) {
        this.windowSize = windowSize;
        // Savitzky-Golay needs an odd window larger than the fixed polynomial order of 3.
        if (windowSize % 2 != 1 || windowSize <= 3) {
            // 5 passes; 3, 4 and -3 all fail, the last because -3 % 2 is -1 in Java.
            throw new IllegalArgumentException("savgol window must be odd and > polyorder (window=" + windowSize + ", polyorder=3)");
        }
    }

    @Override
    public String toString() {
        return "PerWindowSmoothConfig(window=" + windowSize + ", polyorder=3)";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PerWindowSmoothConfig)) return false;
        PerWindowSmoothConfig o = (PerWindowSmoothConfig) other;
        return windowSize == o.windowSize;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(windowSize);
        // The fixed order 3 is mixed into the hash, so equal windows still hash alike: window 5
        // gives 31 * 5 + 3 = 158.
        result = 31 * result + Integer.hashCode(3);
        return result;
    }
}
