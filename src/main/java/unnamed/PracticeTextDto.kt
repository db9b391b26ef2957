package unnamed

import kotlinx.serialization.Serializable

/** The practised text of a takeaway recording. */
@Serializable
class PracticeTextDto
