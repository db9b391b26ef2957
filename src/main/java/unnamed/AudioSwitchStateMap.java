/*
 * Builds a lookup table, indexed by position among the AbstractAudioSwitch.State values, that a
 * switch statement uses to turn a state into a small case number (1, 2 or 3); any slot left
 * unwritten stays 0.
 */
package unnamed;

import com.twilio.audioswitch.AbstractAudioSwitch;

// Switch mapping for AbstractAudioSwitch.State values.
public abstract class AudioSwitchStateMap {
    public static final int[] $SwitchMap$com$twilio$audioswitch$AbstractAudioSwitch$State;

    static {
        int[] map = new int[AbstractAudioSwitch.State.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError for an enum constant missing
        // at run time skips only that slot and leaves the rest filled.
        try {
            AbstractAudioSwitch.State state = AbstractAudioSwitch.State.STARTED;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AbstractAudioSwitch.State state = AbstractAudioSwitch.State.STARTED;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AbstractAudioSwitch.State state = AbstractAudioSwitch.State.STARTED;
            map[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$twilio$audioswitch$AbstractAudioSwitch$State = map;
    }
}
