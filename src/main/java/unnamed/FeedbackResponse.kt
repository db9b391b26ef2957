package unnamed

import kotlinx.serialization.Serializable

/** Feedback on a lesson message. */
@Serializable
class FeedbackResponse
