/*
 * Wraps one nullable result so that two wrappers are equal exactly when their results are equal.
 */
package unnamed

data class AsyncTypefaceResult(
    val result: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsyncTypefaceResult) return false
        return result == other.result
    }

    override fun hashCode(): Int {
        // A null result hashes to 0 through Kotlin's nullable hashCode extension.
        return result.hashCode()
    }

    override fun toString(): String {
        return "AsyncTypefaceResult(result=$result)"
    }
}
