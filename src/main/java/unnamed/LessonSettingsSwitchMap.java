/*
 * Builds an ordinal-indexed table for switch statements over EnglishType, mapping ordinal 0 to
 * case 1 and ordinal 1 to case 2. It fills a matching table for the first three SpeakingSpeed
 * ordinals.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed;

public abstract class LessonSettingsSwitchMap {
    public static final int[] $SwitchMap$com$rentavo$presentation$ui$screens$main$settings$lessonsettings$EnglishType;

    // Ordinal lookup tables for switches over the lesson settings enums
    static {
        // The table is sized by the enum's value count, so any ordinal not assigned below keeps 0.
        int[] mapping = new int[EnglishType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnglishTypeCompanion companion = EnglishType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentavo$presentation$ui$screens$main$settings$lessonsettings$EnglishType = mapping;
        int[] speedMapping = new int[SpeakingSpeed.values().length];
        try {
            speedMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SpeakingSpeedCompanion companion = SpeakingSpeed.Companion;
            speedMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SpeakingSpeedCompanion companion = SpeakingSpeed.Companion;
            speedMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
