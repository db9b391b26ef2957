/*
 * Serializes ShortArray values element by element through the ArrayContentSerializer base.
 * Decoding appends into a ShortArrayAccumulator.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A serializer of a short array.
 */
class ShortArraySerializer(serializer: KSerializer<Short>) :
    ArrayContentSerializer<Short, ShortArray, ShortArrayAccumulator>(serializer) {
    override fun empty(): ShortArray = ShortArray(0)

    override fun ShortArray.collectionSize() = size

    /**
     * Calls PrimitiveBuilderSupport.ensureCapacity on the builder before storing the value at
     * position, which then advances by one.
     */
    override fun StructureDecoder.readElement(index: Int, builder: ShortArrayAccumulator) {
        val value = decodeShortElement(descriptor, index)
        PrimitiveBuilderSupport.ensureCapacity(builder)
        builder.buffer[builder.position++] = value
    }

    /**
     * Starts from the existing array with position at its size, so decoded elements go after the
     * current contents.
     */
    override fun ShortArray.toBuilder() =
        ShortArrayAccumulator().also { it.buffer = this; it.position = size; it.ensureCapacity(10) }

    override fun StructureEncoder.writeContent(content: ShortArray, size: Int) {
        // Writes only the first size elements, each at its own index.
        for (i in 0 until size) encodeShortElement(descriptor, i, content[i])
    }

    companion object {
        @JvmField
        val INSTANCE = ShortArraySerializer(Short.serializer())
    }
}
