/*
 * Holds the navigation arguments for a content library screen in a string-keyed map: a
 * SubscriptionState and an isDisabled flag. fromBundle builds an instance from a Bundle and checks
 * the arguments in a fixed order, subscriptionState first and isDisabled second. The getters read
 * back from the same map, and equals, hashCode and toString are built on those getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.presentation.SubscriptionState;

import java.io.Serializable;
import java.util.HashMap;

public final class ContentLibraryFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keys are the literal argument names. fromBundle fills both, while an instance created
     * directly starts empty.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are required; a missing or null one throws.
     */
    public static ContentLibraryFragmentArgs fromBundle(Bundle bundle) {
        ContentLibraryFragmentArgs contentLibraryFragmentArgs = new ContentLibraryFragmentArgs();
        if (bundle.containsKey("subscriptionState")) {
            // This is a type check on the class, not on the value: it fails only if
            // SubscriptionState itself is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(SubscriptionState.class) || Serializable.class.isAssignableFrom(SubscriptionState.class)) {
                SubscriptionState subscriptionState = (SubscriptionState) bundle.get("subscriptionState");
                if (subscriptionState == null) {
                    throw new IllegalArgumentException("Argument \"subscriptionState\" is marked as non-null but was passed a null value.");
                }
                contentLibraryFragmentArgs.arguments.put("subscriptionState", subscriptionState);
                if (bundle.containsKey("isDisabled")) {
                    // getBoolean is used only after containsKey, because it would return false for
                    // a missing key instead of signalling the error.
                    contentLibraryFragmentArgs.arguments.put("isDisabled", Boolean.valueOf(bundle.getBoolean("isDisabled")));
                    return contentLibraryFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"isDisabled\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(SubscriptionState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"subscriptionState\" is missing and does not have an android:defaultValue");
    }

    public final SubscriptionState getSubscriptionState() {
        return (SubscriptionState) this.arguments.get("subscriptionState");
    }

    public final boolean getIsDisabled() {
        // Unboxes the stored Boolean, so it throws NullPointerException when isDisabled has not
        // been put into the map.
        return (Boolean) this.arguments.get("isDisabled");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ContentLibraryFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ContentLibraryFragmentArgs contentLibraryFragmentArgs = (ContentLibraryFragmentArgs) obj;
        return this.arguments.containsKey("subscriptionState") == contentLibraryFragmentArgs.arguments.containsKey("subscriptionState") && (getSubscriptionState() != null ? getSubscriptionState().equals(contentLibraryFragmentArgs.getSubscriptionState()) : contentLibraryFragmentArgs.getSubscriptionState() == null) && this.arguments.containsKey("isDisabled") == contentLibraryFragmentArgs.arguments.containsKey("isDisabled") && getIsDisabled() == contentLibraryFragmentArgs.getIsDisabled();
    }

    @Override
    public final int hashCode() {
        // Example: a state whose hashCode is 5 with isDisabled true gives (5 + 31) * 31 + 1 =
        // 1117, and a null state with false gives 31 * 31 = 961.
        return (((getSubscriptionState() != null ? getSubscriptionState().hashCode() : 0) + 31) * 31) + (getIsDisabled() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ContentLibraryFragmentArgs{subscriptionState=" + getSubscriptionState() + ", isDisabled=" + getIsDisabled() + "}";
    }
}
