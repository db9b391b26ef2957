/*
 * Converts a Definition to and from a two-element structure: a part_of_speech string at index 0
 * and a senses list at index 1, whose serializer is read from slot 1 of
 * Definition.childSerializers through getValue. Deserialization reads elements in whatever order
 * the decoder reports them until it signals the end, then passes a bitmask of the fields it saw to
 * the Definition constructor. Encoding always writes both elements in index order. The static
 * block builds the shared descriptor once, with both elements marked as required.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DefinitionSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, assigned in the static block before the descriptor is built because
     * the descriptor constructor takes it.
     */
    public static final DefinitionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is the plain string serializer; slot 1 of Definition.childSerializers is a
        // holder whose getValue yields the list serializer.
        KSerializer2[] serializers = Definition.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DefinitionSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer2[] serializers = Definition.childSerializers;
        String partOfSpeech = null;
        List senses = null;
        boolean decoding = true;
        // Bit 1 marks part_of_speech and bit 2 marks senses, so a structure with both fields gives
        // 3 and one with only senses gives 2.
        int seenMask = 0;

        while (decoding) {
            // In kotlinx.serialization, -1 means the decoder has no more elements for this
            // structure.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    partOfSpeech = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // The current senses value goes in as the previous value, so a repeated senses
                    // key is decoded with the earlier list available.
                    senses = (List) composite.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) serializers[1].getValue(), senses);
                    seenMask |= 2;
                    break;
                default:
                    // An index other than 0 or 1 goes to unknownIndex, and decoding stops with
                    // null before endStructure.
                    CoroutineErrors.unknownIndex(index);
                    return null;
            }
        }

        // endStructure runs only after the loop has consumed every element, and before the object
        // is built.
        composite.endStructure(descriptor);
        return new Definition(seenMask, senses, partOfSpeech);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        Definition value = (Definition) o;
        SerialDescriptor descriptor = DefinitionSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        KSerializer2[] serializers = Definition.childSerializers;
        // Elements are written in the same index order the descriptor declares, 0 and then 1.
        composite.encodeStringElement(descriptor, 0, value.partOfSpeech);
        composite.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.senses);
        composite.endStructure(descriptor);
    }

    static {
        DefinitionSerializer serializer = new DefinitionSerializer();
        INSTANCE = serializer;
        // The element count of 2 matches the two addElement calls below, and false marks each
        // element as not optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.Definition", serializer, 2);
        generatedDescriptor.addElement("part_of_speech", false);
        generatedDescriptor.addElement("senses", false);
        descriptor = generatedDescriptor;
    }
}
