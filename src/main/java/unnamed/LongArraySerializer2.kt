/*
 * Serializes LongArray through the PrimitiveArraySerializerBase hooks. toBuilder seeds a
 * LongArrayBuffer from an existing array, readElement appends one decoded value at a time, and
 * writeContent encodes the first size elements by index. A single shared instance is built in the
 * companion.
 */
package unnamed

import kotlinx.serialization.KSerializer

class LongArraySerializer2(
        serializer: KSerializer<Long>
) : PrimitiveArraySerializerBase<Long, LongArray, LongArrayBuffer>(serializer) {

    override fun empty(): LongArray = LongArray(0)

    override fun readElement(
            decoder: ElementDecoder,
            index: Int,
            builder: LongArrayBuffer
    ) {
        val value: Long = decoder.decodeLongElement(descriptor, index)
        // The position is read from size before size is bumped, so successive reads fill slots 0,
        // 1, 2 in the order they arrive.
        Counter.increment(builder)
        val position: Int = builder.size
        builder.size = position + 1
        (builder.values)[position] = value
    }

    override fun toBuilder(array: LongArray): LongArrayBuffer {
        val buffer: LongArrayBuffer = LongArrayBuffer()
        // The buffer holds the given array itself rather than a copy, and its size starts at that
        // array's length.
        buffer.values = array
        buffer.size = (array).size
        buffer.setCount(10)
        return buffer
    }

    override fun getSize(value: LongArray): Int = (value).size

    override fun writeContent(
            encoder: ElementEncoder,
            value: LongArray,
            size: Int
    ) {
        // Only indices below size are written, which can be fewer than value.size.
        for (i in 0 until size) {
            encoder.encodeLongElement(descriptor, i, (value)[i])
        }
    }

    companion object {
        @JvmField
        val instance: LongArraySerializer2

        init {
            BuiltinSerializers.serializer(Long)
            instance = LongArraySerializer2(LongValueSerializer)
        }
    }
}
