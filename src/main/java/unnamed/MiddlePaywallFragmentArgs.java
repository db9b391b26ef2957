package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the middle paywall screen, held in a map under the key
 * "openingContext".
 */
public final class MiddlePaywallFragmentArgs implements ie6 {
    public final HashMap arguments = new HashMap();

    /**
     * Each failure path calls ArgumentFailures and then returns null, so a null result is reached
     * only if that call returns normally.
     */
    public static MiddlePaywallFragmentArgs fromBundle(Bundle bundle) {
        MiddlePaywallFragmentArgs middlePaywallFragmentArgs = new MiddlePaywallFragmentArgs();
        if (BundleHelper.hasKey(bundle, MiddlePaywallFragmentArgs.class, "openingContext")) {
            // This checks the declared class, not the stored value, so the outcome is the same on
            // every call.
            if (Parcelable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class) || Serializable.class.isAssignableFrom(AnalyticsEvent$PaywallScreen$OpeningContext.class)) {
                AnalyticsEvent$PaywallScreen$OpeningContext analyticsEvent$PaywallScreen$OpeningContext = (AnalyticsEvent$PaywallScreen$OpeningContext) bundle.get("openingContext");
                // A key present with a null value is rejected like a missing one.
                if (analyticsEvent$PaywallScreen$OpeningContext != null) {
                    middlePaywallFragmentArgs.arguments.put("openingContext", analyticsEvent$PaywallScreen$OpeningContext);
                    return middlePaywallFragmentArgs;
                }
                ArgumentFailures.illegalArgument("Argument \"openingContext\" is marked as non-null but was passed a null value.");
                return null;
            }
            ArgumentFailures.unsupported(AnalyticsEvent$PaywallScreen$OpeningContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        ArgumentFailures.illegalArgument("Required argument \"openingContext\" is missing and does not have an android:defaultValue");
        return null;
    }

    public final AnalyticsEvent$PaywallScreen$OpeningContext getOpeningContext() {
        return (AnalyticsEvent$PaywallScreen$OpeningContext) this.arguments.get("openingContext");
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
        // Key presence must match too, so an empty instance never equals one holding the key with
        // a null value.
        return this.arguments.containsKey("openingContext") == middlePaywallFragmentArgs.arguments.containsKey("openingContext") && (getOpeningContext() == null ? middlePaywallFragmentArgs.getOpeningContext() == null : getOpeningContext().equals(middlePaywallFragmentArgs.getOpeningContext()));
    }

    @Override
    public final int hashCode() {
        // Depends only on the value, which keeps it consistent with equals; a null value hashes to
        // 31.
        return 31 + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MiddlePaywallFragmentArgs{openingContext=" + getOpeningContext() + "}";
    }
}
