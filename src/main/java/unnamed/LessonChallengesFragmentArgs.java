/*
 * Navigation arguments for a lesson screen, kept as a map from argument name to value. fromBundle
 * fills the map from a Bundle, typed getters read and cast the entries, and equals, hashCode and
 * toString all go through those getters. An instance built with the no-argument constructor has an
 * empty map, so getBuildDailyChat unboxes null and throws NullPointerException, and so do equals,
 * hashCode and toString.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class LessonChallengesFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keys are buildDailyChat (a Boolean), characterGender and characterName (each a String or
     * null).
     */
    public final HashMap arguments;

    public LessonChallengesFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Fails with IllegalArgumentException when buildDailyChat is missing. The two names are
     * stored as null when absent, so the map then holds all three keys.
     */
    public static LessonChallengesFragmentArgs fromBundle(Bundle bundle) {
        String str;
        LessonChallengesFragmentArgs lessonChallengesFragmentArgs = new LessonChallengesFragmentArgs();
        // Sets the Bundle's class loader to this class's loader before any value is read from the
        // Bundle.
        bundle.setClassLoader(LessonChallengesFragmentArgs.class.getClassLoader());
        // The required flag is checked first, and the optional names are read only once it is
        // present.
        if (bundle.containsKey("buildDailyChat")) {
            boolean z = bundle.getBoolean("buildDailyChat");
            HashMap hashMap = lessonChallengesFragmentArgs.arguments;
            hashMap.put("buildDailyChat", Boolean.valueOf(z));
            if (bundle.containsKey("characterGender")) {
                str = bundle.getString("characterGender");
            } else {
                str = null;
            }
            hashMap.put("characterGender", str);
            if (bundle.containsKey("characterName")) {
                hashMap.put("characterName", bundle.getString("characterName"));
            } else {
                hashMap.put("characterName", null);
            }
            return lessonChallengesFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"buildDailyChat\" is missing and does not have an android:defaultValue");
    }

    public final boolean getBuildDailyChat() {
        Object obj = this.arguments.get("buildDailyChat");
        // Unboxing needs the key to be present, since a null entry throws NullPointerException.
        return (Boolean) obj;
    }

    public final String getCharacterGender() {
        Object obj = this.arguments.get("characterGender");
        return (String) obj;
    }

    public final String getCharacterName() {
        Object obj = this.arguments.get("characterName");
        return (String) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LessonChallengesFragmentArgs.class != obj.getClass()) {
            return false;
        }
        LessonChallengesFragmentArgs lessonChallengesFragmentArgs = (LessonChallengesFragmentArgs) obj;
        HashMap lessonChallengesFragmentArgs1 = this.arguments;
        HashMap lessonChallengesFragmentArgs2 = lessonChallengesFragmentArgs.arguments;
        // Key presence is compared as well as value, so a map lacking a name key differs from one
        // that stores null for it.
        if (lessonChallengesFragmentArgs1.containsKey("buildDailyChat") != lessonChallengesFragmentArgs2.containsKey("buildDailyChat") || getBuildDailyChat() != lessonChallengesFragmentArgs.getBuildDailyChat() || lessonChallengesFragmentArgs1.containsKey("characterGender") != lessonChallengesFragmentArgs2.containsKey("characterGender")) {
            return false;
        }
        // Null-safe string comparison: two nulls match, and otherwise String.equals decides.
        if (getCharacterGender() == null ? lessonChallengesFragmentArgs.getCharacterGender() != null : !getCharacterGender().equals(lessonChallengesFragmentArgs.getCharacterGender())) {
            return false;
        }
        if (lessonChallengesFragmentArgs1.containsKey("characterName") != lessonChallengesFragmentArgs2.containsKey("characterName")) {
            return false;
        }
        return getCharacterName() == null ? lessonChallengesFragmentArgs.getCharacterName() == null : getCharacterName().equals(lessonChallengesFragmentArgs.getCharacterName());
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        // Booleans count as 1 or 0 and null strings as 0, with a multiplier of 31; key presence is
        // not hashed. Example: true with both names null gives (31 + 1) * 31 = 992, then (992 + 0)
        // * 31 = 30752, plus 0, for 30752.
        if (getBuildDailyChat()) {
            i = 1;
        } else {
            i = 0;
        }
        int i3 = (31 + i) * 31;
        int i4 = 0;
        if (getCharacterGender() != null) {
            i2 = getCharacterGender().hashCode();
        } else {
            i2 = 0;
        }
        int i5 = (i3 + i2) * 31;
        if (getCharacterName() != null) {
            i4 = getCharacterName().hashCode();
        }
        return i5 + i4;
    }

    @Override
    public final String toString() {
        return "LessonChallengesFragmentArgs{buildDailyChat=" + getBuildDailyChat() + ", characterGender=" + getCharacterGender() + ", characterName=" + getCharacterName() + "}";
    }
}
