package com.rentavo.presentation.ui.screens.onboarding.initial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentavo.app.R

/** Where the initial screen leads after a sign-in; the start screens leave the back stack. */
object InitialFragmentDirections {
    fun toMainHostFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_main)

    fun navOnboardingGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_onboarding)
}
