package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The all-saved-words screen's arguments: the saved words' texts ("words"), as the practice tab hands them. */
class AllSavedWordsArgs(val words: List<String>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllSavedWordsArgs = AllSavedWordsArgs(bundle.getStringArray("words").orEmpty().toList())
    }
}
