/*
 * Wraps the exception of a failed capture as a CaptureResult. Equality and hash defer to the
 * exception itself, so two results match only when their exceptions are equal.
 */
package unnamed

class ErrorResult2(throwable: Exception) : CaptureResult {

    val throwable: Exception

    init {
        this.throwable = throwable
    }

    override fun toString(): String = "Error(throwable=" + throwable + ")"

    override fun hashCode(): Int = throwable.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult2) return false
        if (throwable != other.throwable) return false
        return true
    }
}
