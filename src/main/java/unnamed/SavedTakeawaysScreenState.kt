/*
 * Screen state pairing an untyped takeaway list with its kind.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayTypeUi

data class SavedTakeawaysScreenState(
    val takeaways: List<Any>,
    val takeawayType: TakeawayTypeUi
)
