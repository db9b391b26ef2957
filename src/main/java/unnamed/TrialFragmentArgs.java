/*
 * Holds the navigation arguments for a trial screen, a single required opening context, read from
 * a Bundle and compared by value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext;

import java.io.Serializable;
import java.util.HashMap;

public final class TrialFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static TrialFragmentArgs fromBundle(Bundle bundle) {
        TrialFragmentArgs trialFragmentArgs = new TrialFragmentArgs();
        // Setting the class loader lets the bundle unmarshal the app's Parcelable or Serializable
        // opening context.
        bundle.setClassLoader(TrialFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("openingContext")) {
            throw new IllegalArgumentException("Required argument \"openingContext\" is missing and does not have an android:defaultValue");
        }
        // An enum type passes this check because enums are Serializable.
        if (!Parcelable.class.isAssignableFrom(OpeningContext.class) && !Serializable.class.isAssignableFrom(OpeningContext.class)) {
            throw new UnsupportedOperationException(OpeningContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A missing key and a null value are both rejected with IllegalArgumentException, so an
        // instance from fromBundle always holds a non-null context.
        OpeningContext openingContext = (OpeningContext) bundle.get("openingContext");
        if (openingContext == null) {
            throw new IllegalArgumentException("Argument \"openingContext\" is marked as non-null but was passed a null value.");
        }
        trialFragmentArgs.arguments.put("openingContext", openingContext);
        return trialFragmentArgs;
    }

    public OpeningContext getOpeningContext() {
        return (OpeningContext) this.arguments.get("openingContext");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrialFragmentArgs trialFragmentArgs = (TrialFragmentArgs) obj;
        // Instances built with the default constructor lack the key; two such instances are equal,
        // and one never equals an instance holding a context.
        if (this.arguments.containsKey("openingContext") != trialFragmentArgs.arguments.containsKey("openingContext")) {
            return false;
        }
        return getOpeningContext() == null ? trialFragmentArgs.getOpeningContext() == null : getOpeningContext().equals(trialFragmentArgs.getOpeningContext());
    }

    public int hashCode() {
        // Matches equals: 31 plus the context's hash, or 31 when none is held.
        return 31 + (getOpeningContext() != null ? getOpeningContext().hashCode() : 0);
    }

    public String toString() {
        return "TrialFragmentArgs{openingContext=" + getOpeningContext() + "}";
    }
}
