/*
 * Describes one navigation action that carries an achievements screen state to its destination.
 * The constructor stores the state in a string-keyed map, getActionId names the action resource,
 * and getArguments turns the map into a Bundle for the navigation library. equals, hashCode and
 * toString all read the same stored value, so two instances holding equal states compare and hash
 * alike.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFragmentUserProfileToAchievementsFragment implements NavDirections {

    /**
     * Map from argument name to value, filled only by the constructor. getArguments writes a key
     * only when the map contains it.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The key is stored even when the state is null, so containsKey stays true and getArguments
     * still writes a null entry.
     */
    public ActionFragmentUserProfileToAchievementsFragment(AchievementsScreenUiState achievementsState) {
        this.arguments.put("achievementsState", achievementsState);
    }

    @Override
    public final int getActionId() {
        return R.id.action_fragment_user_profile_to_achievementsFragment;
    }

    public final AchievementsScreenUiState getAchievementsState() {
        return (AchievementsScreenUiState) this.arguments.get("achievementsState");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionFragmentUserProfileToAchievementsFragment.class != obj.getClass()) {
            return false;
        }
        ActionFragmentUserProfileToAchievementsFragment cls = (ActionFragmentUserProfileToAchievementsFragment) obj;
        // Two actions differ if only one of them has the key, even when both would return null
        // from the getter.
        if (this.arguments.containsKey("achievementsState") != cls.arguments.containsKey("achievementsState")) {
            return false;
        }
        // A null state equals only another null state; otherwise the comparison is delegated to
        // the state's equals.
        if (getAchievementsState() != null ? !getAchievementsState().equals(cls.getAchievementsState()) : cls.getAchievementsState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("achievementsState")) {
            AchievementsScreenUiState achievementsScreenUiState = (AchievementsScreenUiState) this.arguments.get("achievementsState");
            // The check is made on the declared class, not on the value. A null value takes the
            // Parcelable branch, so a null state is written as a null parcelable.
            if (Parcelable.class.isAssignableFrom(AchievementsScreenUiState.class) || achievementsScreenUiState == null) {
                bundle.putParcelable("achievementsState", (Parcelable) Parcelable.class.cast(achievementsScreenUiState));
            } else if (Serializable.class.isAssignableFrom(AchievementsScreenUiState.class)) {
                bundle.putSerializable("achievementsState", (Serializable) Serializable.class.cast(achievementsScreenUiState));
            } else {
                // Reached only when the state type is neither Parcelable nor Serializable and the
                // value is non-null.
                throw new UnsupportedOperationException(AchievementsScreenUiState.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // A null state hashes as 0, so the result is (0 + 31) * 31 + actionId = 961 + actionId.
        return ((getAchievementsState() != null ? getAchievementsState().hashCode() : 0) + 31) * 31 + R.id.action_fragment_user_profile_to_achievementsFragment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionFragmentUserProfileToAchievementsFragment(actionId=");
        sb.append(R.id.action_fragment_user_profile_to_achievementsFragment).append("){achievementsState=");
        sb.append(getAchievementsState());
        sb.append("}");
        return sb.toString();
    }
}
