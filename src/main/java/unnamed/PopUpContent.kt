package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A pop-up of the home response; PopUpContentSerializer picks the kind by pop_up_type. */
@Serializable(with = PopUpContentSerializer::class)
sealed interface PopUpContent

/** The streak that broke, in days. */
@Serializable
class BrokenStreakPopUp(@SerialName("pop_up_value") val days: Int) : PopUpContent

/** The rating request to answer. */
@Serializable
class RatingRequestPopUp(@SerialName("pop_up_value") val ratingId: String) : PopUpContent

@Serializable
class NoOpPopUp : PopUpContent
