/*
 * Adapts a boxed Character to kotlinx.serialization through the shared INSTANCE, describing it as
 * the primitive "kotlin.Char" and handing the raw char straight to the Encoder or reading it back
 * from the Decoder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CharSerializer implements KSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", StyleKind.KIND_3);

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        return Character.valueOf(decoder.h());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast and unboxing throw ClassCastException or NullPointerException before the
        // encoder is touched if obj is not a non-null Character.
        char cCharValue = ((Character) obj).charValue();
        encoder.getClass();
        encoder.o(cCharValue);
    }
}
