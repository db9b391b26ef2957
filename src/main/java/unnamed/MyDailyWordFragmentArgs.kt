package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The owned word's card's argument: the word's text the profile hands under "word" (OpenDailyWord). */
class MyDailyWordFragmentArgs(val word: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyDailyWordFragmentArgs =
            MyDailyWordFragmentArgs(requireNotNull(bundle.getString("word")) { "Required argument \"word\" is missing" })
    }
}
