/*
 * Carries the reason a result was rejected. Equality and hash use only the reason, and toString
 * prints Invalid(reason=...).
 */
package unnamed

public class InvalidResult(reason: String) {
  public final val reason: String

  init {
    this.reason = reason
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is InvalidResult) {
      return false
    }
    return this.reason == other.reason
  }

  public override fun hashCode(): Int = this.reason.hashCode()

  public override fun toString(): String = "Invalid(reason=${this.reason})"
}
