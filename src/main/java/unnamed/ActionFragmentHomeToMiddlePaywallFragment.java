/*
 * Follows the same navigation pattern as the content-library action, with errors and text building
 * routed through shared helpers. The constructor stores a non-null opening context in the argument
 * map. getArguments converts it to a Bundle by checking whether the argument's declared class is
 * Parcelable or Serializable. equals, hashCode and toString derive from that one entry.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFragmentHomeToMiddlePaywallFragment implements NavigationAction {
    public final HashMap arguments;

    public ActionFragmentHomeToMiddlePaywallFragment(AnalyticsEvent$PaywallScreen$OpeningContext openingContext) {
        HashMap map = new HashMap();
        this.arguments = map;
        if (openingContext == null) {
            // If ErrorHelper.illegalArgument returns instead of throwing, throw null raises a
            // NullPointerException, so the constructor still cannot finish with a null context.
            ErrorHelper.illegalArgument("Argument \"openingContext\" is marked as non-null but was passed a null value.");
            throw null;
        }
        map.put("openingContext", openingContext);
    }

    @Override
    public final int getActionId() {
        return R.id.action_fragment_home_to_middlePaywallFragment;
    }

    @Override
    public final Bundle getArguments() {
        AnalyticsEvent$PaywallScreen$OpeningContext openingContext;
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("openingContext")) {
            openingContext = (AnalyticsEvent$PaywallScreen$OpeningContext) map.get("openingContext");
            // The choice is made on the argument's declared class; a null value also goes to
            // putParcelable, where the cast of null succeeds.
            if (Parcelable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class) || openingContext == null) {
                bundle.putParcelable("openingContext", (Parcelable) Parcelable.class.cast(openingContext));
            } else {
                if (!Serializable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class)) {
                    // If the helper returns rather than throws, this method returns null instead
                    // of a Bundle.
                    ErrorHelper.unsupportedOperation(AnalyticsEvent$PaywallScreen$OpeningContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    return null;
                }
                bundle.putSerializable("openingContext", (Serializable) Serializable.class.cast(openingContext));
            }
        }
        return bundle;
    }

    public final AnalyticsEvent$PaywallScreen$OpeningContext getOpeningContext() {
        return (AnalyticsEvent$PaywallScreen$OpeningContext) this.arguments.get("openingContext");
    }

    @Override
    public final int hashCode() {
        // Combines the context's hash (0 when null) with the action id through
        // StringUtils3.combineHash, using 31 for both constants, so equal actions hash equally.
        return StringUtils3.combineHash(31, getOpeningContext() != null ? getOpeningContext().hashCode() : 0, 31, R.id.action_fragment_home_to_middlePaywallFragment);
    }

    @Override
    public final String toString() {
        // Starts a builder from the action id and the two literal pieces through
        // MiscUtils.newBuilderIntStrings, then appends the context and a closing brace.
        return MiscUtils.newBuilderIntStrings(R.id.action_fragment_home_to_middlePaywallFragment, "ActionFragmentHomeToMiddlePaywallFragment(actionId=", "){openingContext=").append(getOpeningContext()).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionFragmentHomeToMiddlePaywallFragment other = (ActionFragmentHomeToMiddlePaywallFragment) obj;
        if (this.arguments.containsKey("openingContext") != other.arguments.containsKey("openingContext")) {
            return false;
        }
        // Compares the two contexts in a null-safe way; the action id is fixed per class and need
        // not be compared.
        return getOpeningContext() == null ? other.getOpeningContext() == null : getOpeningContext().equals(other.getOpeningContext());
    }
}
