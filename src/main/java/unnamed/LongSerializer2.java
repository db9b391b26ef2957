/*
 * kotlinx.serialization serializer for Long values, shared through INSTANCE. It delegates straight
 * to the encoder's and decoder's long primitives under the descriptor name "kotlin.Long".
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LongSerializer2 implements KSerializer {
    public static final LongSerializer2 INSTANCE = new LongSerializer2();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", StyleKind.LONG);

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        return Long.valueOf(decoder.decodeLong());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Accepts any Number, so an Integer 5 is written as 5L; a value that is not a Number fails
        // the cast with ClassCastException.
        long longValue = ((Number) obj).longValue();
        encoder.getClass();
        encoder.encodeLong(longValue);
    }
}
