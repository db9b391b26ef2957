/*
 * Describes one navigation step from the saved-words list to the practice word details screen,
 * with its arguments kept in args under the keys word, wordInfo and lookupContext. The constructor
 * fills the map and the typed getters cast the entries back. getArguments copies each present key
 * into a new Bundle. equals, hashCode and toString all work from the same three entries, and
 * hashCode and toString also use the action id.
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

public final class ActionAllSavedWordsToPracticeWordDetails implements NavDirections {

    /**
     * Keyed by argument name. The constructor puts all three keys, so for an instance built here
     * every containsKey test below is true unless this public map is changed later.
     */
    public final HashMap args;

    /**
     * word is always stored as null and wordInfo may be null. A null lookupContext throws
     * IllegalArgumentException after the first two entries are already in the map, so no object is
     * returned.
     */
    public ActionAllSavedWordsToPracticeWordDetails(WordUiState wordUiState, TextLookupContext lookupContext) {
        HashMap hashMap = new HashMap();
        this.args = hashMap;
        hashMap.put("word", null);
        hashMap.put("wordInfo", wordUiState);
        if (lookupContext == null) {
            throw new IllegalArgumentException("Argument \"lookupContext\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("lookupContext", lookupContext);
    }

    @Override
    public final int getActionId() {
        return R.id.action_allSavedWordsFragment_to_practiceWordDetailsFragment;
    }

    public final TextLookupContext getLookupContext() {
        return (TextLookupContext) this.args.get("lookupContext");
    }

    public final String getWord() {
        return (String) this.args.get("word");
    }

    public final WordUiState getWordInfo() {
        return (WordUiState) this.args.get("wordInfo");
    }

    /**
     * Compares word, wordInfo and lookupContext in that order, first by key presence and then by
     * value, with two nulls counting as equal; the first mismatch returns false. The action id is
     * not compared, but the exact-class check already means it matches.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionAllSavedWordsToPracticeWordDetails.class != obj.getClass()) {
            return false;
        }
        ActionAllSavedWordsToPracticeWordDetails actionAllSavedWordsToPracticeWordDetails = (ActionAllSavedWordsToPracticeWordDetails) obj;
        HashMap hashMap = this.args;
        if (hashMap.containsKey("word") != actionAllSavedWordsToPracticeWordDetails.args.containsKey("word")) {
            return false;
        }
        if (getWord() == null ? actionAllSavedWordsToPracticeWordDetails.getWord() == null : getWord().equals(actionAllSavedWordsToPracticeWordDetails.getWord())) {
            if (hashMap.containsKey("wordInfo") != actionAllSavedWordsToPracticeWordDetails.args.containsKey("wordInfo")) {
                return false;
            }
            if (getWordInfo() == null ? actionAllSavedWordsToPracticeWordDetails.getWordInfo() == null : getWordInfo().equals(actionAllSavedWordsToPracticeWordDetails.getWordInfo())) {
                if (hashMap.containsKey("lookupContext") != actionAllSavedWordsToPracticeWordDetails.args.containsKey("lookupContext")) {
                    return false;
                }
                if (getLookupContext() == null ? actionAllSavedWordsToPracticeWordDetails.getLookupContext() == null : getLookupContext().equals(actionAllSavedWordsToPracticeWordDetails.getLookupContext())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.args;
        if (hashMap.containsKey("word")) {
            bundle.putString("word", (String) hashMap.get("word"));
        }
        if (hashMap.containsKey("wordInfo")) {
            WordUiState wordUiState2 = (WordUiState) hashMap.get("wordInfo");
            // The branch depends on the declared class WordUiState, not on the runtime value, so
            // every non-null value takes the same path. A null value always goes through
            // putParcelable. If WordUiState is neither Parcelable nor Serializable, any non-null
            // value throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(WordUiState.class) || wordUiState2 == null) {
                bundle.putParcelable("wordInfo", (Parcelable) Parcelable.class.cast(wordUiState2));
            } else if (Serializable.class.isAssignableFrom(WordUiState.class)) {
                bundle.putSerializable("wordInfo", (Serializable) Serializable.class.cast(wordUiState2));
            } else {
                throw new UnsupportedOperationException(WordUiState.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (hashMap.containsKey("lookupContext")) {
            TextLookupContext lookupContext = (TextLookupContext) hashMap.get("lookupContext");
            // Same type-driven choice as for wordInfo; since the constructor rejects a null
            // lookupContext, the null branch is reached only if args was changed afterwards.
            if (Parcelable.class.isAssignableFrom(TextLookupContext.class) || lookupContext == null) {
                bundle.putParcelable("lookupContext", (Parcelable) Parcelable.class.cast(lookupContext));
            } else if (Serializable.class.isAssignableFrom(TextLookupContext.class)) {
                bundle.putSerializable("lookupContext", (Serializable) Serializable.class.cast(lookupContext));
            } else {
                throw new UnsupportedOperationException(TextLookupContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * With all three values null the result is 923521 plus the action id: 31 times 31 is 961,
     * times 31 is 29791, times 31 is 923521.
     */
    public final int hashCode() {
        // The seed is 31 plus the word hash, then wordInfo, lookupContext and the action id.
        return (((((getWord() != null ? getWord().hashCode() : 0) + 31) * 31 + (getWordInfo() != null ? getWordInfo().hashCode() : 0)) * 31 + (getLookupContext() != null ? getLookupContext().hashCode() : 0)) * 31) + getActionId();
    }

    public final String toString() {
        return new StringBuilder("ActionAllSavedWordsFragmentToPracticeWordDetailsFragment(actionId=").append(getActionId()).append("){word=").append(getWord()).append(", wordInfo=").append(getWordInfo()).append(", lookupContext=").append(getLookupContext()).append("}").toString();
    }
}
