/*
 * Indexed data for a takeaway card: a title, a card type, and its pairs.
 */
package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType

data class MinimalPairsEntity(
    override val index: Int,
    val title: String,
    val type: TakeawayCardType,
    val pairs: List<PairEntity>,
) : Indexed
