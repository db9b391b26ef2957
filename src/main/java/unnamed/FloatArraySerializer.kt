/*
 * Serializes FloatArray values one element at a time through the primitive array serializer base,
 * which uses FloatArrayBuilder to gather decoded floats.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(Float.Companion.serializer()) {
    override fun FloatArray.collectionSize(): Int = size
    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)
    override fun empty(): FloatArray = FloatArray(0)

    /**
     * Decodes the float at the given index and appends it, so the builder fills in the order the
     * elements are read.
     */
    override fun f(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder) {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }

    /**
     * Writes only indices below size, which the caller passes in rather than this method reading
     * content.size.
     */
    override fun k(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        for (index in 0 until size)
            encoder.encodeFloatElement(descriptor, index, content[index])
    }
}
