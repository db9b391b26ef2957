package unnamed

import java.nio.ByteBuffer
import java.nio.FloatBuffer

/**
 * A model tensor: float data and its shape, or, for byte outputs, [bytes] with [NO_FLOATS] as
 * the float data.
 */
class OnnxTensor2(
    @JvmField val buffer: FloatBuffer,
    @JvmField val shape: LongArray,
    @JvmField val bytes: ByteBuffer?,
) {
    companion object {
        @JvmField
        val NO_FLOATS: FloatBuffer = FloatBuffer.allocate(0)
    }
}
