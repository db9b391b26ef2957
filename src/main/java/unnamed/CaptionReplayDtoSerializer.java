/*
 * Converts CaptionReplayDto to and from kotlinx.serialization formats as a structure of three
 * elements: start_ms and end_ms as longs and word as a string. The static descriptor fixes element
 * indices 0, 1 and 2, which serialize writes and deserialize reads, and childSerializers lists
 * serializers in the same order. Decoding loops over element indices until -1, keeps a bit mask of
 * the elements that arrived and passes that mask to the CaptionReplayDto constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CaptionReplayDtoSerializer implements PluginSerializer {
   public static final CaptionReplayDtoSerializer INSTANCE = new CaptionReplayDtoSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.core.repository.CaptionReplayDto", INSTANCE, 3);
      generatedDescriptor.k("start_ms", false);
      generatedDescriptor.k("end_ms", false);
      generatedDescriptor.k("word", false);
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Each serializer's position must match the element index it describes: two longs, then the
      // string.
      return new KSerializer[]{LongValueSerializer.INSTANCE, LongValueSerializer.INSTANCE, StringValueSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      StructureDecoder structure = decoder.c(serialDescriptor);
      // one bit per element that was present in the input
      int seenMask = 0;
      long startMs = 0L;
      long endMs = 0L;
      String word = null;
      // An element missing from the input keeps its starting value of 0 or null; the mask tells
      // the constructor which values were actually read.
      int reading = 1;

      while (reading != 0) {
         int index = structure.decodeElementIndex(serialDescriptor);
         // A result of -1 ends the loop. Indices may come in any order, and a repeated index
         // overwrites the earlier value.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     word = structure.decodeStringElement(serialDescriptor, 2);
                     seenMask |= 4;
                     continue;
                  }

                  // Any index outside 0 to 2 goes to CoroutineErrors.unknownIndex, and the method
                  // returns null without calling endStructure.
                  CoroutineErrors.unknownIndex(index);
                  return null;
               }

               endMs = structure.decodeLongElement(serialDescriptor, 1);
               seenMask |= 2;
               continue;
            }

            startMs = structure.decodeLongElement(serialDescriptor, 0);
            seenMask |= 1;
            continue;
         }

         reading = 0;
      }

      structure.endStructure(serialDescriptor);
      // The constructor takes startMs, the mask, word and endMs in that order. Input holding only
      // start_ms and word gives a mask of 1 | 4 = 5.
      return new CaptionReplayDto(startMs, seenMask, word, endMs);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      CaptionReplayDto caption = (CaptionReplayDto)value;
      encoder.getClass();
      caption.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      StructureEncoder structure = encoder.c(serialDescriptor);
      structure.encodeLongElement(serialDescriptor, 0, caption.startMs);
      structure.encodeLongElement(serialDescriptor, 1, caption.endMs);
      structure.encodeStringElement(serialDescriptor, 2, caption.word);
      structure.endStructure(serialDescriptor);
   }
}
