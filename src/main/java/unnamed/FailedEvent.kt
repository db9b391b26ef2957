package unnamed

/**
 * A failure, carrying its reason, whether anything was heard, and the optional cause.
 */
class FailedEvent(cause: Exception?, val reason: String, val heard: Boolean) : SpeechEvent {
  val cause: Throwable? = cause

  /**
   * Equality includes the cause. Throwable keeps identity equality, so failures holding different
   * exception instances are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FailedEvent) return false
    if (reason != other.reason) return false
    if (heard != other.heard) return false
    if (cause != other.cause) return false
    return true
  }

  override fun hashCode(): Int = (reason.hashCode() * 31 + heard.hashCode()) * 31 + (cause?.hashCode() ?: 0)

  override fun toString(): String = "Failed(reason=$reason, heard=$heard, cause=$cause)"
}
