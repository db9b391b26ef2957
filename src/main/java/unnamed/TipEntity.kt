/*
 * Carries one takeaway card's type, title and description, plus its Indexed position.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType

data class TipEntity(
    override val index: Int,
    val type: TakeawayCardType,
    val title: String,
    val description: String
) : Indexed
