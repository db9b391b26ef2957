/*
 * Wraps the Exception of a failed connection as a ConnectionResult.
 */
package unnamed

public class FailedToConnect(public val error: Exception) : ConnectionResult {
    public override fun hashCode(): Int = error.hashCode()

    public override fun toString(): String = "FailedToConnect(error=$error)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedToConnect) return false
        // Uses the exception's own equals, which Throwable leaves as identity.
        return error == other.error
    }
}
