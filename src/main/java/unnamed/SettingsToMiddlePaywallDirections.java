/*
 * Navigation action from the settings screen to the middle paywall screen, carrying one required
 * opening-context argument. The constructor rejects null and puts the value into the arguments
 * map. getArguments copies it into a Bundle, storing it as Parcelable or Serializable depending on
 * the argument's class. equals, hashCode and toString all depend on that stored value, and the
 * last two also use the action id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class SettingsToMiddlePaywallDirections implements NavDirections {
    /**
     * Keyed by argument name. The constructor puts the only key, openingContext.
     */
    public final HashMap arguments = new HashMap();

    public SettingsToMiddlePaywallDirections(AnalyticsEvent$PaywallScreen$OpeningContext openingContext) {
        if(openingContext == null) {
            // If fail returns, throw null raises a NullPointerException, so a null context always
            // ends construction with an exception.
            ArgumentChecks.fail("Argument \"openingContext\" is marked as non-null but was passed a null value.");
            throw null;
        }
        arguments.put("openingContext", openingContext);
    }

    @Override
    public final int getActionId() {
        return R.id.action_settingsFragment_to_middlePaywallFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || SettingsToMiddlePaywallDirections.class != o.getClass()) {
            return false;
        }
        SettingsToMiddlePaywallDirections other = (SettingsToMiddlePaywallDirections)o;
        // Both objects must hold the key or both must lack it. The stored values are then compared
        // with equals, and two nulls count as equal. The action id is not compared, because the
        // class check already fixes it.
        if(arguments.containsKey("openingContext") != other.arguments.containsKey("openingContext")) {
            return false;
        }
        return this.getOpeningContext() == null ? other.getOpeningContext() == null : this.getOpeningContext().equals(other.getOpeningContext());
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = arguments;
        if(map.containsKey("openingContext")) {
            AnalyticsEvent$PaywallScreen$OpeningContext openingContext = (AnalyticsEvent$PaywallScreen$OpeningContext)map.get("openingContext");
            // The type test is the same for every instance, so the branch chosen depends only on
            // the class. A null value takes the Parcelable path whatever the type.
            if(Parcelable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class) || openingContext == null) {
                bundle.putParcelable("openingContext", ((Parcelable)Parcelable.class.cast(openingContext)));
            }
            else if(Serializable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class)) {
                bundle.putSerializable("openingContext", ((Serializable)Serializable.class.cast(openingContext)));
            }
            else {
                // If failUnsupported returns, the caller receives a null Bundle rather than an
                // empty one.
                ArgumentChecks.failUnsupported(AnalyticsEvent$PaywallScreen$OpeningContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }
        }
        return bundle;
    }

    public final AnalyticsEvent$PaywallScreen$OpeningContext getOpeningContext() {
        return (AnalyticsEvent$PaywallScreen$OpeningContext)arguments.get("openingContext");
    }

    @Override
    public final int hashCode() {
        // Combines the context's hash, 0 when it is null, with the action id, so objects that
        // equals treats as equal hash alike.
        return HashUtils.combine(31, (this.getOpeningContext() == null ? 0 : this.getOpeningContext().hashCode()), 31, R.id.action_settingsFragment_to_middlePaywallFragment);
    }

    @Override
    public final String toString() {
        // Builds the text from the action id and two fixed fragments, then appends the context and
        // a closing brace.
        return MiscUtils.newBuilderIntStrings(R.id.action_settingsFragment_to_middlePaywallFragment, "ActionSettingsFragmentToMiddlePaywallFragment(actionId=", "){openingContext=").append(this.getOpeningContext()).append("}").toString();
    }
}
