/*
 * Builds navigation directions for one fixed action id and carries a non-null OwnedWordUI array in
 * a map under the key "my_daily_words". getArguments copies that array into a Bundle as a
 * parcelable array. equals, hashCode and toString are all built from that entry and the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI;

import java.util.Arrays;
import java.util.HashMap;

public final class UserProfileToAllDailyWordsArgs implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public UserProfileToAllDailyWordsArgs(OwnedWordUI[] myDailyWords) {
        // Rejecting null here means the map always holds the key after construction.
        if (myDailyWords == null) {
            throw new IllegalArgumentException("Argument \"my_daily_words\" is marked as non-null but was passed a null value.");
        }
        arguments.put("my_daily_words", myDailyWords);
    }
    @Override
    public final int getActionId() {
        return R.id.action_fragment_user_profile_to_allDailyWordsFragment;
    }

    public final OwnedWordUI[] getMyDailyWords() {
        return (OwnedWordUI[]) arguments.get("my_daily_words");
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class type = o.getClass();
                if (UserProfileToAllDailyWordsArgs.class == type) {
                    UserProfileToAllDailyWordsArgs other = (UserProfileToAllDailyWordsArgs) o;
                    // Equal when both maps agree on holding the key and the arrays match through
                    // the array's equals, or both arrays are null.
                    if (arguments.containsKey("my_daily_words") == other.arguments.containsKey("my_daily_words") && (getMyDailyWords() != null ? getMyDailyWords().equals(other.getMyDailyWords()) : other.getMyDailyWords() == null)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap args = this.arguments;
        if (args.containsKey("my_daily_words")) {
            bundle.putParcelableArray("my_daily_words", (OwnedWordUI[]) args.get("my_daily_words"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // An empty array hashes to 1 through Arrays.hashCode, giving (1 + 31) * 31 = 992 plus the
        // action id.
        return (Arrays.hashCode(getMyDailyWords()) + 31) * 31 + R.id.action_fragment_user_profile_to_allDailyWordsFragment;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionFragmentUserProfileToAllDailyWordsFragment(actionId=").append(R.id.action_fragment_user_profile_to_allDailyWordsFragment).append("){myDailyWords=").append(getMyDailyWords()).append("}").toString();
    }
}
