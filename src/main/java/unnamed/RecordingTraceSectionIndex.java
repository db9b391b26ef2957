/*
 * Builds an int lookup table sized to the RecordingTraceSection constants, in which slot 0 holds 1
 * and every other slot stays 0.
 */
package unnamed;

import com.rentavo.audio.recording.RecordingTraceSection;

public abstract class RecordingTraceSectionIndex {
    public static final int[] $SwitchMap$com$rentavo$audio$recording$RecordingTraceSection;

    static {
        int[] map = new int[RecordingTraceSection.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$rentavo$audio$recording$RecordingTraceSection = map;
    }
}
