/*
 * A kotlinx.serialization serializer for StudentDailyWordResponse with eleven elements, from
 * word_id to used_in_sentence. Element indices tie the descriptor, childSerializers, the decode
 * switch and the encode calls together, so they must change together. deserialize accepts elements
 * in any order and records in a bitmask which ones were seen. serialize writes them in index order
 * and omits a null date or used_in_sentence unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StudentDailyWordResponseSerializer implements StructureSerializer {
    public static final StudentDailyWordResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor constructor
        // takes the serializer itself.
        StudentDailyWordResponseSerializer studentDailyWordResponseSerializer = new StudentDailyWordResponseSerializer();
        INSTANCE = studentDailyWordResponseSerializer;
        // The element count of 11 must match the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.StudentDailyWordResponse", studentDailyWordResponseSerializer, 11);
        // The second argument marks whether an element is optional: false for the first nine, true
        // for date and used_in_sentence.
        pluginDescriptor.addElement("word_id", false);
        pluginDescriptor.addElement("text", false);
        pluginDescriptor.addElement("translation", false);
        pluginDescriptor.addElement("definition", false);
        pluginDescriptor.addElement("example", false);
        pluginDescriptor.addElement("phones", false);
        pluginDescriptor.addElement("gif_url", false);
        pluginDescriptor.addElement("is_completed", false);
        pluginDescriptor.addElement("labels", false);
        pluginDescriptor.addElement("date", true);
        pluginDescriptor.addElement("used_in_sentence", true);
        descriptor = pluginDescriptor;
    }

    public final KSerializer[] childSerializers() {
        StringElementSerializer stringSerializer = StringElementSerializer.INSTANCE;
        // Entries follow element order: seven strings, the boolean, labels, then the two nullable
        // strings.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanElementSerializer.INSTANCE, DailyWordLabelsSerializer.INSTANCE, SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }

    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder c = decoder.c(serialDescriptor);
        String usedInSentence = null;
        String date = null;
        DailyWordLabels labels = null;
        boolean hasMore = true;
        // Bit n is set when element n is decoded. All nine required elements give 511, and adding
        // date gives 1023.
        int mask = 0;
        String gifUrl = null;
        String phones = null;
        String example = null;
        String definition = null;
        String translation = null;
        String text = null;
        String wordId = null;
        boolean isCompleted = false;
        while (hasMore) {
            // -1 ends the loop. Elements never read keep their starting values: null, or false for
            // isCompleted.
            int decodeElementIndex = c.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    hasMore = false;
                    break;

                case 0:
                    wordId = c.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;

                case 1:
                    text = c.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;

                case 2:
                    translation = c.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;

                case 3:
                    definition = c.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    break;

                case 4:
                    example = c.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    break;

                case 5:
                    phones = c.decodeStringElement(serialDescriptor, 5);
                    mask |= 32;
                    break;

                case 6:
                    gifUrl = c.decodeStringElement(serialDescriptor, 6);
                    mask |= 64;
                    break;

                case 7:
                    isCompleted = c.decodeBooleanElement(serialDescriptor, 7);
                    mask |= 128;
                    break;

                case 8:
                    // The current labels value is passed in as the previous value for this
                    // element.
                    labels = (DailyWordLabels) c.decodeSerializableElement(serialDescriptor, 8, DailyWordLabelsSerializer.INSTANCE, labels);
                    mask |= 256;
                    break;

                case 9:
                    date = (String) c.decodeNullableSerializableElement(serialDescriptor, 9, StringElementSerializer.INSTANCE, date);
                    mask |= 512;
                    break;

                case 10:
                    usedInSentence = (String) c.decodeNullableSerializableElement(serialDescriptor, 10, StringElementSerializer.INSTANCE, usedInSentence);
                    mask |= 1024;
                    break;

                default:
                    // Any index outside 0 to 10 goes to throwUnknownIndex.
                    CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
            }
        }
        c.endStructure(serialDescriptor);
        // The mask goes first, followed by the values in element order.
        return new StudentDailyWordResponse(mask, wordId, text, translation, definition, example, phones, gifUrl, isCompleted, labels, date, usedInSentence);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        StudentDailyWordResponse studentDailyWordResponse = (StudentDailyWordResponse) obj;
        // getClass() serves as a null check, throwing NullPointerException on a null encoder or
        // value.
        encoder.getClass();
        studentDailyWordResponse.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder c = encoder.c(serialDescriptor);
        String usedInSentence = studentDailyWordResponse.usedInSentence;
        String date = studentDailyWordResponse.date;
        String wordId = studentDailyWordResponse.wordId;
        c.encodeStringElement(serialDescriptor, 0, wordId);
        c.encodeStringElement(serialDescriptor, 1, studentDailyWordResponse.text);
        c.encodeStringElement(serialDescriptor, 2, studentDailyWordResponse.translation);
        c.encodeStringElement(serialDescriptor, 3, studentDailyWordResponse.definition);
        c.encodeStringElement(serialDescriptor, 4, studentDailyWordResponse.example);
        c.encodeStringElement(serialDescriptor, 5, studentDailyWordResponse.phones);
        c.encodeStringElement(serialDescriptor, 6, studentDailyWordResponse.gifUrl);
        c.encodeBooleanElement(serialDescriptor, 7, studentDailyWordResponse.isCompleted);
        c.encodeSerializableElement(serialDescriptor, 8, DailyWordLabelsSerializer.INSTANCE, studentDailyWordResponse.labels);
        // A null date is left out unless the encoder is set to encode defaults. used_in_sentence
        // below follows the same rule.
        if (c.shouldEncodeDefaults(serialDescriptor) || date != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 9, StringElementSerializer.INSTANCE, date);
        }
        if (c.shouldEncodeDefaults(serialDescriptor) || usedInSentence != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 10, StringElementSerializer.INSTANCE, usedInSentence);
        }
        c.endStructure(serialDescriptor);
    }
}
