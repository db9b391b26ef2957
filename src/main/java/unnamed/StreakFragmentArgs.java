/*
 * Navigation arguments holding one required int, gems, stored in a map under that key; fromBundle
 * fills it from a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class StreakFragmentArgs implements NavArgs {

    public final HashMap values;

    public StreakFragmentArgs() {
        this.values = new HashMap();
    }

    /** Only a bundle that holds "gems" yields args. */
    public static StreakFragmentArgs fromBundle(Bundle bundle) {
        StreakFragmentArgs streakFragmentArgs = new StreakFragmentArgs();
        // Sets this class's loader on the bundle before anything is read from it.
        bundle.setClassLoader(StreakFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("gems")) {
            streakFragmentArgs.values.put("gems", Integer.valueOf(bundle.getInt("gems")));
            return streakFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"gems\" is missing and does not have an android:defaultValue");
    }

    public int getGems() {
        // Unboxing throws NullPointerException if gems was never stored, as with the public
        // constructor. equals, hashCode and toString all call this method.
        return ((Integer) this.values.get("gems")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StreakFragmentArgs streakFragmentArgs = (StreakFragmentArgs) obj;
        return this.values.containsKey("gems") == streakFragmentArgs.values.containsKey("gems") && getGems() == streakFragmentArgs.getGems();
    }

    public int hashCode() {
        // Gems 5 gives a hash of 36.
        return 31 + getGems();
    }

    public String toString() {
        return "StreakFragmentArgs{gems=" + getGems() + "}";
    }
}
