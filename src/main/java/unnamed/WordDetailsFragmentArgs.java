/*
 * Parses navigation arguments from a Bundle into a name-keyed map and reads them back through
 * typed getters. fromBundle checks word, then wordInfo, then lookupContext; at the first missing
 * or invalid one it reports the problem and returns null, so a returned instance has all three
 * keys. equals and hashCode cover all three values, and equals also matches which keys are
 * present.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$TextLookupContext;
import com.rentavo.presentation.parcelable.savedwords.WordUiState;

import java.io.Serializable;
import java.util.HashMap;

public final class WordDetailsFragmentArgs implements NavigationArgs {
    /**
     * Holds at most the keys word, wordInfo and lookupContext. An instance made with the
     * constructor starts empty, so every getter returns null until fromBundle fills it.
     */
    public final HashMap arguments = new HashMap();

    public static WordDetailsFragmentArgs fromBundle(Bundle bundle) {
        WordDetailsFragmentArgs wordDetailsFragmentArgs = new WordDetailsFragmentArgs();
        // Only presence is checked for word, so a key present with a null string is stored as
        // null.
        if (StringBuildUtilsKt.bundleHasKey(bundle, WordDetailsFragmentArgs.class, "word")) {
            String string = bundle.getString("word");
            HashMap hashMap = wordDetailsFragmentArgs.arguments;
            hashMap.put("word", string);
            if (bundle.containsKey("wordInfo")) {
                // Checks the declared class rather than the stored value, so the outcome is the
                // same on every call.
                if (!Parcelable.class.isAssignableFrom(WordUiState.class) && !Serializable.class.isAssignableFrom(WordUiState.class)) {
                    ArgumentChecks.reportInvalidType(WordUiState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
                // wordInfo is stored even when its value is null; no null check applies to it.
                hashMap.put("wordInfo", (WordUiState) bundle.get("wordInfo"));
                if (bundle.containsKey("lookupContext")) {
                    if (!Parcelable.class.isAssignableFrom(AnalyticsEvent$TextLookupContext.class) && !Serializable.class.isAssignableFrom(AnalyticsEvent$TextLookupContext.class)) {
                        ArgumentChecks.reportInvalidType(AnalyticsEvent$TextLookupContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        return null;
                    }
                    AnalyticsEvent$TextLookupContext textLookupContext = (AnalyticsEvent$TextLookupContext) bundle.get("lookupContext");
                    // lookupContext is the one argument rejected when it is present but null.
                    if (textLookupContext != null) {
                        hashMap.put("lookupContext", textLookupContext);
                    } else {
                        ArgumentChecks.reportInvalidArgument("Argument \"lookupContext\" is marked as non-null but was passed a null value.");
                        return null;
                    }
                } else {
                    ArgumentChecks.reportInvalidArgument("Required argument \"lookupContext\" is missing and does not have an android:defaultValue");
                    return null;
                }
            } else {
                ArgumentChecks.reportInvalidArgument("Required argument \"wordInfo\" is missing and does not have an android:defaultValue");
                return null;
            }
        } else {
            ArgumentChecks.reportInvalidArgument("Required argument \"word\" is missing and does not have an android:defaultValue");
            return null;
        }
        return wordDetailsFragmentArgs;
    }

    public final AnalyticsEvent$TextLookupContext getLookupContext() {
        return (AnalyticsEvent$TextLookupContext) this.arguments.get("lookupContext");
    }

    public final String getWord() {
        return (String) this.arguments.get("word");
    }

    public final WordUiState getWordInfo() {
        return (WordUiState) this.arguments.get("wordInfo");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof; since the class is final, the two
        // agree.
        if (obj == null || WordDetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WordDetailsFragmentArgs wordDetailsFragmentArgs = (WordDetailsFragmentArgs) obj;
        HashMap hashMap = this.arguments;
        boolean containsKey = hashMap.containsKey("word");
        HashMap hashMap2 = wordDetailsFragmentArgs.arguments;
        // Presence is compared before each value, because a missing key and a key stored with null
        // both read as null through the getter.
        if (containsKey != hashMap2.containsKey("word")) {
            return false;
        }
        if (getWord() == null ? wordDetailsFragmentArgs.getWord() != null : !getWord().equals(wordDetailsFragmentArgs.getWord())) {
            return false;
        }
        if (hashMap.containsKey("wordInfo") != hashMap2.containsKey("wordInfo")) {
            return false;
        }
        if (getWordInfo() == null ? wordDetailsFragmentArgs.getWordInfo() != null : !getWordInfo().equals(wordDetailsFragmentArgs.getWordInfo())) {
            return false;
        }
        if (hashMap.containsKey("lookupContext") != hashMap2.containsKey("lookupContext")) {
            return false;
        }
        return getLookupContext() == null ? wordDetailsFragmentArgs.getLookupContext() == null : getLookupContext().equals(wordDetailsFragmentArgs.getLookupContext());
    }

    public final int hashCode() {
        int i;
        int i2 = 0;
        if (getWord() != null) {
            i = getWord().hashCode();
        } else {
            i = 0;
        }
        // Combines the values with 31 starting from 1, as ((word + 31) * 31 + wordInfo) * 31 +
        // lookupContext with 0 for nulls; with all three null the result is 961 * 31 = 29791. Key
        // presence is not hashed, which stays consistent with equals because equal objects hold
        // equal values.
        int i3 = (((i + 31) * 31) + (getWordInfo() != null ? getWordInfo().hashCode() : 0)) * 31;
        if (getLookupContext() != null) {
            i2 = getLookupContext().hashCode();
        }
        return i3 + i2;
    }

    public final String toString() {
        return "PracticeWordDetailsFragmentArgs{word=" + getWord() + ", wordInfo=" + getWordInfo() + ", lookupContext=" + getLookupContext() + "}";
    }
}
