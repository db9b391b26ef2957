package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action holding one openingContext argument. Equality and hash depend on that value
 * and the fixed action id.
 */
public final class OnboardingCraftingToMiddlePaywallArgs implements NavigationAction {
    public final HashMap arguments;

    public OnboardingCraftingToMiddlePaywallArgs(AnalyticsEvent$PaywallScreen$OpeningContext openingContext) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null context never produces an instance. If the helper returns instead of throwing,
        // the following throw null still ends construction with a NullPointerException.
        if (openingContext == null) {
            ThrowHelper.throwIllegalArgument("Argument \"openingContext\" is marked as non-null but was passed a null value.");
            throw null;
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
        if (hashMap.containsKey("openingContext")) {
            AnalyticsEvent$PaywallScreen$OpeningContext openingContext = (AnalyticsEvent$PaywallScreen$OpeningContext) hashMap.get("openingContext");
            // The check is on the declared class, not the instance. A null value takes the
            // putParcelable branch because a null has no runtime type to test.
            if (Parcelable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class) || openingContext == null) {
                bundle.putParcelable("openingContext", (Parcelable) Parcelable.class.cast(openingContext));
            } else if (Serializable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class)) {
                bundle.putSerializable("openingContext", (Serializable) Serializable.class.cast(openingContext));
            } else {
                // Reached only when the type is neither Parcelable nor Serializable. If the helper
                // returns, the caller gets null instead of a bundle.
                ThrowHelper.throwUnsupportedOperation(AnalyticsEvent$PaywallScreen$OpeningContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }
        }
        return bundle;
    }

    public final AnalyticsEvent$PaywallScreen$OpeningContext getOpeningContext() {
        return (AnalyticsEvent$PaywallScreen$OpeningContext) this.arguments.get("openingContext");
    }

    @Override
    public final int hashCode() {
        return HashHelpers.combineHash(31, getOpeningContext() != null ? getOpeningContext().hashCode() : 0, 31, R.id.action_onboardingCraftingExperienceFragment_to_middlePaywallFragment);
    }

    @Override
    public final String toString() {
        return MiscUtils.newBuilderIntStrings(R.id.action_onboardingCraftingExperienceFragment_to_middlePaywallFragment, "ActionOnboardingCraftingExperienceFragmentToMiddlePaywallFragment(actionId=", "){openingContext=").append(getOpeningContext()).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && OnboardingCraftingToMiddlePaywallArgs.class == obj.getClass()) {
            OnboardingCraftingToMiddlePaywallArgs onboardingCraftingToMiddlePaywallArgs = (OnboardingCraftingToMiddlePaywallArgs) obj;
            // Key presence is compared before the values, so an action lacking the key never
            // equals one that holds it, even when both values read null.
            if (this.arguments.containsKey("openingContext") == onboardingCraftingToMiddlePaywallArgs.arguments.containsKey("openingContext")) {
                return getOpeningContext() == null ? onboardingCraftingToMiddlePaywallArgs.getOpeningContext() == null : getOpeningContext().equals(onboardingCraftingToMiddlePaywallArgs.getOpeningContext());
            }
            return false;
        }
        return false;
    }
}
