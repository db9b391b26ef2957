/*
 * Pairs an encoded byte buffer with its MediaCodec buffer info. Equality and hashing use only the
 * byte contents, so frames with equal bytes but different buffer info compare equal.
 */
package unnamed

import android.media.MediaCodec

class EncodedFrame(
    val data: ByteArray,
    val bufferInfo: MediaCodec.BufferInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val that = other as EncodedFrame
        return data contentEquals that.data
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toString(): String {
        return "EncodedFrame(data=${data.contentToString()}, bufferInfo=$bufferInfo)"
    }
}
