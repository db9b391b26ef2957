/*
 * Fills the age screen's item list with a title, a subtitle, and then one bold row per
 * OnboardingAge entry in declaration order, each with its label string and icon color.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.app.R
import com.rentavo.domain.entities.enums.OnboardingAge
import unnamed.OnboardingBoldItem
import unnamed.OnboardingSubtitleItem
import unnamed.OnboardingTitleItem

class UpdateScreenDataAction(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke() {
        // Items are appended to the view model's list without clearing it first, so a second call
        // adds a second full set.
        val list = viewModel.items
        list.add(
            OnboardingTitleItem(
                R.string.onboarding_age_new_title
            )
        )
        list.add(
            OnboardingSubtitleItem(
                R.string.onboarding_age_new_subtitle
            )
        )
        // The when has no else branch, so any new enum entry needs its own label here.
        val items = OnboardingAge.entries.map { age ->
            val labelId = when (age) {
                OnboardingAge.Under12 -> R.string.str_age_under_12
                OnboardingAge.Age1215 -> R.string.str_age_12_15
                OnboardingAge.Age1624 -> R.string.str_age_16_24
                OnboardingAge.Age2534 -> R.string.str_age_25_34
                OnboardingAge.Age3544 -> R.string.str_age_35_44
                OnboardingAge.Age4554 -> R.string.str_age_45_54
                OnboardingAge.Age5564 -> R.string.str_age_55_64
                OnboardingAge.Age65OrOlder -> R.string.str_age_65_or_older
            }
            // Only Under12 and Age65OrOlder get false. For example, Age3544 becomes a row with
            // str_age_35_44 and isWhiteSymbol true.
            val shouldUseWhiteIcon = age in listOf(
                OnboardingAge.Age1215, OnboardingAge.Age1624, OnboardingAge.Age2534,
                OnboardingAge.Age3544, OnboardingAge.Age4554, OnboardingAge.Age5564
            )
            OnboardingBoldItem(
                type = age,
                title = labelId,
                isWhiteSymbol = shouldUseWhiteIcon
            )
        }
        list.addAll(items)
    }
}
