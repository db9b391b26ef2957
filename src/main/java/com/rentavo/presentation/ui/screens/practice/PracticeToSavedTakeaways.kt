package com.rentavo.presentation.ui.screens.practice

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.rentavo.app.R
import com.rentavo.domain.entities.TakeawayType

/** The practice tab's move to the saved takeaways of one type (SavedTakeawaysFragmentArgs' "takeawayType"). */
data class PracticeToSavedTakeaways(val takeawayType: TakeawayType) : NavDirections {
    override val actionId: Int get() = R.id.action_practiceFragment_to_savedTakeawaysFragment
    override val arguments: Bundle get() = bundleOf("takeawayType" to takeawayType)
}
