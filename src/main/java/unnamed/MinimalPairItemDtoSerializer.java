/*
 * Converts an item with five string elements to and from kotlinx serialization formats. The static
 * block builds one descriptor that every method shares. Its element order, 0 to 4, ties together
 * childSerializers, the index switch in deserialize and the write order in serialize. Decoding
 * accepts elements in any order and records which ones arrived in a bitmask that goes to the
 * item's constructor. Encoding always writes all five.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MinimalPairItemDtoSerializer implements GeneratedSerializer {
   public static final MinimalPairItemDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      MinimalPairItemDtoSerializer serializer = new MinimalPairItemDtoSerializer();
      INSTANCE = serializer;
      // The last argument declares 5 elements, so exactly five addElement calls must follow; the
      // false flag marks each element as not optional.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.MinimalPairsDto.PairItemDto", serializer, 5);
      pluginDescriptor.addElement("original_wrong", false);
      pluginDescriptor.addElement("arpabet_wrong", false);
      // pushAnnotation attaches to the element added most recently, so the alternative name
      // ipa_wrong belongs to arpabet_wrong, and ipa_correct below belongs to arpabet_correct.
      pluginDescriptor.pushAnnotation(new NamesAnnotation(new String[]{"ipa_wrong"}));
      pluginDescriptor.addElement("original_correct", false);
      pluginDescriptor.addElement("arpabet_correct", false);
      pluginDescriptor.pushAnnotation(new NamesAnnotation(new String[]{"ipa_correct"}));
      pluginDescriptor.addElement("audio_url", false);
      descriptor = (SerialDescriptor)pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // There is one serializer per element in index order, and all five are plain strings.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      ElementDecoder composite = decoder.beginStructure(serialDescriptor);
      String originalWrong = null;
      String arpabetWrong = null;
      String originalCorrect = null;
      String arpabetCorrect = null;
      String audioUrl = null;
      int seenFields = 0;
      boolean running = true;

      // The loop reads elements in whatever order the input supplies them and stops when
      // decodeElementIndex returns -1.
      while (running) {
         int index = composite.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            // Index n stores its field and sets bit 1 << n. A record with all five elements ends
            // with seenFields 31, and one that lacks audio_url ends with 15.
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           // Any index outside 0 to 4 is passed to throwUnknownField.
                           CoroutineErrors.throwUnknownField(index);
                           return null;
                        } else {
                           audioUrl = composite.decodeStringElement(serialDescriptor, 4);
                           seenFields |= 16;
                        }
                     } else {
                        arpabetCorrect = composite.decodeStringElement(serialDescriptor, 3);
                        seenFields |= 8;
                     }
                  } else {
                     originalCorrect = composite.decodeStringElement(serialDescriptor, 2);
                     seenFields |= 4;
                  }
               } else {
                  arpabetWrong = composite.decodeStringElement(serialDescriptor, 1);
                  seenFields |= 2;
               }
            } else {
               originalWrong = composite.decodeStringElement(serialDescriptor, 0);
               seenFields |= 1;
            }
         } else {
            running = false;
         }
      }

      // endStructure closes the structure that beginStructure opened, once the loop has consumed
      // every element.
      composite.endStructure(serialDescriptor);
      // Elements that never arrived stay null, and the bitmask tells the constructor which ones
      // were supplied.
      return new MinimalPairItemDto(seenFields, originalWrong, arpabetWrong, originalCorrect, arpabetCorrect, audioUrl);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      MinimalPairItemDto item = (MinimalPairItemDto)value;
      SerialDescriptor serialDescriptor = descriptor;
      // The five elements are written in descriptor index order, and none is skipped.
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      composite.encodeStringElement(serialDescriptor, 0, item.originalWrong);
      composite.encodeStringElement(serialDescriptor, 1, item.arpabetWrong);
      composite.encodeStringElement(serialDescriptor, 2, item.originalCorrect);
      composite.encodeStringElement(serialDescriptor, 3, item.arpabetCorrect);
      composite.encodeStringElement(serialDescriptor, 4, item.audioUrl);
      composite.endStructure(serialDescriptor);
   }
}
