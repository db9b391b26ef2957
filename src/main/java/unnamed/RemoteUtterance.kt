package unnamed

/**
 * One utterance from the server: its message index, its source id, and its viseme frames and
 * captions.
 */
internal data class RemoteUtterance(
  val messageIndex: Int?,
  val sourceId: String,
  val visemes: List<Viseme>,
  val captions: List<Caption>,
)
