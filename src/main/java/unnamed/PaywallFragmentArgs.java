/*
 * Carries the paywall screen's one navigation argument, openingContext, in a map keyed by that
 * name. fromBundle fills it from a Bundle, and getOpeningContext, equals, hashCode and toString
 * all read the value back from the map.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext;

import java.io.Serializable;
import java.util.HashMap;

public final class PaywallFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    /**
     * Throws, as Safe Args does, when the key is missing, when the value is null, or when the type
     * is neither Parcelable nor Serializable.
     */
    public static PaywallFragmentArgs fromBundle(Bundle bundle) {
       PaywallFragmentArgs paywallFragmentArgs = new PaywallFragmentArgs();
        if (bundle.containsKey("openingContext")) {
            OpeningContext openingContext;
            // Tests the declared argument type, not the stored value, so the result is the same on
            // every call.
            if (!Parcelable.class.isAssignableFrom(OpeningContext.class) && !Serializable.class.isAssignableFrom(OpeningContext.class)) {
                throw new UnsupportedOperationException(OpeningContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A stored value of another type fails the cast with ClassCastException before the
            // null check is reached.
            if ((openingContext = (OpeningContext) bundle.get("openingContext")) == null) {
                throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
            }

            paywallFragmentArgs.arguments.put("openingContext", openingContext);
        } else {
            throw new IllegalArgumentException("Required argument \"openingContext\" is missing and does not have an android:defaultValue");
        }
        return paywallFragmentArgs;
    }

    @SuppressWarnings("unchecked")
    public OpeningContext getOpeningContext() {
        return (OpeningContext) arguments.get("openingContext");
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
        // An instance made with the implicit no-argument constructor holds no key, so it never
        // equals one filled by fromBundle.
        if (arguments.containsKey("openingContext") != that.arguments.containsKey("openingContext")) {
            return false;
        }
        return getOpeningContext() != null ? getOpeningContext().equals(that.getOpeningContext()) : that.getOpeningContext() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null context gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the context's
        // hash.
        result = 31 * result + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the context through its own toString, or null when none is stored.
        return "PaywallFragmentArgs{"
                + "openingContext=" + getOpeningContext()
                + "}";
    }
}
