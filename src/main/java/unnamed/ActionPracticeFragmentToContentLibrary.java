/*
 * Navigation directions for the action R.id.action_practiceFragment_to_contentLibrary, carrying a
 * required SubscriptionState and an isDisabled flag. The constructor records both in the arguments
 * map, and getArguments copies whichever keys are present into a Bundle. equals, hashCode and
 * toString are derived from the same values through the getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.SubscriptionState;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPracticeFragmentToContentLibrary implements NavDirections {
    public final HashMap arguments;

    public ActionPracticeFragmentToContentLibrary(SubscriptionState subscriptionState, boolean isDisabledVal) {
        this.arguments = new HashMap();
        // A null subscriptionState is refused before anything is stored; if ExceptionHelper were
        // to return, the throw null that follows raises a NullPointerException, so no instance is
        // ever built with a null state.
        if (subscriptionState != null) {
            arguments.put("subscriptionState", subscriptionState);
            // Both keys are written only on the non-null path, so every constructed instance holds
            // both.
            arguments.put("isDisabled", Boolean.valueOf(isDisabledVal));
        } else {
            ExceptionHelper.throwIllegalArgument("Argument \"subscriptionState\" is marked as non-null but was passed a null value.");
            throw null;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_practiceFragment_to_contentLibrary;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("subscriptionState")) {
            SubscriptionState subscriptionState = (SubscriptionState) arguments.get("subscriptionState");
            // The choice is made from the SubscriptionState class, not from the runtime value. A
            // Parcelable type, or a null value, goes through putParcelable; otherwise a
            // Serializable type goes through putSerializable; any other type raises an
            // unsupported-operation error.
            if (Parcelable.class.isAssignableFrom(SubscriptionState.class) || subscriptionState == null) {
                bundle.putParcelable("subscriptionState", (Parcelable) Parcelable.class.cast(subscriptionState));
            } else if (Serializable.class.isAssignableFrom(SubscriptionState.class)) {
                bundle.putSerializable("subscriptionState", (Serializable) Serializable.class.cast(subscriptionState));
            } else {
                ExceptionHelper.throwUnsupportedOperation(SubscriptionState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }
        }
        if (arguments.containsKey("isDisabled")) {
            // The stored flag was created with Boolean.valueOf, so unboxing here cannot meet null.
            bundle.putBoolean("isDisabled", ((Boolean) arguments.get("isDisabled")).booleanValue());
        }
        return bundle;
    }

    public SubscriptionState getSubscriptionState() {
        return (SubscriptionState) arguments.get("subscriptionState");
    }

    public boolean isDisabled() {
        return false;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only an exact class match can be equal, so no other NavDirections type ever equals this
        // one.
        if (object == null || ActionPracticeFragmentToContentLibrary.class != object.getClass()) {
            return false;
        }
        ActionPracticeFragmentToContentLibrary that = (ActionPracticeFragmentToContentLibrary) object;
        if (arguments.containsKey("subscriptionState") != that.arguments.containsKey("subscriptionState")) {
            return false;
        }
        // Null-safe comparison of the state: two null states match, and a null never matches a
        // non-null.
        if (getSubscriptionState() == null ? that.getSubscriptionState() != null : !getSubscriptionState().equals(that.getSubscriptionState())) {
            return false;
        }
        if (arguments.containsKey("isDisabled") != that.arguments.containsKey("isDisabled")) {
            return false;
        }
        if (isDisabled() != that.isDisabled()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result;
        if (getSubscriptionState() != null) {
            result = getSubscriptionState().hashCode();
        } else {
            result = 0;
        }
        // Combines the state hash (0 when the state is null) and the flag using multiplier 31 and
        // a fixed constant; with a null state, the state part contributes (0 + 31) * 31 = 961
        // before the flag is added.
        return ((((result + 31) * 31) + (isDisabled() ? 1 : 0)) * 31) + 2131361940;
    }

    public String toString() {
        return "ActionPracticeFragmentToContentLibrary(actionId=" + getActionId() + "){subscriptionState=" + getSubscriptionState() + ", isDisabled=" + isDisabled() + "}";
    }
}
