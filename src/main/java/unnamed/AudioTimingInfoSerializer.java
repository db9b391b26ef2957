/*
 * Reads and writes AudioTimingInfo values with kotlinx.serialization as a five-element structure:
 * a word text string, a starting index and a length as ints, and a starting time slot and an audio
 * end as doubles. The static block builds the single shared descriptor and INSTANCE. deserialize,
 * serialize and childSerializers all use element indices 0 to 4 in the same order. The element
 * list, the child serializer array and both coding paths must therefore change together.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AudioTimingInfoSerializer implements ChildAwareSerializer {
    public static final AudioTimingInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AudioTimingInfoSerializer audioTimingInfoSerializer = new AudioTimingInfoSerializer();
        INSTANCE = audioTimingInfoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.ArticleResponse.AudioTimingInfo", audioTimingInfoSerializer, 5);
        // The second argument marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("word_text", false);
        pluginGeneratedSerialDescriptor.addElement("starting_index", false);
        pluginGeneratedSerialDescriptor.addElement("length", false);
        pluginGeneratedSerialDescriptor.addElement("starting_time_slot", false);
        pluginGeneratedSerialDescriptor.addElement("audio_end", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Positions in the returned array match element indices: 0 is the string, 1 and 2 share one
     * int serializer, and 3 and 4 share one double serializer.
     */
    @Override
    public final KSerializer[] childSerializers() {
        IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
        DoubleValueSerializer doubleSerializer = DoubleValueSerializer.INSTANCE;
        return new KSerializer[]{StringValueSerializer.INSTANCE, intSerializer, intSerializer, doubleSerializer, doubleSerializer};
    }

    /**
     * Decodes elements in whatever order the decoder reports them until it returns -1, recording
     * each seen index n as bit 1 << n in mask. With all five present mask is 31; if only word_text
     * and length arrive it is 1 | 4 = 5, and the unseen fields keep their defaults of null, 0 or
     * 0.0. The mask is passed to the AudioTimingInfo constructor along with the values.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int mask = 0;
        String wordText = null;
        double startingTimeSlot = 0.0d;
        double audioEnd = 0.0d;
        int length = 0;
        int startingIndex = 0;
        int reading = 1;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    wordText = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    startingIndex = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    length = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    mask |= 4;
                } else if (index == 3) {
                    startingTimeSlot = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
                    mask |= 8;
                } else {
                    // Any index outside 0 to 4 goes to CoroutineErrors.throwUnknownIndex; the
                    // return after it only ends the method.
                    if (index != 4) {
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                    }
                    audioEnd = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                    mask |= 16;
                }
            } else {
                reading = 0;
            }
        }
        // Closes the structure opened by beginStructure before the result object is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new AudioTimingInfo(mask, wordText, startingIndex, length, startingTimeSlot, audioEnd);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes all five fields unconditionally in index order between beginStructure and
     * endStructure; an object of another type fails the cast.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AudioTimingInfo audioTimingInfo = (AudioTimingInfo) obj;
        encoder.getClass();
        audioTimingInfo.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, audioTimingInfo.wordText);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, audioTimingInfo.startingIndex);
        compositeEncoder.encodeIntElement(serialDescriptor, 2, audioTimingInfo.length);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 3, audioTimingInfo.startingTimeSlot);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 4, audioTimingInfo.audioEnd);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
