/*
 * Navigation arguments that hold one required TakeawayType under the takeawayType key, read from a
 * Bundle and compared by that value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.rentavo.domain.entities.TakeawayType;

import java.io.Serializable;
import java.util.HashMap;

public final class SavedTakeawaysFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public static SavedTakeawaysFragmentArgs fromBundle(Bundle bundle) {
        SavedTakeawaysFragmentArgs savedTakeawaysFragmentArgs = new SavedTakeawaysFragmentArgs();
        // Lets the bundle resolve the argument's class when it unparcels the value.
        bundle.setClassLoader(SavedTakeawaysFragmentArgs.class.getClassLoader());
        // Presence is checked before the value, so a missing key and a null value throw different
        // errors.
        if (!bundle.containsKey("takeawayType")) {
            throw new IllegalArgumentException("Required argument \"takeawayType\" is missing and does not have an android:defaultValue");
        }
        // The type check runs before the read, so if TakeawayType is neither Parcelable nor
        // Serializable the method throws even when the key is present.
        if (Parcelable.class.isAssignableFrom(TakeawayType.class) || Serializable.class.isAssignableFrom(TakeawayType.class)) {
            TakeawayType takeawayType = (TakeawayType) bundle.get("takeawayType");
            if (takeawayType == null) {
                throw new IllegalArgumentException("Argument \"takeawayType\" is marked as non-null but was passed a null value.");
            }
            savedTakeawaysFragmentArgs.arguments.put("takeawayType", takeawayType);
            return savedTakeawaysFragmentArgs;
        }
        throw new UnsupportedOperationException(TakeawayType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    public final TakeawayType getTakeawayType() {
        return (TakeawayType) this.arguments.get("takeawayType");
    }

    @Override
    public String toString() {
        return "SavedTakeawaysFragmentArgs{takeawayType=" + getTakeawayType() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SavedTakeawaysFragmentArgs savedTakeawaysFragmentArgs = (SavedTakeawaysFragmentArgs) obj;
        // Presence has to match first, because a missing key and a key holding null both read back
        // as null.
        if (this.arguments.containsKey("takeawayType") != savedTakeawaysFragmentArgs.arguments.containsKey("takeawayType")) {
            return false;
        }
        return getTakeawayType() == null ? savedTakeawaysFragmentArgs.getTakeawayType() == null : getTakeawayType().equals(savedTakeawaysFragmentArgs.getTakeawayType());
    }

    @Override
    public int hashCode() {
        // Agrees with equals; an instance with an empty map gives 31.
        return 31 + (getTakeawayType() != null ? getTakeawayType().hashCode() : 0);
    }

    /**
     * Starts empty and only fromBundle fills the map, so getTakeawayType returns null on a bare
     * instance.
     */
    public SavedTakeawaysFragmentArgs() {
        this.arguments = new HashMap();
    }
}
