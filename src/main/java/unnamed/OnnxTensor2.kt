package unnamed

import java.nio.ByteBuffer
import java.nio.FloatBuffer

/**
 * A model tensor: float data and its shape, or, for byte outputs, [byteBuffer] with [NO_FLOATS] as
 * the float data.
 */
class OnnxTensor2(
    @JvmField val buffer: FloatBuffer,
    @JvmField val shape: LongArray,
    @JvmField val byteBuffer: ByteBuffer?,
) {
    companion object {
        @JvmField
        val NO_FLOATS: FloatBuffer = FloatBuffer.allocate(0)
    }
}
