package com.rentavo.presentation.ui.screens.practice

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.rentavo.app.R

/** The practice tab's move to all its saved words (AllSavedWordsArgs' "words"). */
data class PracticeToAllSavedWords(val words: List<String>) : NavDirections {
    override val actionId: Int get() = R.id.action_practiceFragment_to_allSavedWordsFragment
    override val arguments: Bundle get() = bundleOf("words" to words.toTypedArray())
}
