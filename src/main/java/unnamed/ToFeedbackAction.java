/*
 * Navigation action for R.id.to_feedback that carries one required ChatFeedbackFragmentArguments
 * under the key feedbackArgs. The constructor rejects null, and getArguments copies the value into
 * a Bundle as Parcelable or Serializable. equals, hashCode and toString are based on that argument
 * and the action id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.app.R;
import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragmentArguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ToFeedbackAction implements NavDirections {
    /**
     * Only the key feedbackArgs is ever written, once, in the constructor.
     */
    public final HashMap argumentsMap = new HashMap();

    public ToFeedbackAction(ChatFeedbackFragmentArguments feedbackArgs) {
        if (feedbackArgs == null) {
            throw new IllegalArgumentException("Argument \"feedbackArgs\" is marked as non-null but was passed a null value.");
        }
        this.argumentsMap.put("feedbackArgs", feedbackArgs);
    }

    @Override // unnamed.NavDirections
    public final int getActionId() {
        return R.id.to_feedback;
    }

    @Override // unnamed.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.argumentsMap;
        if (hashMap.containsKey("feedbackArgs")) {
            ChatFeedbackFragmentArguments chatFeedbackFragmentArguments2 = (ChatFeedbackFragmentArguments) hashMap.get("feedbackArgs");
            // The checks test the declared type, so the same branch runs every time. Parcelable is
            // tried first, and a null value also goes to putParcelable.
            if (!Parcelable.class.isAssignableFrom(ChatFeedbackFragmentArguments.class) && chatFeedbackFragmentArguments2 != null) {
                if (Serializable.class.isAssignableFrom(ChatFeedbackFragmentArguments.class)) {
                    bundle.putSerializable("feedbackArgs", (Serializable) Serializable.class.cast(chatFeedbackFragmentArguments2));
                } else {
                    // When the type implements neither interface, no bundle can be made.
                    throw new UnsupportedOperationException(ChatFeedbackFragmentArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("feedbackArgs", (Parcelable) Parcelable.class.cast(chatFeedbackFragmentArguments2));
            }
        }
        return bundle;
    }

    public final ChatFeedbackFragmentArguments getFeedbackArgs() {
        return (ChatFeedbackFragmentArguments) this.argumentsMap.get("feedbackArgs");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class comparison rejects null and every other type.
        if (obj == null || ToFeedbackAction.class != obj.getClass()) {
            return false;
        }
        ToFeedbackAction other = (ToFeedbackAction) obj;
        // Both sides must agree on whether the key exists before their values are compared; two
        // null values count as equal.
        if (this.argumentsMap.containsKey("feedbackArgs") != other.argumentsMap.containsKey("feedbackArgs")) {
            return false;
        }
        return getFeedbackArgs() != null ? getFeedbackArgs().equals(other.getFeedbackArgs()) : other.getFeedbackArgs() == null;
    }

    @Override
    public final int hashCode() {
        // Example: with a null argument the result is (31 + 0) * 31 + R.id.to_feedback, that is
        // 961 plus the action id.
        return (31 + (getFeedbackArgs() != null ? getFeedbackArgs().hashCode() : 0)) * 31 + R.id.to_feedback;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ToFeedback(actionId=").append(R.id.to_feedback).append("){feedbackArgs=").append(getFeedbackArgs()).append("}").toString();
    }
}
