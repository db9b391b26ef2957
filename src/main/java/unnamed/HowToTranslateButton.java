/*
 * Analytics event with no data, reported under a fixed name and shared through INSTANCE.
 */
package unnamed;

public final class HowToTranslateButton implements AnalyticsEvent2 {
    public static final HowToTranslateButton INSTANCE = new HowToTranslateButton();

    @Override
    public final String getName() {
        return "how_to_translate_btn";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any instance equals any other, which matches the constant hashCode.
        if (!(other instanceof HowToTranslateButton)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1607910521;
    }

    @Override
    public final String toString() {
        return "HowToTranslateBtn";
    }
}
