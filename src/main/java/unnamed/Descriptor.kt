/*
 * Holds an info value and a list of destination identity strings, plus an AtomicLong chunk counter
 * that starts at 0. toString, equals and hashCode treat these as the value, with a written length
 * that is fixed at zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

class Descriptor(val info: UiHelpers2, val destinationIdentityStrings: List<String>) {
    val nextChunkIndex: AtomicLong = AtomicLong(0)

    override fun toString(): String {
        val str = this.destinationIdentityStrings.toString()
        val str2 = this.nextChunkIndex.toString()
        val sb = StringBuilder("Descriptor(info=")
        sb.append(this.info)
        sb.append(", destinationIdentityStrings=")
        sb.append(str)
        // The written length is printed as a literal 0, matching the constant hashed below.
        sb.append(", writtenLength=0, nextChunkIndex=")
        sb.append(str2)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is Descriptor) {
            return false
        }
        return info == obj.info &&
            destinationIdentityStrings == obj.destinationIdentityStrings &&
            nextChunkIndex == obj.nextChunkIndex
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        result = result * 31 + destinationIdentityStrings.hashCode()
        // The written length is always 0
        result = result * 31 + 0L.hashCode()
        result = result * 31 + nextChunkIndex.hashCode()
        return result
    }
}
