/*
 * Navigation action to the signup destination that carries an optional prefillEmail argument in a
 * map. getArguments always writes prefillEmail into the bundle, using an empty string when the key
 * is absent. Equality checks both the key's presence and its value, while the hash uses only the
 * value and the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.rentavo.app.R;

import java.util.HashMap;

public final class ToSignupFragmentAction implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("prefillEmail")) {
            // A key present with a null value writes null, not the empty default.
            result.putString("prefillEmail", (String) map.get("prefillEmail"));
        } else {
            result.putString("prefillEmail", "");
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.to_signupFragment;
    }

    public final String getPrefillEmail() {
        // Returns null both when the key is absent and when it maps to null.
        return (String) this.arguments.get("prefillEmail");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToSignupFragmentAction.class != obj.getClass()) {
            return false;
        }
        ToSignupFragmentAction that = (ToSignupFragmentAction) obj;
        // A stored null and an absent key count as different here, even though getPrefillEmail
        // returns null for both.
        if (this.arguments.containsKey("prefillEmail") != that.arguments.containsKey("prefillEmail")) {
            return false;
        }
        if (getPrefillEmail() != null) {
            if (!getPrefillEmail().equals(that.getPrefillEmail())) {
                return false;
            }
        } else if (that.getPrefillEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An absent or null value contributes 0, giving (31 + 0) * 31 plus the action id.
        return (31 + (getPrefillEmail() != null ? getPrefillEmail().hashCode() : 0)) * 31 + R.id.to_signupFragment;
    }

    @Override
    public final String toString() {
        return "ToSignupFragment(actionId=" + R.id.to_signupFragment + "){prefillEmail=" + getPrefillEmail() + "}";
    }
}
