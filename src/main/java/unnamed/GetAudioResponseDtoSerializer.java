/*
 * kotlinx.serialization serializer for GetAudioResponseDto, which has a single string element
 * named audio_url. The static block builds one shared instance and its descriptor. deserialize
 * reads elements in a loop until the decoder signals the end; serialize writes the one field and
 * then closes the structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GetAudioResponseDtoSerializer implements PluginSerializer {
    public static final GetAudioResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        GetAudioResponseDtoSerializer instance = new GetAudioResponseDtoSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.GetAudioResponseDto", instance, 1);
        // Registers element 0; the false flag marks it as not optional.
        pluginGeneratedSerialDescriptor.k("audio_url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringCodec.a};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = GetAudioResponseDtoSerializer.descriptor;
        ElementDecoder input = decoder.c(descriptor2);
        int running = 1;
        int mask = 0;
        String audioUrl = null;
        while (running != 0) {
            // x returns the next element index, or -1 once the structure is exhausted; input with
            // no elements leaves audioUrl null and mask 0.
            int index = input.x(descriptor2);
            if (index == -1) {
                running = 0;
            } else {
                // Any index other than 0 is reported through SerializerErrors.e, and decoding
                // stops by returning null.
                if (index != 0) {
                    SerializerErrors.e(index);
                    return null;
                }
                audioUrl = input.v(descriptor2, 0);
                // Bit 0 records that audio_url was read; the mask goes to the constructor together
                // with the value.
                mask = 1;
            }
        }
        input.a(descriptor2);
        return new GetAudioResponseDto(mask, audioUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GetAudioResponseDto value = (GetAudioResponseDto) obj;
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor2 = GetAudioResponseDtoSerializer.descriptor;
        ElementEncoder output = encoder.c(descriptor2);
        output.r(descriptor2, 0, value.a);
        output.a(descriptor2);
    }
}
