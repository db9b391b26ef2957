/*
 * Builds int tables that map enum ordinals to case numbers starting at 1, with each store guarded
 * by a catch for NoSuchFieldError; slots that are not listed stay 0.
 */
package unnamed;

import io.livekit.android.room.Room;

import livekit.LivekitModels;

public abstract class SimulateScenarioSwitchMap {
    public static final int[] $SwitchMap$io$livekit$android$room$Room$SimulateScenario;

    static {
        int[] scenarioMap = new int[Room.SimulateScenario.values().length];
        try {
            scenarioMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scenarioMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scenarioMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scenarioMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            scenarioMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // The published table is the one indexed by data packet value case
        int[] valueCaseMap = new int[LivekitModels.DataPacket.ValueCase.values().length];
        try {
            // Ordinals 9, 10 and 11 map to cases 1, 2 and 3, and every other value case keeps 0.
            valueCaseMap[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueCaseMap[10] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            valueCaseMap[11] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$livekit$android$room$Room$SimulateScenario = valueCaseMap;
    }
}
