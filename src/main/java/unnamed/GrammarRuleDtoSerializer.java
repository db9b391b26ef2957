/*
 * Encodes and decodes GrammarRuleDto through kotlinx.serialization using one shared descriptor
 * with three elements: type at index 0, title at 1 and description at 2. serialize and deserialize
 * address elements by those same indices, and childSerializers lists its serializers in that
 * order. Any reordering must therefore change all three places together. deserialize records which
 * elements arrived in a bit mask and passes that mask to the GrammarRuleDto constructor along with
 * the values it read.
 */
package unnamed;

import com.rentavo.data.network.entities.dto.CardType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GrammarRuleDtoSerializer implements ir3 {
    public static final GrammarRuleDtoSerializer INSTANCE = new GrammarRuleDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor names INSTANCE as its serializer and reserves three elements; the names
        // below are registered in index order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.GrammarRuleDto", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.k("type", true);
        pluginGeneratedSerialDescriptor.k("title", false);
        pluginGeneratedSerialDescriptor.k("description", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GrammarRuleDto grammarRuleDto = (GrammarRuleDto) obj;
        // getClass() throws NullPointerException on a null encoder or value before anything is
        // written.
        encoder.getClass();
        grammarRuleDto.getClass();
        CardType cardType = grammarRuleDto.type;
        SerialDescriptor serialDescriptor = descriptor;
        vu elementEncoder = encoder.c(serialDescriptor);
        // the type is written only when it differs from its default or defaults are encoded
        if (elementEncoder.E(serialDescriptor) || cardType != CardType.GRAMMAR_RULE) {
            elementEncoder.h(serialDescriptor, 0, ObjectSerializer2.INSTANCE, cardType);
        }
        elementEncoder.r(serialDescriptor, 1, grammarRuleDto.title);
        elementEncoder.r(serialDescriptor, 2, grammarRuleDto.description);
        elementEncoder.a(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        // Bit 1 marks type, 2 marks title and 4 marks description; a payload with only title and
        // description ends with seen = 6 and type still null.
        int seen = 0;
        String title = null;
        String description = null;
        CardType type = null;
        boolean reading = true;
        while (reading) {
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The current type goes in as the previous value, and ORing the same bit again
                // leaves seen unchanged when an element repeats.
                type = (CardType) elementDecoder.decodeSerializableElement(serialDescriptor, 0, ObjectSerializer2.INSTANCE, type);
                seen |= 1;
            } else if (index == 1) {
                title = elementDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 goes to failUnknownIndex; if that call
                    // returns, null is returned and endStructure is skipped.
                    CoroutineErrors.failUnknownIndex(index);
                    return null;
                }
                description = elementDecoder.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            }
        }
        elementDecoder.endStructure(serialDescriptor);
        return new GrammarRuleDto(seen, type, title, description);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        g59 stringSerializer = g59.a;
        return new KSerializer[]{ObjectSerializer2.INSTANCE, stringSerializer, stringSerializer};
    }
}
