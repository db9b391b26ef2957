/*
 * Converts ItemDto to and from kotlinx.serialization formats as a two-element structure of
 * strings, with original at index 0 and ipa at index 1. deserialize reads element indices until -1
 * and records one bit for each element it sees. It then passes that mask and both strings to the
 * ItemDto constructor. serialize writes both strings in index order, and an AlternativeNames value
 * listing arpabet is handed to the descriptor after ipa.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ExampleWordsItemDtoSerializer implements PluginSerializer {
   public static final ExampleWordsItemDtoSerializer INSTANCE = new ExampleWordsItemDtoSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.ExampleWordsDto.ItemDto", INSTANCE, 2);
      generatedDescriptor.k("original", false);
      generatedDescriptor.k("ipa", false);
      generatedDescriptor.l(new AlternativeNames(new String[]{"arpabet"}));
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
      // One serializer instance serves both string elements, with one array entry per index.
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      StructureDecoder structure = decoder.c(serialDescriptor);
      int reading = 1;
      // one bit per element that was present in the input
      int seenMask = 0;
      String original = null;
      // Both strings start as null and stay null when their element is absent; the mask records
      // which ones were read.
      String ipa = null;

      while (reading != 0) {
         int index = structure.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0, 1 or -1 goes to CoroutineErrors.unknownIndex, and null
                  // is returned without ending the structure.
                  CoroutineErrors.unknownIndex(index);
                  return null;
               }

               ipa = structure.decodeStringElement(serialDescriptor, 1);
               seenMask |= 2;
               continue;
            }

            original = structure.decodeStringElement(serialDescriptor, 0);
            seenMask |= 1;
            continue;
         }

         reading = 0;
      }

      structure.endStructure(serialDescriptor);
      // With both elements present the mask is 1 | 2 = 3; with only ipa it is 2.
      return new ItemDto(seenMask, original, ipa);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      ItemDto item = (ItemDto)value;
      encoder.getClass();
      item.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      StructureEncoder structure = encoder.c(serialDescriptor);
      structure.encodeStringElement(serialDescriptor, 0, item.original);
      structure.encodeStringElement(serialDescriptor, 1, item.ipa);
      structure.endStructure(serialDescriptor);
   }
}
