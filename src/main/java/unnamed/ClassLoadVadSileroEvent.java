/*
 * Singleton analytics event whose name is the constant class_load_vad_silero; any two instances
 * compare equal, so hashCode returns one fixed value.
 */
package unnamed;

public final class ClassLoadVadSileroEvent implements AnalyticsEvent2 {
    public static final ClassLoadVadSileroEvent INSTANCE = new ClassLoadVadSileroEvent();

    @Override
    public final String getName() {
        return "class_load_vad_silero";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ClassLoadVadSileroEvent;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which ignores all state.
        return -1327753383;
    }

    @Override
    public final String toString() {
        return "ClassLoadVadSilero";
    }
}
