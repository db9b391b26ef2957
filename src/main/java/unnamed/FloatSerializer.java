/*
 * Serializes Float values as primitive floats under the serial name "kotlin.Float", using one
 * shared INSTANCE and one descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FloatSerializer implements KSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", StyleKind.FLOAT);

    @Override
    public Object deserialize(Decoder decoder) {
        decoder.getClass();
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The value is unboxed as any Number, so a Double or Integer passed in is narrowed to
        // float before encoding.
        float value = ((Number) obj).floatValue();
        encoder.getClass();
        encoder.encodeFloat(value);
    }
}
