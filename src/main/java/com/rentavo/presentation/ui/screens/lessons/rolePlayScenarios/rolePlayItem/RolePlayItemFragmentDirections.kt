package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentavo.app.R

/** Where the role-play details screen goes: the speaking challenge intro or the chat. */
object RolePlayItemFragmentDirections {
    /** The intro gets the character's gender (its enum name) and name under these keys. */
    fun actionRolePlayItemFragmentToSpeakingChallengeIntroFragment(
        characterGender: String,
        characterName: String?,
    ): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_rolePlayItemFragment_to_speakingChallengeIntroFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("characterGender", characterGender)
                putString("characterName", characterName)
            }
    }

    fun actionRolePlayItemFragmentToChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rolePlayItemFragment_to_chatFragment)
}
