/*
 * Converts a five-field vocabulary record to and from kotlinx.serialization encoders and decoders,
 * using one static descriptor. The descriptor's element order fixes the indices 0 to 4 that
 * childSerializers, deserialize and serialize all rely on: two ints at 0 and 3 and three lists at
 * 1, 2 and 4. The lists use lazily resolved serializers held by Vocabulary. Decoding records which
 * elements arrived in a bit mask and hands that mask to the Vocabulary constructor along with the
 * values.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VocabularySerializer implements ir3 {
    public static final VocabularySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The singleton is built before the descriptor because the descriptor takes the serializer
        // itself as an argument. The count of 5 must match the addElement calls below.
        VocabularySerializer serializer = new VocabularySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.UserProfileResponse.Vocabulary", serializer, 5);
        // The false argument marks the element as not optional in the descriptor; all five are
        // added this way.
        pluginDescriptor.addElement("estimated_vocabulary", false);
        pluginDescriptor.addElement("owned_words", false);
        pluginDescriptor.addElement("saved_words", false);
        pluginDescriptor.addElement("total_words_used", false);
        pluginDescriptor.addElement("weekly_words_used", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns serializers in element order. Positions 0 and 3 use kg4.a, and the list
        // positions read the same lazy entries that decoding uses, which resolves those entries.
        KSerializer2[] lazySerializers = Vocabulary.lazyChildSerializers;
        return new KSerializer[]{kg4.a, (KSerializer) lazySerializers[1].getValue(), (KSerializer) lazySerializers[2].getValue(), kg4.a, (KSerializer) lazySerializers[4].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialdesc = descriptor;
        ElementDecoder input = decoder.beginStructure(serialdesc);
        KSerializer2[] lazySerializers = Vocabulary.lazyChildSerializers;
        // bit mask of the elements that were present in the input
        int presentMask = 0;
        // Elements absent from the input keep these defaults: 0 for ints and null for lists.
        int estimatedVocabulary = 0;
        int totalWordsUsed = 0;
        List ownedWords = null;
        List savedWords = null;
        List weeklyWords = null;
        boolean reading = true;
        // Reads elements in whatever order the decoder yields until it returns -1, and each index
        // sets its own bit. If all five arrive, the mask is 1|2|4|8|16 = 31; if only
        // estimated_vocabulary and saved_words arrive, it is 1|4 = 5.
        while (reading) {
            int index = input.decodeElementIndex(serialdesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    estimatedVocabulary = input.decodeIntElement(serialdesc, 0);
                    index = presentMask | 1;
                    presentMask = index;
                    break;
                case 1:
                    // The earlier value is passed back in, so a repeated element is decoded with
                    // the previous list available to the serializer.
                    ownedWords = (List) input.decodeSerializableElement(serialdesc, 1, (jo2) lazySerializers[1].getValue(), ownedWords);
                    index = presentMask | 2;
                    presentMask = index;
                    break;
                case 2:
                    savedWords = (List) input.decodeSerializableElement(serialdesc, 2, (jo2) lazySerializers[2].getValue(), savedWords);
                    index = presentMask | 4;
                    presentMask = index;
                    break;
                case 3:
                    totalWordsUsed = input.decodeIntElement(serialdesc, 3);
                    index = presentMask | 8;
                    presentMask = index;
                    break;
                case 4:
                    weeklyWords = (List) input.decodeSerializableElement(serialdesc, 4, (jo2) lazySerializers[4].getValue(), weeklyWords);
                    index = presentMask | 16;
                    presentMask = index;
                    break;
                default:
                    // Any index outside -1 to 4 is reported, and deserialize returns null without
                    // calling endStructure.
                    CoroutineErrors.reportUnknownIndex(index);
                    return null;
            }
        }
        // endStructure runs only after the loop has ended normally at -1.
        input.endStructure(serialdesc);
        return new Vocabulary(presentMask, estimatedVocabulary, ownedWords, savedWords, totalWordsUsed, weeklyWords);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Vocabulary vocabulary = (Vocabulary) value;
        SerialDescriptor serialdesc = descriptor;
        // Passes all five fields in index order, ints at 0 and 3 and lists at 1, 2 and 4, with the
        // same lazy serializers used for decoding, then calls a with the descriptor. No field is
        // skipped, even one that still holds its default.
        vu1 output = encoder.beginStructure(serialdesc);
        KSerializer2[] lazySerializers = Vocabulary.lazyChildSerializers;
        output.l(0, vocabulary.estimatedVocabulary, serialdesc);
        output.h(serialdesc, 1, (KSerializer) lazySerializers[1].getValue(), vocabulary.ownedWords);
        output.h(serialdesc, 2, (KSerializer) lazySerializers[2].getValue(), vocabulary.savedWords);
        output.l(3, vocabulary.totalWordsUsed, serialdesc);
        output.h(serialdesc, 4, (KSerializer) lazySerializers[4].getValue(), vocabulary.weeklyWordsUsed);
        output.a(serialdesc);
    }
}
