/*
 * Serializes a ByteArray as a collection of Byte elements. Writing emits each byte by index, and
 * reading appends each decoded byte to a ByteArrayBuilder seeded from an existing array.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(Byte.serializer()) {
    override fun collectionSize(o: ByteArray): Int = o.size
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ByteArrayBuilder,
    ) {
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    override fun ByteArray.toBuilder(): ByteArrayBuilder = ByteArrayBuilder(this)
    override fun empty(): ByteArray = ByteArray(0)

    override fun writeContent(
        encoder: CompositeEncoder,
        o: ByteArray,
        size: Int,
    ) {
        // Only the first size elements are written, and size is passed in rather than read from o.
        for (i in 0 until size)
            encoder.encodeByteElement(descriptor, i, o[i])
    }
}
