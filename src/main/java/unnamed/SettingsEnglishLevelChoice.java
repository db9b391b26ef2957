/*
 * Analytics event for choosing an English level in settings. It carries the chosen and previous
 * level indices both as fields and as event parameters.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class SettingsEnglishLevelChoice implements AnalyticsEvent2 {
    public final int chosenLevelIndex;
    public final int previousLevelIndex;
    public final Map params;

    public SettingsEnglishLevelChoice(int chosenLevelIndex, int previousLevelIndex) {
        this.chosenLevelIndex = chosenLevelIndex;
        this.previousLevelIndex = previousLevelIndex;
        // The parameter map is built once here, keyed chosen_level_index and previous_level_index,
        // and getParams returns it as it is.
        this.params = kotlin.collections.b.f(new Pair[]{new Pair("chosen_level_index", Integer.valueOf(chosenLevelIndex)), new Pair("previous_level_index", Integer.valueOf(previousLevelIndex))});
    }

    @Override // unnamed.AnalyticsEvent2
    public String getEventName() {
        return "settings_english_level_choice";
    }

    @Override // unnamed.AnalyticsEvent2
    public Map getParams() {
        return this.params;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsEnglishLevelChoice)) {
            return false;
        }
        SettingsEnglishLevelChoice settingsEnglishLevelChoice = (SettingsEnglishLevelChoice) obj;
        // Equality compares only the two indices; params is derived from them, so it needs no
        // separate check.
        return this.chosenLevelIndex == settingsEnglishLevelChoice.chosenLevelIndex && this.previousLevelIndex == settingsEnglishLevelChoice.previousLevelIndex;
    }

    public int hashCode() {
        // Computes 31 times chosen plus previous, which is consistent with equals; for example,
        // chosen 2 and previous 1 give 63.
        return Integer.hashCode(this.previousLevelIndex) + (Integer.hashCode(this.chosenLevelIndex) * 31);
    }

    public String toString() {
        return StringConcat.concat("SettingsEnglishLevelChoice(chosenLevelIndex=", this.chosenLevelIndex, ", previousLevelIndex=", this.previousLevelIndex, ")");
    }
}
