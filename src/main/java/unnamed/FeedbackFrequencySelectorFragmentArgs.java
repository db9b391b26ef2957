/*
 * Reads the optional currentFeedbackFrequency string from a navigation Bundle into the values map.
 * The getter, equals, hashCode and toString all rest on that single entry.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class FeedbackFrequencySelectorFragmentArgs implements NavArgs {

    /**
     * An instance made with new rather than fromBundle has no key at all, so it is not equal to
     * one read from a Bundle that lacks the argument, even though both getters return null.
     */
    public final HashMap values = new HashMap();

    public static FeedbackFrequencySelectorFragmentArgs fromBundle(Bundle bundle) {
        FeedbackFrequencySelectorFragmentArgs feedbackFrequencySelectorFragmentArgs = new FeedbackFrequencySelectorFragmentArgs();
        // Sets the Bundle's class loader to this class's loader before any value is read from it.
        bundle.setClassLoader(FeedbackFrequencySelectorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("currentFeedbackFrequency")) {
            feedbackFrequencySelectorFragmentArgs.values.put("currentFeedbackFrequency", bundle.getString("currentFeedbackFrequency"));
        } else {
            // A missing argument is stored as an explicit null, so after fromBundle the key is
            // always present.
            feedbackFrequencySelectorFragmentArgs.values.put("currentFeedbackFrequency", (Object) null);
        }
        return feedbackFrequencySelectorFragmentArgs;
    }

    public final String getCurrentFeedbackFrequency() {
        return (String) this.values.get("currentFeedbackFrequency");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FeedbackFrequencySelectorFragmentArgs.class != obj.getClass()) {
            return false;
        }
        FeedbackFrequencySelectorFragmentArgs feedbackFrequencySelectorFragmentArgs = (FeedbackFrequencySelectorFragmentArgs) obj;
        // Key presence is compared before the values, which keeps an empty map distinct from an
        // explicit null.
        if (this.values.containsKey("currentFeedbackFrequency") != feedbackFrequencySelectorFragmentArgs.values.containsKey("currentFeedbackFrequency")) {
            return false;
        }
        if (getCurrentFeedbackFrequency() != null) {
            return getCurrentFeedbackFrequency().equals(feedbackFrequencySelectorFragmentArgs.getCurrentFeedbackFrequency());
        }
        if (feedbackFrequencySelectorFragmentArgs.getCurrentFeedbackFrequency() == null) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null value hashes to 31.
        return 31 + (getCurrentFeedbackFrequency() != null ? getCurrentFeedbackFrequency().hashCode() : 0);
    }

    public final String toString() {
        return "FeedbackFrequencySelectorFragmentArgs{currentFeedbackFrequency=" + getCurrentFeedbackFrequency() + "}";
    }
}
