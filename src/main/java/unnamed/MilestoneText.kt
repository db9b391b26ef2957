package unnamed

import androidx.annotation.StringRes

/** A streak milestone's title and description, as string resources. */
data class MilestoneText(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
)
