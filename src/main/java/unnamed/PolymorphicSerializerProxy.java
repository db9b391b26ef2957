/*
 * A singleton serializer that forwards its descriptor and its encoder and decoder lookups to one
 * SealedClassSerializer held in serializerLazy.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class PolymorphicSerializerProxy extends PolymorphicSerializerBase {
    public static final PolymorphicSerializerProxy INSTANCE = new PolymorphicSerializerProxy();
    // the delegate serializer is built on first use
    public static final LazyValue serializerLazy = kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new RetryPolicy((byte) 9));
    @Override
    public final DecodingStrategy findDecoderSerializer(ElementDecoder elementDecoder, String str) {
        return ((SealedClassSerializer) serializerLazy.getValue()).findDecoderSerializer(elementDecoder, str);
    }
    /**
     * The value is cast to PolymorphicValue first, so any other type throws ClassCastException
     * before the delegate is consulted.
     */
    @Override
    public final KSerializer findEncoderSerializer(Encoder encoder, Object obj) {
        PolymorphicValue polymorphicValue = (PolymorphicValue) obj;
        return ((SealedClassSerializer) serializerLazy.getValue()).findEncoderSerializer(encoder, polymorphicValue);
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return ((SealedClassSerializer) serializerLazy.getValue()).getDescriptor();
    }
}
