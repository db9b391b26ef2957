/*
 * Serializes VideoDto as a three-element structure with type, title and video at indices 0, 1 and
 * 2 of the descriptor built in the static block. deserialize reads elements in whatever order the
 * decoder yields them, records which ones appeared in a bit mask and passes the mask with the
 * values to the VideoDto constructor. serialize writes title and video every time and type only
 * under a condition.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.CardType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VideoDtoSerializer implements GeneratedSerializer {

    public static final VideoDtoSerializer INSTANCE = new VideoDtoSerializer();

    /**
     * Assigned in the static block, which runs after INSTANCE is created because of declaration
     * order; the block needs INSTANCE to build the descriptor.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices: type, title, video.
        return new KSerializer[]{ObjectSerializer2.INSTANCE, StringSerializer.INSTANCE, VideoInfoSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder jsonDecoderForUnionLazy = decoder.beginStructure(serialDescriptor);
        CardType cardType = null;
        VideoInfo video = null;
        String title = null;
        // Bit mask of decoded fields: 1 for type, 2 for title, 4 for video; input with only title
        // and video yields 6.
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int index = jsonDecoderForUnionLazy.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The previous value is passed in, so a repeated type key is decoded with the
                // earlier result available.
                cardType = (CardType) jsonDecoderForUnionLazy.decodeSerializableElement(serialDescriptor, 0, ObjectSerializer2.INSTANCE, cardType);
                i |= 1;
            } else if (index == 1) {
                title = jsonDecoderForUnionLazy.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (index != 2) {
                // Any index beyond the three elements is reported through throwUnknownField.
                CoroutineErrors.throwUnknownField(index);
                return null;
            } else {
                video = (VideoInfo) jsonDecoderForUnionLazy.decodeSerializableElement(serialDescriptor, 2, VideoInfoSerializer.INSTANCE, video);
                i |= 4;
            }
        }
        jsonDecoderForUnionLazy.endStructure(serialDescriptor);
        return new VideoDto(i, cardType, title, video);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VideoDto value = (VideoDto) obj;
        encoder.getClass();
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The type is written only when it differs from the VIDEO default or defaults are encoded.
        if (composite.E(serialDescriptor) || value.type != CardType.VIDEO) {
            composite.h(serialDescriptor, 0, ObjectSerializer2.INSTANCE, value.type);
        }
        composite.encodeStringElement(serialDescriptor, 1, value.title);
        composite.h(serialDescriptor, 2, VideoInfoSerializer.INSTANCE, value.video);
        composite.endStructure(serialDescriptor);
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.VideoDto", INSTANCE, 3);
        // true marks type as optional, so input without it still decodes with bit 1 clear; title
        // and video are required.
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("video", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
