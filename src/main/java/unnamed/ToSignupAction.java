/*
 * Navigation directions for the to_signupFragment action, carrying an optional prefillEmail
 * argument in a map. Equality and hashing follow that argument and the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.rentavo.app.R;

import java.util.HashMap;

public final class ToSignupAction implements NavDirections {

    public final HashMap arguments = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // A missing key yields an empty string. A key set to null puts null instead.
        if (arguments.containsKey("prefillEmail")) {
            String prefillEmail = (String) arguments.get("prefillEmail");
            __outBundle.putString("prefillEmail", prefillEmail);
        } else {
            __outBundle.putString("prefillEmail", "");
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.to_signupFragment;
    }

    @SuppressWarnings("unchecked")
    public ToSignupAction setPrefillEmail(String prefillEmail) {
        arguments.put("prefillEmail", prefillEmail);
        return this;
    }

    public String getPrefillEmail() {
        return (String) arguments.get("prefillEmail");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToSignupAction that = (ToSignupAction) object;
        // An instance whose key is set to null differs from one with no key, though both return
        // null from getPrefillEmail.
        if (arguments.containsKey("prefillEmail") != that.arguments.containsKey("prefillEmail")) {
            return false;
        }

        if (getPrefillEmail() != null ? getPrefillEmail().equals(that.getPrefillEmail()) : that.getPrefillEmail() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Both of those instances hash alike, which is consistent because equal objects still
        // share a hash.
        result = 31 * result + (getPrefillEmail() != null ? getPrefillEmail().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToSignupFragment(actionId=" + getActionId() + "){"
                + "prefillEmail=" + getPrefillEmail()
                + "}";
    }
}
