/*
 * Describes one navigation action that carries a single required argument, an opening context,
 * kept in a map under the key "openingContext". The constructor rejects null and stores the value.
 * getArguments turns the map into a Bundle, choosing the Parcelable or Serializable form from the
 * argument's declared class. equals compares the argument only, while hashCode and toString also
 * mix in the fixed action id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionContentLibraryToMiddlePaywallFragment implements androidx.navigation.NavDirections {
    /**
     * Keyed by "openingContext", the only entry the shown code writes; getArguments,
     * getOpeningContext, equals and hashCode all read it.
     */
    public final HashMap arguments;

    public ActionContentLibraryToMiddlePaywallFragment(com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext openingContext) {
        HashMap map = new HashMap();
        this.arguments = map;
        // A null argument throws before anything is stored, so construction never puts null into
        // the map.
        if (openingContext == null) {
            throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
        }
        map.put("openingContext", openingContext);
    }

    @Override
    public final int getActionId() {
        return R.id.action_contentLibrary_to_middlePaywallFragment;
    }

    @Override
    public final Bundle getArguments() {
        com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext openingContext;
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("openingContext")) {
            openingContext = (com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext) map.get("openingContext");
            // The test is on the declared class, not on the value: if that class is Parcelable,
            // every value goes through putParcelable. A null value takes this branch too, where
            // casting null succeeds.
            if (Parcelable.class.isAssignableFrom(com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext.class) || openingContext == null) {
                bundle.putParcelable("openingContext", (Parcelable) Parcelable.class.cast(openingContext));
            } else {
                // A type neither Parcelable nor Serializable throws.
                if (!Serializable.class.isAssignableFrom(com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext.class)) {
                    throw new UnsupportedOperationException(com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("openingContext", (Serializable) Serializable.class.cast(openingContext));
            }
        }
        return bundle;
    }

    public final com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext getOpeningContext() {
        return (com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext) this.arguments.get("openingContext");
    }

    @Override
    public final int hashCode() {
        // With a null context the argument part is 0, giving (31 + 0) * 31 + actionId = 961 +
        // actionId; int overflow simply wraps.
        return combineHash(31, getOpeningContext() != null ? getOpeningContext().hashCode() : 0, 31, R.id.action_contentLibrary_to_middlePaywallFragment);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionContentLibraryToMiddlePaywallFragment(actionId=").append(R.id.action_contentLibrary_to_middlePaywallFragment).append("){openingContext=").append(getOpeningContext()).append("}").toString();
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
        if (this.arguments.containsKey("openingContext") != other.arguments.containsKey("openingContext")) {
            return false;
        }
        // The action id needs no comparison because both objects are the same class, and that
        // class has one fixed id.
        return getOpeningContext() == null ? other.getOpeningContext() == null : getOpeningContext().equals(other.getOpeningContext());
    }

    /** The hash of the arguments' parts, then the action's id: (a + b) * c + d. */
    private static int combineHash(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}
