/*
 * Pairs two values into one key with a custom hash.
 */
package unnamed

data class JoinedKey(val left: Any?, val right: Any?) {
    // Enum values hash by their ordinal
    override fun hashCode(): Int {
        val leftHash = (if (left is Enum<*>) left.ordinal else left?.hashCode() ?: 0) * 31
        val rightHash = if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0
        return rightHash + leftHash
    }
}
