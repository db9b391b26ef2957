/*
 * Converts GeneratedSuggestionsDto to and from any kotlinx.serialization format. The static
 * descriptor lists five elements by index, and childSerializers, deserialize and serialize all use
 * those same indices, so the element order must stay in step across them. Four elements are
 * nullable. suggestions is not nullable and uses a serializer taken from the DTO's own serializers
 * array.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GeneratedSuggestionsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final GeneratedSuggestionsSerializer INSTANCE = new GeneratedSuggestionsSerializer();

    static {
        // Only force is added with true, which kotlinx treats as marking an optional element; this
        // matches serialize being able to leave force out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.GeneratedSuggestionsDto", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.k("type", false);
        pluginGeneratedSerialDescriptor.k("msg_index", false);
        pluginGeneratedSerialDescriptor.k("transaction_unique_id", false);
        pluginGeneratedSerialDescriptor.k("suggestions", false);
        pluginGeneratedSerialDescriptor.k("force", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer2[] serializers;
        serializers = GeneratedSuggestionsDto.childSerializers;
        // Serializers are returned in descriptor index order; the lazily held entry at index 3 of
        // the DTO's array supplies the list serializer.
        return new KSerializer[]{ChannelHelperBase.nullable(StringSerializer.INSTANCE), ChannelHelperBase.nullable(IntSerializer.INSTANCE), ChannelHelperBase.nullable(StringSerializer.INSTANCE), (KSerializer) serializers[3].getValue(), ChannelHelperBase.nullable(BooleanSerializer.INSTANCE)};
    }

    @Override // unnamed.GeneratedSerializer
    public final Object deserialize(Decoder decoder) {
        KSerializer2[] serializers;
        // getClass() throws NullPointerException for a null decoder before any decoding starts.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder c = decoder.c(serialDescriptor);
        serializers = GeneratedSuggestionsDto.childSerializers;
        // i collects one bit per element read: 1 for type, 2 for msg_index, 4 for
        // transaction_unique_id, 8 for suggestions and 16 for force. Input holding only type,
        // msg_index and suggestions ends with 1 | 2 | 8 = 11.
        int i = 0;
        String str = null;
        Integer num = null;
        String str2 = null;
        List list = null;
        Boolean bool = null;
        boolean z = true;
        // Elements may arrive in any order; decodeElementIndex returns -1 once the structure is
        // exhausted, which ends the loop.
        while (z) {
            int decodeElementIndex = c.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex == 4) {
                                    // The value already held for the element is passed along as
                                    // the previous value when the key is decoded again.
                                    bool = (Boolean) c.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, bool);
                                    i |= 16;
                                } else {
                                    // An index outside 0 to 4 goes to
                                    // CoroutineErrors.unknownField, and no object is returned.
                                    CoroutineErrors.unknownField(decodeElementIndex);
                                    return null;
                                }
                            } else {
                                list = (List) c.decodeSerializableElement(serialDescriptor, 3, (ElementDeserializer) serializers[3].getValue(), list);
                                i |= 8;
                            }
                        } else {
                            str2 = (String) c.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str2);
                            i |= 4;
                        }
                    } else {
                        num = (Integer) c.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, num);
                        i |= 2;
                    }
                } else {
                    str = (String) c.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        c.endStructure(serialDescriptor);
        // The presence mask goes to the DTO constructor together with the values; elements that
        // were never read stay null here.
        return new GeneratedSuggestionsDto(i, str, num, str2, list, bool);
    }

    @Override // unnamed.GeneratedSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final void serialize(Encoder encoder, Object obj) {
        KSerializer2[] serializers;
        GeneratedSuggestionsDto dto = (GeneratedSuggestionsDto) obj;
        encoder.getClass();
        // Both getClass() calls throw NullPointerException before anything is written if the
        // encoder or the DTO is null.
        dto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        serializers = GeneratedSuggestionsDto.childSerializers;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, dto.type);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, dto.msgIndex);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, dto.transactionUniqueId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), dto.suggestions);
        // force is written when the format asks for defaults or when force is non-null; otherwise
        // a null force is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || dto.force != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, dto.force);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
