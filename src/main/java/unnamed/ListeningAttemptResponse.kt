package unnamed

import kotlinx.serialization.Serializable

/** A listening attempt answer; OpenResponseRank is one ranked takeaway entry. */
class ListeningAttemptResponse {
    @Serializable
    class OpenResponseRank
}
