/*
 * Converts ChatRoomCredentialsDto to and from kotlinx.serialization form with four fields: url,
 * token and room_name as required strings, and audio_route as an optional nullable string. The
 * descriptor is built once in the static block and fixes the field names and their indices 0 to 3.
 * Both deserialize and serialize address fields by those indices. Decoding records which fields it
 * saw in a bitmask that goes to the DTO constructor. Encoding always writes the three strings, and
 * writes the fourth only when needed.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChatRoomCredentialsDtoSerializer implements PluginSerializer {
    private static final SerialDescriptor descriptor;
    public static final ChatRoomCredentialsDtoSerializer INSTANCE = new ChatRoomCredentialsDtoSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.transport.livekit.dto.ChatRoomCredentialsDto", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.k("url", false);
        pluginGeneratedSerialDescriptor.k("token", false);
        pluginGeneratedSerialDescriptor.k("room_name", false);
        // The true flag marks audio_route as the one optional element, so input without that key
        // still decodes.
        pluginGeneratedSerialDescriptor.k("audio_route", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        TextSerializer stringSerializer = TextSerializer.INSTANCE;
        // The order must match the descriptor indices: three plain string serializers, then a
        // nullable wrapper for audio_route.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, SerializerWrappers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder c = decoder.c(serialDescriptor);
        // i2 is both the loop flag and the constant 1 compared against in the second branch; it
        // stays 1 until the end marker -1 sets it to 0.
        int i2 = 1;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        // Bitmask of decoded fields: 1 url, 2 token, 4 room_name, 8 audio_route. For example, all
        // four present gives 15, and input without audio_route gives 7.
        int i3 = 0;
        while (i2 != 0) {
            int decodeElementIndex = c.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                i2 = 0;
            } else if (decodeElementIndex == 0) {
                str8 = c.decodeStringElement(serialDescriptor, 0);
                i3 |= 1;
            } else if (decodeElementIndex == i2) {
                str7 = c.decodeStringElement(serialDescriptor, i2);
                i3 |= 2;
            } else if (decodeElementIndex == 2) {
                str6 = c.decodeStringElement(serialDescriptor, 2);
                i3 |= 4;
            } else if (decodeElementIndex == 3) {
                // The previous value of str5 is passed back in, which is null on the first read.
                str5 = (String) c.decodeNullableSerializableElement(serialDescriptor, 3, TextSerializer.INSTANCE, str5);
                i3 |= 8;
            } else {
                // Any index outside 0 to 3 is handed to throwUnknownIndex; the null return is
                // reached only if that call returns.
                CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                return null;
            }
        }
        c.endStructure(serialDescriptor);
        // The mask comes first, then the values in descriptor order: url, token, room_name,
        // audio_route.
        return new ChatRoomCredentialsDto(i3, str8, str7, str6, str5);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChatRoomCredentialsDto dto = (ChatRoomCredentialsDto) obj;
        encoder.getClass();
        dto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder c = encoder.c(serialDescriptor);
        c.encodeStringElement(serialDescriptor, 0, dto.url);
        c.encodeStringElement(serialDescriptor, 1, dto.token);
        c.encodeStringElement(serialDescriptor, 2, dto.roomName);
        // A null audio_route is skipped unless the encoder is set to encode defaults, so a null
        // route normally produces no key at all.
        if (c.shouldEncodeDefaults(serialDescriptor) || dto.audioRoute != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 3, TextSerializer.INSTANCE, dto.audioRoute);
        }
        c.endStructure(serialDescriptor);
    }
}
