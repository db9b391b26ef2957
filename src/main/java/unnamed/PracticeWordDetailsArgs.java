/*
 * Navigation arguments for the practice word details action, held in a string-keyed map. That map
 * feeds the getters, equals, hashCode, toString and the Bundle built for navigation. The
 * constructor fills all three keys, always stores null for wordInfo, and requires a lookup
 * context. getArguments turns each present key into a Bundle entry and picks Parcelable or
 * Serializable storage by the declared value type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.rentavo.analytics.AnalyticsEvent$TextLookupContext;
import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.savedwords.WordUiState;

import java.io.Serializable;
import java.util.HashMap;

public final class PracticeWordDetailsArgs implements NavAction {
    /**
     * The keys present here decide which Bundle entries exist and take part in equals. Values may
     * be null.
     */
    public final HashMap arguments = new HashMap();

    public PracticeWordDetailsArgs(String str, AnalyticsEvent$TextLookupContext analyticsEvent$TextLookupContext) {
        // word and the null wordInfo are stored before the check. A null context still throws, so
        // no object with a missing lookupContext is ever returned.
        this.arguments.put("word", str);
        this.arguments.put("wordInfo", null);
        if (analyticsEvent$TextLookupContext == null) {
            ArgumentChecks.throwNullArgument("Argument \"lookupContext\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("lookupContext", analyticsEvent$TextLookupContext);
    }

    @Override
    public final int getActionId() {
        // This action id also feeds hashCode and toString.
        return R.id.to_practiceWordDetails;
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
        // Only the exact class matches. For each key, both maps must first agree on whether it is
        // present and then on its value, with two nulls counting as equal.
        if (obj != null && PracticeWordDetailsArgs.class == obj.getClass()) {
            PracticeWordDetailsArgs practiceWordDetailsArgs = (PracticeWordDetailsArgs) obj;
            if (this.arguments.containsKey("word") != practiceWordDetailsArgs.arguments.containsKey("word")) {
                return false;
            }
            if (getWord() == null ? practiceWordDetailsArgs.getWord() != null : !getWord().equals(practiceWordDetailsArgs.getWord())) {
                return false;
            }
            if (this.arguments.containsKey("wordInfo") != practiceWordDetailsArgs.arguments.containsKey("wordInfo")) {
                return false;
            }
            if (getWordInfo() == null ? practiceWordDetailsArgs.getWordInfo() != null : !getWordInfo().equals(practiceWordDetailsArgs.getWordInfo())) {
                return false;
            }
            if (this.arguments.containsKey("lookupContext") != practiceWordDetailsArgs.arguments.containsKey("lookupContext")) {
                return false;
            }
            return getLookupContext() == null ? practiceWordDetailsArgs.getLookupContext() == null : getLookupContext().equals(practiceWordDetailsArgs.getLookupContext());
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        // Only keys present in the map are written. The constructor stores all three, so each call
        // writes word, wordInfo and lookupContext.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("word")) {
            bundle.putString("word", (String) this.arguments.get("word"));
        }
        if (this.arguments.containsKey("wordInfo")) {
            WordUiState wordUiState = (WordUiState) this.arguments.get("wordInfo");
            // The type test runs on the declared class, and a null value always takes the
            // Parcelable path, so the always-null wordInfo is written with putParcelable. A type
            // that is neither Parcelable nor Serializable throws.
            if (Parcelable.class.isAssignableFrom(WordUiState.class) || wordUiState == null) {
                bundle.putParcelable("wordInfo", (Parcelable) Parcelable.class.cast(wordUiState));
            } else if (Serializable.class.isAssignableFrom(WordUiState.class)) {
                bundle.putSerializable("wordInfo", (Serializable) Serializable.class.cast(wordUiState));
            } else {
                ArgumentChecks.throwIllegalArgument(WordUiState.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        if (this.arguments.containsKey("lookupContext")) {
            AnalyticsEvent$TextLookupContext analyticsEvent$TextLookupContext = (AnalyticsEvent$TextLookupContext) this.arguments.get("lookupContext");
            // lookupContext follows the same rule as wordInfo, so a null context would also go
            // through putParcelable.
            if (Parcelable.class.isAssignableFrom(AnalyticsEvent$TextLookupContext.class) || analyticsEvent$TextLookupContext == null) {
                bundle.putParcelable("lookupContext", (Parcelable) Parcelable.class.cast(analyticsEvent$TextLookupContext));
            } else if (Serializable.class.isAssignableFrom(AnalyticsEvent$TextLookupContext.class)) {
                bundle.putSerializable("lookupContext", (Serializable) Serializable.class.cast(analyticsEvent$TextLookupContext));
            } else {
                ArgumentChecks.throwIllegalArgument(AnalyticsEvent$TextLookupContext.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        return bundle;
    }

    public final int hashCode() {
        // Starts with 31 plus the word hash, times 31, plus the wordInfo hash, times 31, where
        // null counts as 0. With word and wordInfo null, the first argument is (0 + 31) * 31 * 31
        // = 29791. StringUtils3.combineHash then takes that value, the lookup context hash, 31 and
        // the action id.
        return StringUtils3.combineHash(((((getWord() != null ? getWord().hashCode() : 0) + 31) * 31) + (getWordInfo() != null ? getWordInfo().hashCode() : 0)) * 31, getLookupContext() != null ? getLookupContext().hashCode() : 0, 31, R.id.to_practiceWordDetails);
    }

    public final String toString() {
        // Yields ToPracticeWordDetails(actionId=<id>){word=..., wordInfo=..., lookupContext=...}.
        // The builder is started by MiscUtils.newBuilderIntStrings from the action id and the two
        // opening fragments.
        StringBuilder builder = MiscUtils.newBuilderIntStrings(R.id.to_practiceWordDetails, "ToPracticeWordDetails(actionId=", "){word=");
        builder.append(getWord());
        builder.append(", wordInfo=");
        builder.append(getWordInfo());
        builder.append(", lookupContext=");
        builder.append(getLookupContext());
        builder.append("}");
        return builder.toString();
    }
}
