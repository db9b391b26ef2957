/*
 * Navigation directions for moving from the content library to the lesson challenges screen, with
 * three optional arguments kept in a map keyed by argument name. getArguments turns that map into
 * a Bundle, while equals, hashCode and toString all work from the same three values read through
 * the getters.
 */
package unnamed;

import android.os.Bundle;

import com.rentavo.app.R;

import java.util.HashMap;

public final class ContentLibraryToLessonChallengesAction implements androidx.navigation.NavDirections {
    /**
     * The constructor seeds only buildDailyChat, so characterGender and characterName read as null
     * until entries are added under those keys.
     */
    public final HashMap arguments;

    public ContentLibraryToLessonChallengesAction() {
        super();
        this.arguments = new HashMap();
        // Stored autoboxed; getBuildDailyChat unboxes it, so if this entry were removed that
        // getter would throw NullPointerException.
        this.arguments.put("buildDailyChat", true);
    }

    @Override
    public final int getActionId() {
        // The same resource id is mixed into hashCode and printed by toString.
        return R.id.action_contentLibrary_to_lessonChallengesFragment;
    }

    public final boolean getBuildDailyChat() {
        return ((Boolean)this.arguments.get("buildDailyChat")).booleanValue();
    }

    /**
     * HashMap.get returns null for an absent key, so a missing gender reads the same as an
     * explicit null.
     */
    public final String getCharacterGender() {
        return (String)this.arguments.get("characterGender");
    }

    public final String getCharacterName() {
        return (String)this.arguments.get("characterName");
    }

    /**
     * Two actions are equal only when they have the same runtime class and, for each of the three
     * keys, both maps agree on whether the key is present and the values match.
     */
    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object != null) {
            if(this.getClass() == object.getClass()) {
                ContentLibraryToLessonChallengesAction other = (ContentLibraryToLessonChallengesAction)object;
                HashMap ownArguments = this.arguments;
                HashMap otherArguments = other.arguments;
                // hasKey is reused for each key in turn; the presence check comes before the value
                // comparison.
                boolean hasKey = ownArguments.containsKey("buildDailyChat");
                if(hasKey == otherArguments.containsKey("buildDailyChat") && this.getBuildDailyChat() == other.getBuildDailyChat()) {
                    hasKey = ownArguments.containsKey("characterGender");
                    if(hasKey == otherArguments.containsKey("characterGender")) {
                        // Null-safe comparison: two nulls match, while null against a non-null
                        // string does not.
                        boolean same = this.getCharacterGender() == null ? other.getCharacterGender() == null : this.getCharacterGender().equals(other.getCharacterGender());
                        if(same) {
                            hasKey = ownArguments.containsKey("characterName");
                            if(hasKey == otherArguments.containsKey("characterName")) {
                                same = this.getCharacterName() == null ? other.getCharacterName() == null : this.getCharacterName().equals(other.getCharacterName());
                                if(same) {
                                    return true;
                                }

                                return false;
                            }

                            return false;
                        }

                        return false;
                    }

                    return false;
                }

                return false;
            }

            return false;
        }

        return false;
    }

    /**
     * buildDailyChat is copied only when present, but both string keys always get an entry, null
     * when absent, so the bundle carries them either way.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if(this.arguments.containsKey("buildDailyChat")) {
            bundle.putBoolean("buildDailyChat", ((Boolean)this.arguments.get("buildDailyChat")).booleanValue());
        }

        if(this.arguments.containsKey("characterGender")) {
            bundle.putString("characterGender", ((String)this.arguments.get("characterGender")));
        }
        else {
            bundle.putString("characterGender", null);
        }

        if(this.arguments.containsKey("characterName")) {
            bundle.putString("characterName", ((String)this.arguments.get("characterName")));
            return bundle;
        }

        bundle.putString("characterName", null);
        return bundle;
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        // Worked example: true, null gender and null name give ((1 + 31) * 31 + 0) * 31 = 30752,
        // then 30752 * 31 + 0 + id = 953312 + id; int overflow wraps silently.
        int buildHash = (this.getBuildDailyChat() ? 1 : 0);
        int genderHash = this.getCharacterGender() != null ? this.getCharacterGender().hashCode() : 0;
        return combineHash(((buildHash + prime) * prime + genderHash) * prime, this.getCharacterName() != null ? this.getCharacterName().hashCode() : 0, prime, R.id.action_contentLibrary_to_lessonChallengesFragment);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionContentLibraryToLessonChallengesFragment(actionId=").append(R.id.action_contentLibrary_to_lessonChallengesFragment).append("){buildDailyChat=").append(this.getBuildDailyChat()).append(", characterGender=").append(this.getCharacterGender()).append(", characterName=").append(this.getCharacterName()).append("}").toString();
    }

    /** The hash of the arguments' parts, then the action's id: (a + b) * c + d. */
    private static int combineHash(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}
