/*
 * Navigation directions for the action whose id is
 * action_readAndTalkFragment_to_lessonChallengesFragment, with the arguments kept in a HashMap.
 * The constructor stores buildDailyChat as false. characterGender and characterName appear only
 * when a caller puts them into the public map. getArguments turns the map into a Bundle, and
 * equals, hashCode and toString read through the getters.
 */
package unnamed;

import android.os.Bundle;

import com.rentavo.app.R;

import java.util.HashMap;

public final class ReadAndTalkToLessonChallengesArgs implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ReadAndTalkToLessonChallengesArgs() {
        this.arguments.put("buildDailyChat", false);
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        // For a fresh instance the bundle holds buildDailyChat false, characterGender null and
        // characterName null.
        Bundle __result = new Bundle();
        if (arguments.containsKey("buildDailyChat")) {
            boolean buildDailyChat = (boolean) arguments.get("buildDailyChat");
            __result.putBoolean("buildDailyChat", buildDailyChat);
        }
        // Each string key is written in both branches, as null when absent, so the bundle contains
        // both keys in every case.
        if (arguments.containsKey("characterGender")) {
            String characterGender = (String) arguments.get("characterGender");
            __result.putString("characterGender", characterGender);
        } else {
            __result.putString("characterGender", null);
        }
        if (arguments.containsKey("characterName")) {
            String characterName = (String) arguments.get("characterName");
            __result.putString("characterName", characterName);
        } else {
            __result.putString("characterName", null);
        }
        return __result;
    }
    @Override
    public final int getActionId() {
        return R.id.action_readAndTalkFragment_to_lessonChallengesFragment;
    }

    @SuppressWarnings("unchecked")
    public final boolean getBuildDailyChat() {
        // Unboxes the stored value. If buildDailyChat were removed from the map, unboxing null
        // would throw NullPointerException.
        return (boolean) arguments.get("buildDailyChat");
    }

    @SuppressWarnings("unchecked")
    public final String getCharacterGender() {
        return (String) arguments.get("characterGender");
    }

    @SuppressWarnings("unchecked")
    public final String getCharacterName() {
        return (String) arguments.get("characterName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReadAndTalkToLessonChallengesArgs that = (ReadAndTalkToLessonChallengesArgs) object;
        // Key presence is compared as well as each value, so an absent string and one stored as
        // null are not equal.
        if (arguments.containsKey("buildDailyChat") != that.arguments.containsKey("buildDailyChat")) {
            return false;
        }
        if (getBuildDailyChat() != that.getBuildDailyChat()) {
            return false;
        }
        if (arguments.containsKey("characterGender") != that.arguments.containsKey("characterGender")) {
            return false;
        }
        if (getCharacterGender() != null ? !getCharacterGender().equals(that.getCharacterGender()) : that.getCharacterGender() != null) {
            return false;
        }
        if (arguments.containsKey("characterName") != that.arguments.containsKey("characterName")) {
            return false;
        }
        if (getCharacterName() != null ? !getCharacterName().equals(that.getCharacterName()) : that.getCharacterName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only values and the action id, so the absent and null cases hash alike. This stays
        // consistent with equals, because equal objects still share a hash.
        return java.util.Objects.hash(getBuildDailyChat(), getCharacterGender(), getCharacterName(), R.id.action_readAndTalkFragment_to_lessonChallengesFragment);
    }

    @Override
    public final String toString() {
        // The text names the action, with the numeric action id inside the parentheses.
        return "ActionReadAndTalkFragmentToLessonChallengesFragment(actionId=" + R.id.action_readAndTalkFragment_to_lessonChallengesFragment
                + "){buildDailyChat=" + getBuildDailyChat()
                + ", characterGender=" + getCharacterGender()
                + ", characterName=" + getCharacterName() + "}";
    }
}
