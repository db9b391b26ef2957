/*
 * Navigation directions for the action that goes from role-play creation to lesson challenges,
 * carrying a daily-chat flag and an optional character gender and name. The constructor seeds
 * buildDailyChat as false. The public arguments map is the only store, and getArguments, the
 * getters, equals and hashCode all read from it. A key put into the map directly is therefore what
 * the destination receives.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.rentavo.app.R;

import java.util.HashMap;

public final class CreateRolePlayToLessonChallengesArgs implements NavDirections {
    /**
     * Keys are buildDailyChat, characterGender and characterName; values are stored boxed and cast
     * back on read.
     */
    public final HashMap arguments;

    public CreateRolePlayToLessonChallengesArgs() {
        this.arguments = new HashMap();
        this.arguments.put("buildDailyChat", Boolean.FALSE);
    }

    @Override
    public final int getActionId() {
        return R.id.action_createRolePlayFragment_to_lessonChallengesFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // buildDailyChat is written only while its key is present, whereas both string keys are
        // always written, as null when absent.
        if (this.arguments.containsKey("buildDailyChat")) {
            boolean buildDailyChat = (Boolean) this.arguments.get("buildDailyChat");
            __result.putBoolean("buildDailyChat", buildDailyChat);
        }
        if (this.arguments.containsKey("characterGender")) {
            String characterGender = (String) this.arguments.get("characterGender");
            __result.putString("characterGender", characterGender);
        } else {
            __result.putString("characterGender", null);
        }
        if (this.arguments.containsKey("characterName")) {
            String characterName = (String) this.arguments.get("characterName");
            __result.putString("characterName", characterName);
        } else {
            __result.putString("characterName", null);
        }
        return __result;
    }

    /**
     * Unboxes the stored Boolean, relying on the key holding the value the constructor put there.
     */
    public final boolean getBuildDailyChat() {
        return (Boolean) this.arguments.get("buildDailyChat");
    }

    public final String getCharacterGender() {
        return (String) this.arguments.get("characterGender");
    }

    public final String getCharacterName() {
        return (String) this.arguments.get("characterName");
    }

    /**
     * Equal when, for each key, both maps agree on whether it is present and the values match,
     * with a null string equal only to null.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            CreateRolePlayToLessonChallengesArgs that = (CreateRolePlayToLessonChallengesArgs) object;
            if (this.arguments.containsKey("buildDailyChat") != that.arguments.containsKey("buildDailyChat")) {
                return false;
            }
            if (getBuildDailyChat() != that.getBuildDailyChat()) {
                return false;
            }
            if (this.arguments.containsKey("characterGender") != that.arguments.containsKey("characterGender")) {
                return false;
            }
            if (getCharacterGender() != null ? !getCharacterGender().equals(that.getCharacterGender()) : that.getCharacterGender() != null) {
                return false;
            }
            if (this.arguments.containsKey("characterName") != that.arguments.containsKey("characterName")) {
                return false;
            }
            if (getCharacterName() != null ? !getCharacterName().equals(that.getCharacterName()) : that.getCharacterName() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * With false and both strings null, the result is 29791 after the three values and then 31 *
     * 29791 + actionId = 923521 + actionId; instances equal under equals share the action id and
     * so hash alike.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getBuildDailyChat() ? 1 : 0);
        result = 31 * result + (getCharacterGender() != null ? getCharacterGender().hashCode() : 0);
        result = 31 * result + (getCharacterName() != null ? getCharacterName().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionCreateRolePlayFragmentToLessonChallengesFragment(actionId=" + getActionId() + "){"
                + "buildDailyChat=" + getBuildDailyChat()
                + ", characterGender=" + getCharacterGender()
                + ", characterName=" + getCharacterName()
                + "}";
    }
}
