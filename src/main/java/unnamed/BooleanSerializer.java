/*
 * Serializes kotlin.Boolean values through one shared primitive descriptor of kind BOOLEAN.
 * serialize unboxes the value and writes it with encodeBoolean, and deserialize returns whatever
 * the decoder's f() call yields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", StyleKind.BOOLEAN);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.f();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast unboxes the value, so a null or a value that is not a Boolean throws here,
        // before the encoder is called.
        boolean booleanValue = (Boolean) value;
        encoder.encodeBoolean(booleanValue);
    }
}
