/*
 * Returns a (Composer, Int) lambda that ignores its Int argument and calls
 * OnboardingInterestsListItem with the captured arguments, setting the lowest bit of changed via
 * ComposeSupport.updateChangedFlags and passing changedNext unchanged.
 */
package com.rentavo.presentation.ui.composeviews.onboardinginterests

import androidx.compose.runtime.Composer
import model.OnboardingInterest
import support.ComposeSupport
import ui.ModifierHolder

@Suppress("FunctionName")
fun OnboardingInterestsListItemContent(
    interest: OnboardingInterest,
    onSelect: (OnboardingInterest) -> Unit,
    modifier: ModifierHolder,
    changed: Int,
    changedNext: Int,
): (Composer, Int) -> Unit = { composer: Composer, _: Int ->
    OnboardingInterestsListItem(interest, onSelect, modifier, composer, ComposeSupport.updateChangedFlags(changed or 1), changedNext)
}
