/*
 * Builds a table with one slot per PreferencesProto ValueCase constant, mapping a slot position to
 * a case label from 1 to 9; slots that are never set stay 0.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto$Value$ValueCase;

public abstract class ValueCaseSwitchMap {
    public static final int[] $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

    static {
        int[] is = new int[PreferencesProto$Value$ValueCase.values().length];
        try {
            // Each assignment sits in its own try block, so a NoSuchFieldError leaves only that
            // slot at 0 and the rest are still filled; for example, slot 6 holds 3.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = is;
    }
}
