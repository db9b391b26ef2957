/*
 * Navigation action from the role-play screen to the middle paywall screen that carries one
 * required opening-context argument. The constructor rejects null and stores the value in the
 * arguments map. getArguments copies it into a Bundle as Parcelable or Serializable, choosing by
 * its declared class. equals, hashCode and toString all read the value back through
 * getOpeningContext.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.analytics.AnalyticsEvent;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionRolePlayFragmentToMiddlePaywallFragment implements NavDirections {

    /**
     * Holds the argument under the key openingContext; the field is public, so callers can change
     * its contents.
     */
    public final HashMap arguments = new HashMap();

    public ActionRolePlayFragmentToMiddlePaywallFragment(AnalyticsEvent.PaywallScreen.OpeningContext openingContext) {
        // Null is refused here, so a newly built instance always holds a non-null value.
        if (openingContext == null) {
            throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("openingContext", openingContext);
    }

    @Override
    public int getActionId() {
        return R.id.action_rolePlayFragment_to_middlePaywallFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public
    Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("openingContext")) {
            AnalyticsEvent.PaywallScreen.OpeningContext openingContext = (AnalyticsEvent.PaywallScreen.OpeningContext) arguments.get("openingContext");
            // The branch depends on the declared class, not on the value; a null value also takes
            // the Parcelable path, and Parcelable wins if the type is both.
            if (Parcelable.class.isAssignableFrom(AnalyticsEvent.PaywallScreen.OpeningContext.class) || openingContext == null) {
                __result.putParcelable("openingContext", (Parcelable) Parcelable.class.cast(openingContext));
            } else if (Serializable.class.isAssignableFrom(AnalyticsEvent.PaywallScreen.OpeningContext.class)) {
                __result.putSerializable("openingContext", (Serializable) Serializable.class.cast(openingContext));
            } else {
                // Reached only when the type is neither Parcelable nor Serializable; the bundle is
                // then abandoned and the call fails.
                throw new UnsupportedOperationException(AnalyticsEvent.PaywallScreen.OpeningContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Without the key, the Bundle comes back empty.
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsEvent.PaywallScreen.OpeningContext getOpeningContext() {
        return (AnalyticsEvent.PaywallScreen.OpeningContext) arguments.get("openingContext");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionRolePlayFragmentToMiddlePaywallFragment that = (ActionRolePlayFragmentToMiddlePaywallFragment) object;
        // Two instances differ when only one has the key, even if both would read as null.
        if (arguments.containsKey("openingContext") != that.arguments.containsKey("openingContext")) {
            return false;
        }
        // Null-safe comparison: two nulls match; otherwise this side's equals decides.
        if (getOpeningContext() != null ? !getOpeningContext().equals(that.getOpeningContext()) : that.getOpeningContext() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the value (0 for null) and then the action id; e.g. a value
        // hashing to 5 gives 31 * 36 + id = 1116 + id.
        result = 31 * result + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionRolePlayFragmentToMiddlePaywallFragment(actionId=" + getActionId() + "){"
                + "openingContext=" + getOpeningContext()
                + "}";
    }
}
