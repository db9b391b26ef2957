/*
 * Serializer for single byte values, described to formats as the primitive kind BYTE under the
 * name kotlin.Byte.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte", StyleKind.BYTE);

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        return decoder.A();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is narrowed with byteValue, which keeps the low eight bits, so 300 is written
        // as 44 and 128 as -128.
        byte byteValue = ((Number) obj).byteValue();
        encoder.getClass();
        encoder.i(byteValue);
    }
}
