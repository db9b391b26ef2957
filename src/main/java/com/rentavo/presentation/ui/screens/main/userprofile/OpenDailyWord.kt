package com.rentavo.presentation.ui.screens.main.userprofile

import android.os.Bundle
import androidx.core.os.bundleOf
import unnamed.NavDirections

/** Opens one owned word on its card (MyDailyWordFragment reads it as `word`). */
class OpenDailyWord(override val actionId: Int, val word: String) : NavDirections {
    override val arguments: Bundle
        get() = bundleOf("word" to word)
}

/** Opens the streak screen with the learner's gems (StreakFragmentArgs reads them as `gems`). */
class OpenStreak(override val actionId: Int, val gems: Int) : NavDirections {
    override val arguments: Bundle
        get() = bundleOf("gems" to gems)
}
