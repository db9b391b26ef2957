/*
 * Pairs a Uri with a flag; equality and hashing both use the two fields.
 */
package unnamed

import android.net.Uri

class UriEntry(
    val flag: Boolean,
    val uri: Uri,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UriEntry
        if (uri != other.uri) return false
        return flag == other.flag
    }

    override fun hashCode(): Int {
        // Hash combines uri, then flag, with multiplier 31, matching what equals compares.
        var result = uri.hashCode()
        result = 31 * result + flag.hashCode()
        return result
    }
}
