/*
 * Navigation directions for one fixed action, carrying a single required openingContext argument.
 * The constructor stores the value in the arguments map, and getArguments copies it into a Bundle
 * for the navigation library. equals, hashCode and toString are all derived from the action id and
 * that one value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class OnboardingCraftingToMiddlePaywallArgs implements NavDirections {
    /**
     * Keyed by argument name; the constructor always puts "openingContext", so every instance
     * built here has that key.
     */
    public final HashMap arguments;

    public OnboardingCraftingToMiddlePaywallArgs(OpeningContext openingContext) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null context is rejected before the put, so the constructor never stores null in the
        // map.
        if (openingContext == null) {
            throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("openingContext", openingContext);
    }

    @Override
    public final int getActionId() {
        return R.id.action_onboardingCraftingExperienceFragment_to_middlePaywallFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // The branch is picked by OpeningContext's declared type, not by the instance. A
        // Parcelable type is stored as a parcelable, otherwise a Serializable type is stored as
        // serializable, and a type that is neither throws UnsupportedOperationException.
        if (hashMap.containsKey("openingContext")) {
            OpeningContext openingContext = (OpeningContext) hashMap.get("openingContext");
            // A null value takes the parcelable path whatever the type, because casting null
            // succeeds and the bundle just stores null under the key.
            if (Parcelable.class.isAssignableFrom(OpeningContext.class) || openingContext == null) {
                bundle.putParcelable("openingContext", (Parcelable) Parcelable.class.cast(openingContext));
            } else if (Serializable.class.isAssignableFrom(OpeningContext.class)) {
                bundle.putSerializable("openingContext", (Serializable) Serializable.class.cast(openingContext));
            } else {
                throw new UnsupportedOperationException(OpeningContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final OpeningContext getOpeningContext() {
        return (OpeningContext) this.arguments.get("openingContext");
    }

    @Override
    public final int hashCode() {
        // Combines the action id and the context hash with the usual multiplier of 31; an id of 5
        // and a context hash of 7 give (31 + 5) * 31 + 7 = 1123, and a null context adds 0.
        return ((31 + R.id.action_onboardingCraftingExperienceFragment_to_middlePaywallFragment) * 31) + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ActionOnboardingCraftingExperienceFragmentToMiddlePaywallFragment(actionId=" + R.id.action_onboardingCraftingExperienceFragment_to_middlePaywallFragment + "){openingContext=" + getOpeningContext() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && OnboardingCraftingToMiddlePaywallArgs.class == obj.getClass()) {
            OnboardingCraftingToMiddlePaywallArgs onboardingCraftingToMiddlePaywallArgs = (OnboardingCraftingToMiddlePaywallArgs) obj;
            // Two instances are equal only if both have or both lack the key and their values are
            // equal, with two nulls counting as equal; the action id is fixed for the class, so it
            // is not compared.
            if (this.arguments.containsKey("openingContext") == onboardingCraftingToMiddlePaywallArgs.arguments.containsKey("openingContext")) {
                return getOpeningContext() == null ? onboardingCraftingToMiddlePaywallArgs.getOpeningContext() == null : getOpeningContext().equals(onboardingCraftingToMiddlePaywallArgs.getOpeningContext());
            }
            return false;
        }
        return false;
    }
}
