/*
 * Bundles the arguments for one navigation action: a word, a word-info value and a lookup context,
 * stored in a map keyed by argument name. The constructor fills all three keys. getArguments turns
 * the map into a Bundle for the action id, picking Parcelable or Serializable storage per value
 * type. equals, hashCode and toString all read through the same getters, so two objects built from
 * equal inputs compare equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.analytics.AnalyticsEvent.TextLookupContext;
import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.savedwords.WordUiState;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPracticeFragmentToPracticeWordDetailsFragment implements NavDirections {
    /**
     * Keys are the argument names. equals and getArguments test containsKey separately from the
     * value, so a key mapped to null is treated differently from a missing key.
     */
    public final HashMap values = new HashMap();

    public ActionPracticeFragmentToPracticeWordDetailsFragment(String word, TextLookupContext lookupContext) {
        this.values.put("word", word);
        // Stored as an explicit null so the key exists; getArguments then writes a null Parcelable
        // under "wordInfo" instead of leaving the key out of the Bundle.
        this.values.put("wordInfo", null);
        // lookupContext must not be null, so no half-built object escapes.
        if (lookupContext == null) {
            throw new IllegalArgumentException("Argument \"lookupContext\" is marked as non-null but was passed a null value.");
        }
        this.values.put("lookupContext", lookupContext);
    }

    @Override
    public int getActionId() {
        // Also mixed into hashCode and shown by toString, so directions for another action never
        // share this hash layout.
        return R.id.action_practiceFragment_to_practiceWordDetailsFragment;
    }

    public TextLookupContext getLookupContext() {
        return (TextLookupContext) this.values.get("lookupContext");
    }

    public String getWord() {
        return (String) this.values.get("word");
    }

    public WordUiState getWordInfo() {
        return (WordUiState) this.values.get("wordInfo");
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other != null && ActionPracticeFragmentToPracticeWordDetailsFragment.class == other.getClass()) {
            ActionPracticeFragmentToPracticeWordDetailsFragment that = (ActionPracticeFragmentToPracticeWordDetailsFragment) other;
            // Each argument is checked in the same way and in the fixed order word, wordInfo,
            // lookupContext: key presence first, then a null-safe value comparison.
            if (this.values.containsKey("word") != that.values.containsKey("word")) {
                return false;
            }
            if (getWord() == null ? that.getWord() != null : !getWord().equals(that.getWord())) {
                return false;
            }
            if (this.values.containsKey("wordInfo") != that.values.containsKey("wordInfo")) {
                return false;
            }
            if (getWordInfo() == null ? that.getWordInfo() != null : !getWordInfo().equals(that.getWordInfo())) {
                return false;
            }
            if (this.values.containsKey("lookupContext") != that.values.containsKey("lookupContext")) {
                return false;
            }
            return getLookupContext() == null ? that.getLookupContext() == null : getLookupContext().equals(that.getLookupContext());
        }
        return false;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("word")) {
            bundle.putString("word", (String) this.values.get("word"));
        }
        if (this.values.containsKey("wordInfo")) {
            WordUiState wordUiState = (WordUiState) this.values.get("wordInfo");
            // The Parcelable test is on the declared class, not on the runtime value, so the
            // branch is fixed per type. A null value always takes the putParcelable branch
            // whatever the type.
            if (Parcelable.class.isAssignableFrom(WordUiState.class) || wordUiState == null) {
                bundle.putParcelable("wordInfo", (Parcelable) Parcelable.class.cast(wordUiState));
            } else {
                // A type that is neither Parcelable nor Serializable is an error.
                if (!Serializable.class.isAssignableFrom(WordUiState.class)) {
                    throw new UnsupportedOperationException(WordUiState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("wordInfo", (Serializable) Serializable.class.cast(wordUiState));
            }
        }
        if (this.values.containsKey("lookupContext")) {
            TextLookupContext analyticsEvent$TextLookupContext = (TextLookupContext) this.values.get("lookupContext");
            // The constructor rejects a null lookupContext, so here the value is non-null unless
            // the public map was changed afterwards.
            if (Parcelable.class.isAssignableFrom(TextLookupContext.class) || analyticsEvent$TextLookupContext == null) {
                bundle.putParcelable("lookupContext", (Parcelable) Parcelable.class.cast(analyticsEvent$TextLookupContext));
            } else {
                if (!Serializable.class.isAssignableFrom(TextLookupContext.class)) {
                    throw new UnsupportedOperationException(TextLookupContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("lookupContext", (Serializable) Serializable.class.cast(analyticsEvent$TextLookupContext));
            }
        }
        return bundle;
    }

    public int hashCode() {
        // Null values hash as 0. For example, with word and wordInfo null and a lookupContext hash
        // of h: (0 + 31) * 31 = 961, then 961 * 31 = 29791, then (29791 + h) * 31 + actionId.
        return (((((((getWord() != null ? getWord().hashCode() : 0) + 31) * 31) + (getWordInfo() != null ? getWordInfo().hashCode() : 0)) * 31) + (getLookupContext() != null ? getLookupContext().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionPracticeFragmentToPracticeWordDetailsFragment(actionId=" + getActionId() + "){word=" + getWord() + ", wordInfo=" + getWordInfo() + ", lookupContext=" + getLookupContext() + "}";
    }
}
