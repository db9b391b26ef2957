/*
 * Converts AudioResponseDto objects to and from kotlinx.serialization encoders and decoders under
 * a seven-element descriptor. The descriptor is built once in the static block and fixes each
 * element's index and serial name. childSerializers, deserialize and serialize all depend on that
 * same index order, so the three must change together. Decoding takes elements in whatever order
 * the decoder reports them and records which ones were present in a bitmask that is handed to the
 * DTO constructor. Encoding always writes the first four elements; it writes the last three only
 * when they are set or when beginStructure.E returns true.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AudioResponseDtoSerializer implements ir3 {
    public static final AudioResponseDtoSerializer INSTANCE = new AudioResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Seven is the element count. The seven names registered below, in this order, are what
        // indices 0 to 6 refer to in childSerializers, deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.RentavoAudioResponseDto", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.k("type", false);
        pluginGeneratedSerialDescriptor.k("msg_index", false);
        pluginGeneratedSerialDescriptor.k("transaction_unique_id", false);
        pluginGeneratedSerialDescriptor.k("audio_data", false);
        pluginGeneratedSerialDescriptor.k("visemes", true);
        pluginGeneratedSerialDescriptor.k("captions", true);
        pluginGeneratedSerialDescriptor.k("resent", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries 4 and 5 of AudioResponseDto.childSerializers supply the serializers for visemes
        // and captions. No other index of that array is read here.
        KSerializer2[] lazySerializers = AudioResponseDto.childSerializers;
        g59 stringSerializer = g59.a;
        // The order must match the descriptor. Every element is wrapped as nullable except index
        // 3, audio_data, which deserialize and serialize handle with separate calls instead of the
        // nullable path.
        return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(kg4.a), SerializerUtils.nullable(stringSerializer), stringSerializer, SerializerUtils.nullable((KSerializer) lazySerializers[4].getValue()), SerializerUtils.nullable((KSerializer) lazySerializers[5].getValue()), SerializerUtils.nullable(iu0.a)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        uu1 beginStructure = decoder.c(serialDescriptor);
        KSerializer2[] lazySerializers = AudioResponseDto.childSerializers;
        // z keeps the loop running until the decoder reports index -1. i collects one bit per
        // element read, bit n for index n. For example, reading only type and audio_data gives 1 |
        // 8 = 9.
        boolean z = true;
        String str = null;
        Integer num = null;
        String str2 = null;
        String str3 = null;
        List list = null;
        List list2 = null;
        Boolean bool = null;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.x(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = (String) beginStructure.m(serialDescriptor, 0, g59.a, str);
                    i |= 1;
                    break;
                case 1:
                    num = (Integer) beginStructure.m(serialDescriptor, 1, kg4.a, num);
                    i |= 2;
                    break;
                case 2:
                    str2 = (String) beginStructure.m(serialDescriptor, 2, g59.a, str2);
                    i |= 4;
                    break;
                case 3:
                    str3 = beginStructure.v(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    list = (List) beginStructure.m(serialDescriptor, 4, (jo2) lazySerializers[4].getValue(), list);
                    i |= 16;
                    break;
                case 5:
                    list2 = (List) beginStructure.m(serialDescriptor, 5, (jo2) lazySerializers[5].getValue(), list2);
                    i |= 32;
                    break;
                case 6:
                    bool = (Boolean) beginStructure.m(serialDescriptor, 6, iu0.a, bool);
                    i |= 64;
                    break;
                default:
                    // An index outside 0 to 6 goes to CoroutineErrors.unknownElementIndex; the
                    // null return is reached only if that call returns.
                    CoroutineErrors.unknownElementIndex(decodeElementIndex);
                    return null;
            }
        }
        // Runs after index -1 and closes the structure opened at the top before the values are
        // handed on.
        beginStructure.a(serialDescriptor);
        // The bitmask is passed with the values, so the constructor receives which elements were
        // actually present and not just their values.
        return new AudioResponseDto(i, str, num, str2, str3, list, list2, bool);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AudioResponseDto audioResponseDto = (AudioResponseDto) obj;
        encoder.getClass();
        audioResponseDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        vu1 beginStructure = encoder.c(serialDescriptor);
        KSerializer2[] lazySerializers = AudioResponseDto.childSerializers;
        g59 stringSerializer = g59.a;
        String type = audioResponseDto.type;
        Boolean resent = audioResponseDto.resent;
        List captions = audioResponseDto.captions;
        List visemes = audioResponseDto.visemes;
        // Indices 0 to 3 are written unconditionally, and the first three are written even when
        // their value is null.
        beginStructure.s(serialDescriptor, 0, stringSerializer, type);
        beginStructure.s(serialDescriptor, 1, kg4.a, audioResponseDto.msgIndex);
        beginStructure.s(serialDescriptor, 2, stringSerializer, audioResponseDto.transactionUniqueId);
        beginStructure.r(serialDescriptor, 3, audioResponseDto.audioData);
        // Each of the last three elements is written when its value is non-null or when
        // beginStructure.E returns true for this descriptor; otherwise it is left out of the
        // output.
        if (beginStructure.E(serialDescriptor) || visemes != null) {
            beginStructure.s(serialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), visemes);
        }
        if (beginStructure.E(serialDescriptor) || captions != null) {
            beginStructure.s(serialDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), captions);
        }
        if (beginStructure.E(serialDescriptor) || resent != null) {
            beginStructure.s(serialDescriptor, 6, iu0.a, resent);
        }
        beginStructure.a(serialDescriptor);
    }
}
