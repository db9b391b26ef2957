package unnamed

import kotlinx.serialization.KSerializer

/**
 * Specialized serializer for primitive [BooleanArray].
 */
class BooleanArraySerializer(serializer: KSerializer<*>) : PrimitiveArraySerializer(serializer) {
    override fun getSize(o: Any?): Int {
        val array = o as BooleanArray
        return array.size
    }

    /**
     * Each decoded value is appended at size after ensureCapacity, so size equals the
     * number of elements read.
     */
    override fun readElement(decoder: ElementDecoder, i: Int, o: Any?) {
        val builder = o as BooleanArrayBuilder
        val value = decoder.decodeBooleanElement(descriptor, i)
        ArrayBuilderSupport.ensureCapacity(builder)
        builder.values[builder.size++] = value
    }

    companion object {
        @JvmField
        val INSTANCE: BooleanArraySerializer

        init {
            BuiltinSerializers.booleanSerializer(Boolean)
            INSTANCE = BooleanArraySerializer(BooleanSerializer.INSTANCE)
        }
    }
}
