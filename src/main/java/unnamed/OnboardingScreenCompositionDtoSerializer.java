/*
 * Kotlinx serializer for OnboardingScreenCompositionDto with two required elements, step as a
 * string at index 0 and progressEnabled as a boolean at index 1. Decoding reads the indices the
 * decoder reports and records each field in a bit mask; encoding writes both fields in index
 * order. The static descriptor drives both directions, so its element order must match
 * childSerializers and the indices in each method.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OnboardingScreenCompositionDtoSerializer implements PluginSerializer {
   public static final OnboardingScreenCompositionDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      OnboardingScreenCompositionDtoSerializer serializer = new OnboardingScreenCompositionDtoSerializer();
      INSTANCE = serializer;
      // The count 2 must equal the addElement calls below; false marks each element as not
      // optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
         "com.rentavo.data.network.entities.response.user_config.OnboardingScreenCompositionDto", serializer, 2
      );
      generated.addElement("step", false);
      generated.addElement("progressEnabled", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{PrimitiveStringSerializer.INSTANCE, PrimitiveBooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      ElementDecoder elements = decoder.beginStructure(desc);
      boolean progressEnabled = false;
      // Bit 0 marks step read, bit 1 progressEnabled; e.g. input with only step yields 1, both
      // yield 3, and the mask goes to the DTO constructor as is.
      int seenMask = 0;
      String step = null;

      boolean reading = true;
      while (reading) {
         int index = elements.decodeElementIndex(desc);
         // -1 is the decoder's end-of-structure signal; any index other than 0 or 1 goes to
         // throwUnknownIndex.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  CoroutineErrors.throwUnknownIndex(index);
                  return null;
               }

               progressEnabled = elements.decodeBooleanElement(desc, 1);
               seenMask |= 2;
            } else {
               step = elements.decodeStringElement(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      elements.endStructure(desc);
      return new OnboardingScreenCompositionDto(seenMask, step, progressEnabled);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      OnboardingScreenCompositionDto dto = (OnboardingScreenCompositionDto)value;
      SerialDescriptor desc = descriptor;
      ElementEncoder elements = encoder.beginStructure(desc);
      elements.encodeStringElement(desc, 0, dto.step);
      elements.encodeBooleanElement(desc, 1, dto.progressEnabled);
      elements.endStructure(desc);
   }
}
