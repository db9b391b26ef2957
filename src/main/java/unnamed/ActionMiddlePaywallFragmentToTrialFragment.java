/*
 * A navigation action with a fixed action id that carries one argument, the OpeningContext, stored
 * in a HashMap under the key "openingContext". getArguments copies that value into a Bundle as
 * either a Parcelable or a Serializable. equals compares only that argument, and hashCode also
 * mixes in the action id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMiddlePaywallFragmentToTrialFragment implements NavDirections{
    /**
     * Keyed by argument name. The constructor always puts the key, even when the value is null, so
     * containsKey is true for every instance built through it.
     */
    public final HashMap arguments;

    public ActionMiddlePaywallFragmentToTrialFragment(OpeningContext openingContext) {
        this.arguments = new HashMap();
        this.arguments.put("openingContext", openingContext);
    }

    @Override
    public int getActionId() {
        return R.id.action_middlePaywallFragment_to_trialFragment;
    }

    public OpeningContext getOpeningContext() {
        return (OpeningContext)this.arguments.get("openingContext");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            ActionMiddlePaywallFragmentToTrialFragment other = (ActionMiddlePaywallFragmentToTrialFragment)object;
            if (this.arguments.containsKey("openingContext") != other.arguments.containsKey("openingContext")) {
                return false;
            } else {
                // This is a null-safe comparison, so two actions whose contexts are both null
                // count as equal.
                return this.getOpeningContext() != null ? this.getOpeningContext().equals(other.getOpeningContext()) : other.getOpeningContext() == null;
            }
        } else {
            return false;
        }

    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("openingContext")) {
            OpeningContext openingContext = (OpeningContext)this.arguments.get("openingContext");
            // The type check is against the declared class OpeningContext, not the runtime value,
            // so the branch taken is the same for every call. A null value always goes through
            // putParcelable, so it never reaches the exception below.
            if (Parcelable.class.isAssignableFrom(OpeningContext.class) || openingContext == null) {
                bundle.putParcelable("openingContext", (Parcelable)Parcelable.class.cast(openingContext));
            } else {
                // If OpeningContext is neither Parcelable nor Serializable, every non-null context
                // makes getArguments throw.
                if (!Serializable.class.isAssignableFrom(OpeningContext.class)) {
                    throw new UnsupportedOperationException(OpeningContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("openingContext", (Serializable)Serializable.class.cast(openingContext));
            }
        }

        return bundle;
    }

    @Override
    public int hashCode() {
        // With a null context the result is 31 * 31 + action id, which is 961 plus the id.
        return 31 * (31 + (this.getOpeningContext() != null ? this.getOpeningContext().hashCode() : 0)) + R.id.action_middlePaywallFragment_to_trialFragment;
    }

    @Override
    public String toString() {
        return "ActionMiddlePaywallFragmentToTrialFragment(actionId=" + R.id.action_middlePaywallFragment_to_trialFragment + "){openingContext=" + this.getOpeningContext() + "}";
    }


}
