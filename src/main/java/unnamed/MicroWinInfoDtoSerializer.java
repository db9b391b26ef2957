/*
 * Kotlinx serializer for the micro-win info object, which has three nullable fields in a fixed
 * order: type string, start index and length. The descriptor is shared by both directions.
 * deserialize reads elements in whatever order the decoder yields them and records each field it
 * sees in a bitmask passed to the object's constructor. serialize always writes all three fields,
 * nulls included.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MicroWinInfoDtoSerializer implements GeneratedSerializer {
    public static final MicroWinInfoDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MicroWinInfoDtoSerializer microWinInfoDtoSerializer = new MicroWinInfoDtoSerializer();
        INSTANCE = microWinInfoDtoSerializer;
        // The 3 is the element count; it matches the three names registered below and the indices
        // 0 to 2 used in both directions.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.StudentFeedbackDto.MicroWinInfoDto", microWinInfoDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.k("micro_win_type", false);
        pluginGeneratedSerialDescriptor.k("start_index", false);
        pluginGeneratedSerialDescriptor.k("length", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the element indices: 0 is a nullable string, 1 and 2 are nullable ints.
        KSerializer nullableStringSerializer = BuiltinSerializersKt.nullable(StringSerializer.INSTANCE);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{nullableStringSerializer, BuiltinSerializersKt.nullable(intSerializer), BuiltinSerializersKt.nullable(intSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass serves only as a null check on the decoder.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        String str = null;
        Integer num = null;
        Integer num2 = null;
        boolean z = true;
        // Bit n is set once element n has been read. For example, reading only start_index and
        // length gives 2|4 = 6.
        int i = 0;
        while (z) {
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure marker and stops the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0 to 2 goes to throwUnknownIndex.
                            CoroutineErrors.throwUnknownIndex(index);
                            return null;
                        }
                        // Passing the earlier value lets the decoder combine it with the new one
                        // if the same element appears again.
                        num2 = (Integer) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, num2);
                        i |= 4;
                    } else {
                        num = (Integer) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, num);
                        i |= 2;
                    }
                } else {
                    str = (String) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        // endStructure has to follow the loop so the decoder can finish the composite it opened.
        elementDecoder.endStructure(serialDescriptor);
        // Fields that were never read stay null here, and the mask tells the constructor which
        // ones arrived.
        return new MicroWinInfoDto(i, str, num, num2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MicroWinInfoDto microWinInfoDto = (MicroWinInfoDto) obj;
        encoder.getClass();
        microWinInfoDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        // Every field is written in index order even when it is null.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, microWinInfoDto.microWinType);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, intSerializer, microWinInfoDto.startIndex);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, intSerializer, microWinInfoDto.length);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
