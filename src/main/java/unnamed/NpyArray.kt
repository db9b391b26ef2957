/*
 * Holds a parsed .npy array and converts its little-endian data bytes to a float array or a single
 * int, rejecting any other dtype with a ModelAssetException.
 */
package unnamed

import com.rentavo.avatar.ml.runtime.impl.ModelAssetException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Parsed .npy array with the raw data bytes */
class NpyArray(val dtype: String, val shape: IntArray, val data: ByteArray) {
    fun asFloatArray(name: String): FloatArray {
        if (dtype != "<f4") throw ModelAssetException("$name: expected <f4, got '$dtype'")
        // An empty shape folds to 1, so a scalar gives one element; data shorter than 4n bytes
        // makes the buffer read below throw.
        val n = shape.fold(1) { acc, x -> acc * x }
        val out = FloatArray(n)
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().get(out)
        return out
    }

    fun asInt(name: String): Int {
        if (dtype != "<i4") throw ModelAssetException("$name: expected <i4, got '$dtype'")
        val n = shape.fold(1) { acc, x -> acc * x }
        if (n != 1) throw ModelAssetException("$name: expected scalar, shape=${shape.toList()}")
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).int
    }
}
