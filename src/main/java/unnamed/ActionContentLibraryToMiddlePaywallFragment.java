package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;
import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action carrying one required argument, openingContext, stored by key in a map.
 */
public final class ActionContentLibraryToMiddlePaywallFragment implements NavigationAction {
    public final HashMap arguments;

    public ActionContentLibraryToMiddlePaywallFragment(AnalyticsEvent$PaywallScreen$OpeningContext openingContext) {
        HashMap map = new HashMap();
        this.arguments = map;
        // A null opening context is rejected before anything reaches the map, so the key is always
        // present afterwards.
        if (openingContext == null) {
            ErrorHelper.illegalArgument("Argument \"openingContext\" is marked as non-null but was passed a null value.");
            throw null;
        }
        map.put("openingContext", openingContext);
    }

    @Override
    public final int getActionId() {
        return R.id.action_contentLibrary_to_middlePaywallFragment;
    }

    @Override
    public final Bundle getArguments() {
        AnalyticsEvent$PaywallScreen$OpeningContext openingContext;
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("openingContext")) {
            openingContext = (AnalyticsEvent$PaywallScreen$OpeningContext) map.get("openingContext");
            // The choice depends on the declared class, not the runtime value. Parcelable types,
            // or a null value, go through putParcelable.
            if (Parcelable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class) || openingContext == null) {
                bundle.putParcelable("openingContext", (Parcelable) Parcelable.class.cast(openingContext));
            } else {
                // If the type is neither Parcelable nor Serializable, an error is reported and
                // null is returned instead of a bundle.
                if (!Serializable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class)) {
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
        // The hash mixes the context's hash (0 when null) with the action id, matching the fields
        // equals compares.
        return StringUtils3.combineHash(31, getOpeningContext() != null ? getOpeningContext().hashCode() : 0, 31, R.id.action_contentLibrary_to_middlePaywallFragment);
    }

    @Override
    public final String toString() {
        return MiscUtils.newBuilderIntStrings(R.id.action_contentLibrary_to_middlePaywallFragment, "ActionContentLibraryToMiddlePaywallFragment(actionId=", "){openingContext=").append(getOpeningContext()).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionContentLibraryToMiddlePaywallFragment other = (ActionContentLibraryToMiddlePaywallFragment) obj;
        // Presence of the key is compared first, so a missing argument never equals a null one.
        if (this.arguments.containsKey("openingContext") != other.arguments.containsKey("openingContext")) {
            return false;
        }
        return getOpeningContext() == null ? other.getOpeningContext() == null : getOpeningContext().equals(other.getOpeningContext());
    }
}
