/*
 * Rebuilds the all-daily-words screen's owned-word array from its navigation bundle, through
 * fromBundle.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard

import android.os.Bundle
import androidx.navigation.NavArgs
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI

/** The all-daily-words screen's argument: the owned words the profile hands under "my_daily_words". */
class AllDailyWordsNavArgs(val ownedWords: Array<OwnedWordUI>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllDailyWordsNavArgs {
            // The class loader has to be set before reading, so the parcelled OwnedWordUI items
            // can be unmarshalled.
            bundle.classLoader = OwnedWordUI::class.java.classLoader
            // A missing key gives an empty array. Any element that isn't an OwnedWordUI makes the
            // cast throw.
            @Suppress("DEPRECATION")
            val words = bundle.getParcelableArray("my_daily_words").orEmpty().map { it as OwnedWordUI }
            return AllDailyWordsNavArgs(words.toTypedArray())
        }
    }
}
