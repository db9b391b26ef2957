/*
 * Encodes and decodes a VideoVersionDto as a structure of four optional, nullable elements:
 * header, content, texts and buttons, at indices 0 to 3. Header, texts and buttons use their own
 * serializer singletons, while content uses the serializer held in slot 1 of
 * VideoVersionDto.childSerializers. Decoding records which indices appeared in a bitmask passed to
 * the constructor, and encoding leaves out null elements unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VideoVersionDtoSerializer implements GeneratedSerializer {

    public static final VideoVersionDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        VideoVersionDtoSerializer videoVersionDtoSerializer = new VideoVersionDtoSerializer();
        INSTANCE = videoVersionDtoSerializer;
        // The true flag marks every element optional, so input may leave any of them out, and the
        // count 4 must match the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.MetaResponse.VideoVersionDto", videoVersionDtoSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("header", true);
        pluginGeneratedSerialDescriptor.addElement("content", true);
        pluginGeneratedSerialDescriptor.addElement("texts", true);
        pluginGeneratedSerialDescriptor.addElement("buttons", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 1 of this array is read; the other elements use their serializer singletons
        // directly.
        LazyValue[] kSerializerArr = VideoVersionDto.childSerializers;
        return new KSerializer[]{BuiltinSerializersKt.nullable(HeaderDtoSerializer.INSTANCE), BuiltinSerializersKt.nullable((KSerializer) kSerializerArr[1].getValue()), BuiltinSerializersKt.nullable(TextsDtoSerializer.INSTANCE), BuiltinSerializersKt.nullable(ButtonsDtoSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder c = decoder.beginStructure(descriptor2);
        LazyValue[] kSerializerArr = VideoVersionDto.childSerializers;
        boolean z = true;
        // i gets bit 1, 2, 4 or 8 for indices 0 to 3 as each is read; e.g. input with only header
        // and buttons ends with i = 1 | 8 = 9. The VideoVersionDto constructor receives i along
        // with the four values.
        int i = 0;
        HeaderDto headerDto = null;
        List list = null;
        TextsDto textsDto = null;
        ButtonsDto buttonsDto = null;
        while (z) {
            // Indices may arrive in any order, and -1 ends the loop once no elements remain.
            int x = c.decodeElementIndex(descriptor2);
            if (x != -1) {
                if (x != 0) {
                    if (x != 1) {
                        if (x != 2) {
                            if (x != 3) {
                                // Indices beyond 3 are passed to
                                // CoroutineErrors.throwUnknownIndex.
                                CoroutineErrors.throwUnknownIndex(x);
                                return null;
                            }
                            buttonsDto = (ButtonsDto) c.decodeNullableSerializableElement(descriptor2, 3, ButtonsDtoSerializer.INSTANCE, buttonsDto);
                            i |= 8;
                        } else {
                            textsDto = (TextsDto) c.decodeNullableSerializableElement(descriptor2, 2, TextsDtoSerializer.INSTANCE, textsDto);
                            i |= 4;
                        }
                    } else {
                        // The list is read with the serializer from slot 1, the same one
                        // childSerializers declares for index 1, so the declared and actual
                        // decoding agree.
                        list = (List) c.decodeNullableSerializableElement(descriptor2, 1, (DeserializationStrategy) kSerializerArr[1].getValue(), list);
                        i |= 2;
                    }
                } else {
                    headerDto = (HeaderDto) c.decodeNullableSerializableElement(descriptor2, 0, HeaderDtoSerializer.INSTANCE, headerDto);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        // endStructure runs after the -1 marker and before the object is built.
        c.endStructure(descriptor2);
        return new VideoVersionDto(i, headerDto, list, textsDto, buttonsDto);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VideoVersionDto videoVersionDto = (VideoVersionDto) obj;
        encoder.getClass();
        videoVersionDto.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        StructureEncoder c = encoder.beginStructure(descriptor2);
        LazyValue[] kSerializerArr = VideoVersionDto.childSerializers;
        // An element is written when the encoder asks for defaults or when its field is non-null.
        // For example, with defaults off and only texts set, just index 2 is written and no
        // explicit nulls appear in the output.
        if (c.shouldEncodeDefaults(descriptor2) || videoVersionDto.header != null) {
            c.encodeNullableElement(descriptor2, 0, HeaderDtoSerializer.INSTANCE, videoVersionDto.header);
        }
        if (c.shouldEncodeDefaults(descriptor2) || videoVersionDto.content != null) {
            // Content is written with the same slot-1 serializer that deserialize reads it with.
            c.encodeNullableElement(descriptor2, 1, (KSerializer) kSerializerArr[1].getValue(), videoVersionDto.content);
        }
        if (c.shouldEncodeDefaults(descriptor2) || videoVersionDto.texts != null) {
            c.encodeNullableElement(descriptor2, 2, TextsDtoSerializer.INSTANCE, videoVersionDto.texts);
        }
        if (c.shouldEncodeDefaults(descriptor2) || videoVersionDto.buttons != null) {
            c.encodeNullableElement(descriptor2, 3, ButtonsDtoSerializer.INSTANCE, videoVersionDto.buttons);
        }
        c.endStructure(descriptor2);
    }
}
