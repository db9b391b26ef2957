/*
 * Chat entry and start result recording that a start failed with a given cause. Equality uses the
 * cause's equals, which for Throwable is identity unless a subclass overrides it.
 */
package unnamed

public class StartFailedState(cause: Throwable) : ChatEntry(), StartResult {
  public final override val cause: Throwable

  init {
    this.cause = cause
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is StartFailedState) {
      return false
    }
    return this.cause == other.cause
  }

  public override fun hashCode(): Int = this.cause.hashCode()

  public override fun toString(): String = "StartFailed(cause=" + this.cause + ")"
}
