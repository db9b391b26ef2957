/*
 * A kotlinx.serialization serializer for a word-info response with seven elements: text,
 * translation, definitions, pronunciation, audio URL, saved flag and syllables. The descriptor
 * fixes element indices 0 to 6, and childSerializers, deserialize and serialize all rely on them.
 * Translation and definitions use lazily resolved serializers from WordInfoResponse.serializers.
 * Deserialization records which elements were present in a bitmask that is handed to the
 * WordInfoResponse constructor.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WordInfoResponseSerializer implements GeneratedSerializer {

    public static final WordInfoResponseSerializer INSTANCE = new WordInfoResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.WordInfoResponse", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("translation", false);
        pluginGeneratedSerialDescriptor.addElement("definitions", false);
        // The true flag marks pronunciation and audio_url as optional; every other element,
        // including the nullable syllables, is registered as required.
        pluginGeneratedSerialDescriptor.addElement("pronunciation", true);
        pluginGeneratedSerialDescriptor.addElement("audio_url", true);
        pluginGeneratedSerialDescriptor.addElement("is_saved", false);
        pluginGeneratedSerialDescriptor.addElement("syllables", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        LazyValue[] serializers = WordInfoResponse.serializers;
        // The order must match the descriptor indices. Slots 1 and 2 resolve the lazy serializers,
        // and the three nullable strings are wrapped with nullable().
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue(), BuiltinSerializersKt.nullable(StringSerializer.INSTANCE), BuiltinSerializersKt.nullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        LazyValue[] serializers = WordInfoResponse.serializers;
        boolean z = true;
        int i = 0;
        boolean z2 = false;
        String str = null;
        Map map = null;
        List list = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        // The loop runs until decodeElementIndex returns -1, the end-of-structure marker. Elements
        // may arrive in any order, and each one sets its own bit.
        while (z) {
            int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    continue;
                case 0:
                    str = composite.decodeStringElement(serialDescriptor, 0);
                    // The presence bits are text 1, translation 2, definitions 4, pronunciation 8,
                    // audio URL 16, is_saved 32 and syllables 64; for example, input with only
                    // text and is_saved yields 33.
                    i |= 1;
                    break;
                case 1:
                    // The previous value is passed in so the decoder can merge or replace it when
                    // a key repeats.
                    map = (Map) composite.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) serializers[1].getValue(), map);
                    i |= 2;
                    break;
                case 2:
                    list = (List) composite.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) serializers[2].getValue(), list);
                    i |= 4;
                    break;
                case 3:
                    str3 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str3);
                    i |= 8;
                    break;
                case 4:
                    str4 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str4);
                    i |= 16;
                    break;
                case 5:
                    z2 = composite.decodeBooleanElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    str5 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, str5);
                    i |= 64;
                    break;
                // Any other index is reported as unknown, and no object is built.
                default:
                    Failures.throwUnknownIndex(decodeElementIndex);
                    return null;
            }
        }
        // endStructure must come after the loop so the decoder can finish the composite.
        composite.endStructure(serialDescriptor);
        return new WordInfoResponse(i, str, map, list, str3, str4, z2, str5);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        WordInfoResponse value = (WordInfoResponse) o;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        LazyValue[] serializers = WordInfoResponse.serializers;
        String str = value.text;
        String str2 = value.audioUrl;
        String str3 = value.pronunciation;
        // Elements are written in index order, 0 to 6, to match the descriptor.
        composite.encodeStringElement(serialDescriptor, 0, str);
        composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), value.translation);
        composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), value.definitions);
        // Pronunciation and audio URL are skipped when null unless the encoder is set to write
        // defaults; syllables is always written, even when null.
        if (composite.shouldEncodeElementDefault(serialDescriptor) || str3 != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str3);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor) || str2 != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str2);
        }
        composite.encodeBooleanElement(serialDescriptor, 5, value.isSaved);
        composite.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.syllables);
        composite.endStructure(serialDescriptor);
    }
}
