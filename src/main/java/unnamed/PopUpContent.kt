package unnamed

import kotlinx.serialization.Serializable

/** A pop-up of the home response; PopUpContentSerializer picks the kind by pop_up_type. */
@Serializable(with = PopUpContentSerializer::class)
sealed interface PopUpContent

@Serializable
class BrokenStreakPopUp : PopUpContent

@Serializable
class RatingRequestPopUp : PopUpContent

@Serializable
class NoOpPopUp : PopUpContent
