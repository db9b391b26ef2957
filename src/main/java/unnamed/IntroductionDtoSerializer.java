/*
 * kotlinx.serialization serializer for a DTO with three nullable string fields: introNoPrice,
 * introPriceZero and introWithPrice. One shared descriptor, built once in the static block, drives
 * both directions. Decoding reads the elements in any order and records which of them were present
 * in a bitmask that goes to the DTO constructor. Encoding writes non-null fields and leaves out
 * null ones unless the structure check asks for every field.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class IntroductionDtoSerializer implements ir3 {

    public static final IntroductionDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new IntroductionDtoSerializer();
        // The descriptor is created with an element count of 3 and given the names in index order
        // 0, 1, 2, which the decode and encode indices below rely on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.MetaResponse.IntroductionDto", IntroductionDtoSerializer.INSTANCE, 3);
        pluginGeneratedSerialDescriptor.k("introNoPrice", true);
        pluginGeneratedSerialDescriptor.k("introPriceZero", true);
        pluginGeneratedSerialDescriptor.k("introWithPrice", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        g59 stringSerializer = g59.a;
        // The three child serializers are the same wrapped string serializer, listed in element
        // order 0, 1, 2.
        return new KSerializer[]{vv6.B(stringSerializer), vv6.B(stringSerializer), vv6.B(stringSerializer)};
    }

    @Override 
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = IntroductionDtoSerializer.descriptor;
        ElementDecoder beginStructure = decoder.c(serialDescriptor);
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        // Presence bitmask: bit 1 for introNoPrice, 2 for introPriceZero and 4 for introWithPrice.
        // For example, input holding only the last two fields gives 2 | 4 = 6.
        int i = 0;
        while (z) {
            // The decoder picks the order, and -1 ends the loop. If an index repeats, the earlier
            // value is passed back in, and the bit is simply set again.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, g59.a, str);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, g59.a, str2);
                i |= 2;
            } else if (decodeElementIndex != 2) {
                // Any index other than -1, 0, 1 or 2 goes to throwUnknownIndex.
                CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                return null;
            } else {
                str3 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, g59.a, str3);
                i |= 4;
            }
        }
        // endStructure must come after the loop and before the DTO is built, to close what
        // decoder.c opened.
        beginStructure.endStructure(serialDescriptor);
        return new IntroductionDto(i, str, str2, str3);
    }

    @Override 
    public final SerialDescriptor getDescriptor() {
        return IntroductionDtoSerializer.descriptor;
    }

    @Override 
    public final void serialize(Encoder encoder, Object obj) {
        IntroductionDto introductionDto = (IntroductionDto) obj;
        SerialDescriptor serialDescriptor = IntroductionDtoSerializer.descriptor;
        vu1 beginStructure = encoder.c(serialDescriptor);
        // Each field is written when it is non-null or when the structure's check returns true;
        // otherwise a null field is omitted from the output.
        if (beginStructure.E(serialDescriptor) || introductionDto.introNoPrice != null) {
            beginStructure.s(serialDescriptor, 0, g59.a, introductionDto.introNoPrice);
        }
        if (beginStructure.E(serialDescriptor) || introductionDto.introPriceZero != null) {
            beginStructure.s(serialDescriptor, 1, g59.a, introductionDto.introPriceZero);
        }
        if (beginStructure.E(serialDescriptor) || introductionDto.introWithPrice != null) {
            beginStructure.s(serialDescriptor, 2, g59.a, introductionDto.introWithPrice);
        }
        beginStructure.a(serialDescriptor);
    }
}
