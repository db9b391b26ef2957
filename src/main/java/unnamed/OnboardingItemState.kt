package unnamed

import androidx.annotation.StringRes

/** A subtitle row of an onboarding or language list: the text of a string resource. */
data class OnboardingItemState(@JvmField @StringRes val stringRes: Int) : OnboardingListItem
