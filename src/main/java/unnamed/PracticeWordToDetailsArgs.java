/*
 * Navigation directions from the practice word screen to its details screen, carrying three
 * arguments in a map: word, wordInfo and lookupContext. The constructor always stores word as
 * null, stores the given wordInfo, and requires a non-null lookupContext. getArguments copies each
 * present key into a Bundle, choosing putString, putParcelable or putSerializable by the declared
 * type. The typed getters, equals, hashCode and toString all read from that same map.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rentavo.analytics.AnalyticsEvent;
import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.savedwords.WordUiState;

import java.io.Serializable;
import java.util.HashMap;

public final class PracticeWordToDetailsArgs implements NavDirections {
    /**
     * Key presence matters apart from the value: a key mapped to null still counts as present in
     * getArguments and equals.
     */
    public final HashMap arguments = new HashMap();

    public PracticeWordToDetailsArgs(WordUiState wordUiState, AnalyticsEvent.TextLookupContext analyticsEvent$TextLookupContext) {
        // word is always stored as null here, so getArguments puts a null string under that key
        // and getWord returns null.
        this.arguments.put("word", null);
        this.arguments.put("wordInfo", wordUiState);
        // wordInfo may be null, but a null lookupContext throws before the object is ever
        // returned.
        if (analyticsEvent$TextLookupContext != null) {
            this.arguments.put("lookupContext", analyticsEvent$TextLookupContext);
        } else {
            throw new IllegalArgumentException("Argument \"lookupContext\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && PracticeWordToDetailsArgs.class == obj.getClass()) {
            PracticeWordToDetailsArgs practiceWordToDetailsArgs = (PracticeWordToDetailsArgs) obj;
            // Each argument is compared in two steps: first whether the key is present, then the
            // value, where null matches only null.
            if (this.arguments.containsKey("word") != practiceWordToDetailsArgs.arguments.containsKey("word")) {
                return false;
            } else if (getWord() == null ? practiceWordToDetailsArgs.getWord() != null : !getWord().equals(practiceWordToDetailsArgs.getWord())) {
                return false;
            } else if (this.arguments.containsKey("wordInfo") != practiceWordToDetailsArgs.arguments.containsKey("wordInfo")) {
                return false;
            } else if (getWordInfo() == null ? practiceWordToDetailsArgs.getWordInfo() != null : !getWordInfo().equals(practiceWordToDetailsArgs.getWordInfo())) {
                return false;
            } else if (this.arguments.containsKey("lookupContext") != practiceWordToDetailsArgs.arguments.containsKey("lookupContext")) {
                return false;
            } else if (getLookupContext() == null ? practiceWordToDetailsArgs.getLookupContext() == null : getLookupContext().equals(practiceWordToDetailsArgs.getLookupContext())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_practiceWordFragment_to_practiceWordDetailsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("word")) {
            bundle.putString("word", (String) this.arguments.get("word"));
        }
        if (this.arguments.containsKey("wordInfo")) {
            WordUiState wordUiState = (WordUiState) this.arguments.get("wordInfo");
            // The test looks at the declared class, not the value. If WordUiState is Parcelable,
            // every value goes through putParcelable, and a null value takes this branch whatever
            // the class is.
            if (Parcelable.class.isAssignableFrom(WordUiState.class) || wordUiState == null) {
                bundle.putParcelable("wordInfo", (Parcelable) Parcelable.class.cast(wordUiState));
            } else if (Serializable.class.isAssignableFrom(WordUiState.class)) {
                bundle.putSerializable("wordInfo", (Serializable) Serializable.class.cast(wordUiState));
            } else {
                // The type is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(WordUiState.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("lookupContext")) {
            AnalyticsEvent.TextLookupContext analyticsEvent$TextLookupContext = (AnalyticsEvent.TextLookupContext) this.arguments.get("lookupContext");
            // The same selection as for wordInfo, applied to the lookup context type.
            if (Parcelable.class.isAssignableFrom(AnalyticsEvent.TextLookupContext.class) || analyticsEvent$TextLookupContext == null) {
                bundle.putParcelable("lookupContext", (Parcelable) Parcelable.class.cast(analyticsEvent$TextLookupContext));
            } else if (Serializable.class.isAssignableFrom(AnalyticsEvent.TextLookupContext.class)) {
                bundle.putSerializable("lookupContext", (Serializable) Serializable.class.cast(analyticsEvent$TextLookupContext));
            } else {
                throw new UnsupportedOperationException(AnalyticsEvent.TextLookupContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public final AnalyticsEvent.TextLookupContext getLookupContext() {
        return (AnalyticsEvent.TextLookupContext) this.arguments.get("lookupContext");
    }

    public final String getWord() {
        return (String) this.arguments.get("word");
    }

    public final WordUiState getWordInfo() {
        return (WordUiState) this.arguments.get("wordInfo");
    }

    @Override
    public final int hashCode() {
        // Null parts count as 0. Because word is always null here, this works out to actionId +
        // 923521 + 961 * wordInfoHash + 31 * lookupHash, in int arithmetic that may wrap.
        return R.id.action_practiceWordFragment_to_practiceWordDetailsFragment + ((((((getWord() != null ? getWord().hashCode() : 0) + 31) * 31) + (getWordInfo() != null ? getWordInfo().hashCode() : 0)) * 31) + (getLookupContext() != null ? getLookupContext().hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionPracticeWordFragmentToPracticeWordDetailsFragment(actionId=");
        sb.append(R.id.action_practiceWordFragment_to_practiceWordDetailsFragment);
        sb.append("){word=");
        // The values are read through the getters, so a null word prints as null.
        sb.append(getWord());
        sb.append(", wordInfo=");
        sb.append(getWordInfo());
        sb.append(", lookupContext=");
        sb.append(getLookupContext());
        sb.append("}");
        return sb.toString();
    }
}
