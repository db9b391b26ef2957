/*
 * Onboarding list item for a spacer, with an optional string resource.
 */
package unnamed

import androidx.annotation.StringRes

data class SpacerItem(
    @StringRes val stringRes: Int? = null,
) : OnboardingListItem
