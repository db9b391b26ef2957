package unnamed

import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType

/** A takeaway's card of phrasal verbs, each one the learner may save to the vocabulary. */
data class PhrasalVerbSection(
    override val index: Int,
    val type: TakeawayCardType,
    val title: String,
    val items: List<ItemData>,
) : Indexed
