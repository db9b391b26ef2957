/*
 * Holds the one required navigation argument for a destination: an AchievementsScreenUiState
 * stored under the key "achievementsState". fromBundle is the only shown way to fill the shared
 * arguments map. The getter, equals, hashCode and toString all read that one key back from the
 * map.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;

import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState;

import java.io.Serializable;
import java.util.HashMap;

public final class AchievementsFragmentArgs implements NavArgs
{
    /**
     * Keyed by argument name. After a successful fromBundle it holds exactly one non-null entry,
     * but the public no-arg constructor leaves it empty.
     */
    public final HashMap arguments;
    
    public AchievementsFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    /**
     * Fails fast instead of returning a partial object. A missing key or a null value throws
     * IllegalArgumentException, and a state type that is neither Parcelable nor Serializable
     * throws UnsupportedOperationException.
     */
    public static AchievementsFragmentArgs fromBundle(final Bundle bundle) {
        final AchievementsFragmentArgs achievementsFragmentArgs = new AchievementsFragmentArgs();
        // The class loader is set before reading so the bundle can unmarshal the custom state
        // class; bundle.get below depends on it.
        bundle.setClassLoader(AchievementsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("achievementsState")) {
            // This check depends only on the class itself, so for a given build it either always
            // passes or always throws.
            if (Parcelable.class.isAssignableFrom(AchievementsScreenUiState.class) || Serializable.class.isAssignableFrom(AchievementsScreenUiState.class)) {
                final AchievementsScreenUiState achievementsScreenUiState = (AchievementsScreenUiState)bundle.get("achievementsState");
                if (achievementsScreenUiState != null) {
                    achievementsFragmentArgs.arguments.put("achievementsState", achievementsScreenUiState);
                    return achievementsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"achievementsState\" is marked as non-null but was passed a null value.");
            }
            else {
                throw new UnsupportedOperationException(AchievementsScreenUiState.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"achievementsState\" is missing and does not have an android:defaultValue");
        }
    }
    
    /**
     * Returns null when the map is still empty, as it is after the no-arg constructor.
     */
    public final AchievementsScreenUiState getAchievementsState() {
        return (AchievementsScreenUiState)this.arguments.get("achievementsState");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AchievementsFragmentArgs.class != o.getClass()) {
            return false;
        }
        final AchievementsFragmentArgs achievementsFragmentArgs = (AchievementsFragmentArgs)o;
        // Key presence must match before values are compared; the value check then counts two
        // nulls as equal.
        if (this.arguments.containsKey("achievementsState") != achievementsFragmentArgs.arguments.containsKey("achievementsState")) {
            return false;
        }
        if (this.getAchievementsState() != null) {
            if (this.getAchievementsState().equals(achievementsFragmentArgs.getAchievementsState())) {
                return true;
            }
        }
        else if (achievementsFragmentArgs.getAchievementsState() == null) {
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        if (this.getAchievementsState() != null) {
            hashCode = this.getAchievementsState().hashCode();
        }
        else {
            hashCode = 0;
        }
        // Adds 31 to the state's hash. An empty instance hashes to 31, and a state hashing to 5
        // gives 36.
        return hashCode + 31;
    }
    
    @Override
    public final String toString() {
        return "AchievementsFragmentArgs{achievementsState=" + this.getAchievementsState() + "}";
    }
}
