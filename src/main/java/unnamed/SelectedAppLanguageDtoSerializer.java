/*
 * Serializes the selected app language DTO as a two-element structure of strings, with code at
 * index 0 and name at index 1. deserialize reads indices until the decoder reports the end and
 * records which elements appeared in a bitmask. It then passes that mask and the values to the DTO
 * constructor. serialize writes both elements in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SelectedAppLanguageDtoSerializer implements GeneratedSerializer {
   public static final SelectedAppLanguageDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // Both elements use the string serializer, listed in the same order as their indices.
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SelectedAppLanguageDtoSerializer.descriptor;
      CompositeDecoder composite = decoder.c(descriptor);
      boolean reading = true;
      int seenFields = 0;
      String code = null;
      String name = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // An index of -1 ends the loop, and elements may arrive in either order.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0 or 1 is rejected through this helper.
                  CoroutineErrors.throwUnknownField(index);
                  return null;
               }

               name = composite.decodeStringElement(descriptor, 1);
               seenFields |= 2;
            } else {
               code = composite.decodeStringElement(descriptor, 0);
               // Bit 1 marks code and bit 2 marks name, so both present gives 3 and only code
               // gives 1. A missing element stays null.
               seenFields |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new SelectedAppLanguageDto(seenFields, code, name);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SelectedAppLanguageDto dto = (SelectedAppLanguageDto)value;
      SerialDescriptor descriptor = SelectedAppLanguageDtoSerializer.descriptor;
      CompositeEncoder composite = encoder.c(descriptor);
      composite.encodeStringElement(descriptor, 0, dto.code);
      composite.encodeStringElement(descriptor, 1, dto.name);
      composite.endStructure(descriptor);
   }

   static {
      SelectedAppLanguageDtoSerializer instance = new SelectedAppLanguageDtoSerializer();
      INSTANCE = instance;
      // The descriptor is built once, during static initialization, from this instance and an
      // element count of 2.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.UserSettingsInfoResponse.SelectedAppLanguageDto", instance, 2);
      generatedDescriptor.k("code", false);
      generatedDescriptor.k("name", false);
      descriptor = generatedDescriptor;
   }
}
