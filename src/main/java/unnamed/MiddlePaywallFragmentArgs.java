/*
 * Holds the single required navigation argument of the middle paywall screen, an OpeningContext,
 * in a map under the key "openingContext". fromBundle is the path that fills it from a Bundle and
 * checks it. equals, hashCode and toString all read through getOpeningContext, so two instances
 * match when the key is present in both or neither and the stored values are equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext;

import java.io.Serializable;
import java.util.HashMap;

public final class MiddlePaywallFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Each failure path throws.
     */
    public static MiddlePaywallFragmentArgs fromBundle(Bundle bundle) {
        MiddlePaywallFragmentArgs middlePaywallFragmentArgs = new MiddlePaywallFragmentArgs();
        // The class loader is set first so the Bundle can unmarshal the stored OpeningContext when
        // it is read.
        bundle.setClassLoader(MiddlePaywallFragmentArgs.class.getClassLoader());
        // A missing key falls through to the last throw, since the argument has no default.
        if (bundle.containsKey("openingContext")) {
            // This checks the declared class, not the stored value, so it has the same outcome on
            // every call; failing it gives UnsupportedOperationException instead of a cast error.
            if (Parcelable.class.isAssignableFrom(OpeningContext.class) || Serializable.class.isAssignableFrom(OpeningContext.class)) {
                OpeningContext openingContext = (OpeningContext) bundle.get("openingContext");
                // A key that is present but mapped to null is rejected just like a missing key,
                // only with a different message.
                if (openingContext != null) {
                    middlePaywallFragmentArgs.arguments.put("openingContext", openingContext);
                    return middlePaywallFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(OpeningContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"openingContext\" is missing and does not have an android:defaultValue");
    }

    /**
     * On an instance made with the plain constructor the map is empty, so this returns null.
     */
    public final OpeningContext getOpeningContext() {
        return (OpeningContext) this.arguments.get("openingContext");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MiddlePaywallFragmentArgs.class != obj.getClass()) {
            return false;
        }
        MiddlePaywallFragmentArgs middlePaywallFragmentArgs = (MiddlePaywallFragmentArgs) obj;
        return this.arguments.containsKey("openingContext") == middlePaywallFragmentArgs.arguments.containsKey("openingContext") && (getOpeningContext() == null ? middlePaywallFragmentArgs.getOpeningContext() == null : getOpeningContext().equals(middlePaywallFragmentArgs.getOpeningContext()));
    }

    @Override
    public final int hashCode() {
        // A null context hashes to 31; otherwise the value is 31 plus the context's own hash.
        return 31 + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MiddlePaywallFragmentArgs{openingContext=" + getOpeningContext() + "}";
    }
}
