package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the paywall screen. openingContext is required and must be non-null.
 */
public final class PaywallFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    /**
     * Reports through ArgumentErrors and then returns null when the key is missing, when the value
     * is null, or when the type is neither Parcelable nor Serializable.
     */
    public static PaywallFragmentArgs fromBundle(Bundle bundle) {
       PaywallFragmentArgs paywallFragmentArgs = new PaywallFragmentArgs();
        if (StringBuildUtilsKt.bundleHasKey(bundle, PaywallFragmentArgs.class, "openingContext")) {
            AnalyticsEvent$PaywallScreen$OpeningContext openingContext;
            // The type check runs before the bundle is read, so an unsupported type fails even if
            // a value is present.
            if (!Parcelable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class) && !Serializable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class)) {
                ArgumentErrors.invalidType(AnalyticsEvent$PaywallScreen$OpeningContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }

            if ((openingContext = (AnalyticsEvent$PaywallScreen$OpeningContext) bundle.get("openingContext")) == null) {
                ArgumentErrors.invalidArgument("Argument \"openingContext\" is marked as non-null but was passed a null value.");
                return null;
            }

            paywallFragmentArgs.arguments.put("openingContext", openingContext);
        } else {
            ArgumentErrors.invalidArgument("Required argument \"openingContext\" is missing and does not have an android:defaultValue");
            return null;
        }
        return paywallFragmentArgs;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsEvent$PaywallScreen$OpeningContext getOpeningContext() {
        return (AnalyticsEvent$PaywallScreen$OpeningContext) arguments.get("openingContext");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaywallFragmentArgs that = (PaywallFragmentArgs) object;
        // Key presence has to match before the values are compared.
        if (arguments.containsKey("openingContext") != that.arguments.containsKey("openingContext")) {
            return false;
        }
        return getOpeningContext() != null ? getOpeningContext().equals(that.getOpeningContext()) : that.getOpeningContext() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses only the value, so objects that are equal under equals always get the same hash. A
        // missing or null value hashes as 31.
        result = 31 * result + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaywallFragmentArgs{"
                + "openingContext=" + getOpeningContext()
                + "}";
    }
}
