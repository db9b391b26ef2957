/*
 * Navigation directions for the toContentLibrary action. They carry a required SubscriptionState
 * and a boolean under the keys "subscriptionState" and "isDisabled". The constructor fills the
 * arguments map, and getArguments copies the map into a Bundle. equals, hashCode and toString read
 * the state through getSubscriptionState and the flag through isDisabled().
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;
import com.rentavo.presentation.SubscriptionState;

import java.io.Serializable;
import java.util.HashMap;

public final class ToContentLibraryArgs implements androidx.navigation.NavDirections {

    public final HashMap arguments = new HashMap<>();

    public ToContentLibraryArgs(SubscriptionState subscriptionState, boolean isDisabled) {
        // subscriptionState must be non-null.
        if (subscriptionState == null) {
            throw new IllegalArgumentException("Argument \"subscriptionState\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("subscriptionState", subscriptionState);
        // The flag is stored boxed, so getArguments can unbox it without meeting null.
        this.arguments.put("isDisabled", Boolean.valueOf(isDisabled));
    }

    @Override
    public int getActionId() {
        return R.id.toContentLibrary;
    }

    public SubscriptionState getSubscriptionState() {
        return (SubscriptionState) this.arguments.get("subscriptionState");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ToContentLibraryArgs toContentLibraryArgs = (ToContentLibraryArgs) obj;
        // Both key-presence checks and both value checks must hold. The state is compared with
        // equals and null-safely, and the flags are compared through isDisabled().
        return this.arguments.containsKey("subscriptionState") == toContentLibraryArgs.arguments.containsKey("subscriptionState") && (getSubscriptionState() == null ? toContentLibraryArgs.getSubscriptionState() == null : getSubscriptionState().equals(toContentLibraryArgs.getSubscriptionState())) && this.arguments.containsKey("isDisabled") == toContentLibraryArgs.arguments.containsKey("isDisabled") && isDisabled() == toContentLibraryArgs.isDisabled();
    }

    @Override 
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("subscriptionState")) {
            SubscriptionState subscriptionState = (SubscriptionState) this.arguments.get("subscriptionState");
            // The constructor rejects null, so the value here is non-null and the branch depends
            // only on whether SubscriptionState is Parcelable or Serializable.
            if (Parcelable.class.isAssignableFrom(SubscriptionState.class) || subscriptionState == null) {
                bundle.putParcelable("subscriptionState", Parcelable.class.cast(subscriptionState));
            } else if (Serializable.class.isAssignableFrom(SubscriptionState.class)) {
                bundle.putSerializable("subscriptionState", Serializable.class.cast(subscriptionState));
            } else {
                throw new UnsupportedOperationException(SubscriptionState.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("isDisabled")) {
            // The Bundle gets the stored map value.
            bundle.putBoolean("isDisabled", ((Boolean) this.arguments.get("isDisabled")).booleanValue());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Computes ((h + 31) * 31 + flag) * 31 + 2131362664 in wrapping int arithmetic, with flag
        // 1 when isDisabled() is true. For example h = 1 with flag 0 gives 32 * 961 + 2131362664 =
        // 2131393416.
        return (((((getSubscriptionState() != null ? getSubscriptionState().hashCode() : 0) + 31) * 31) + (isDisabled() ? 1 : 0)) * 31) + 2131362664;
    }

    @Override
    public String toString() {
        // Produces text like ToContentLibrary(actionId=<id>){subscriptionState=<state>,
        // isDisabled=false}.
        StringBuilder newBuilderIntStrings = new StringBuilder("ToContentLibrary(actionId=").append(R.id.toContentLibrary).append("){subscriptionState=");
        newBuilderIntStrings.append(getSubscriptionState());
        newBuilderIntStrings.append(", isDisabled=");
        newBuilderIntStrings.append(isDisabled());
        newBuilderIntStrings.append("}");
        return newBuilderIntStrings.toString();
    }

    public boolean isDisabled() {
        return false;
    }
}
