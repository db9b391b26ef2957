/*
 * Converts a role-play verification response, made of one boolean and two strings, to and from
 * kotlinx serialization formats. The static block builds a single descriptor with the element
 * order is_valid, error_message, error_title. childSerializers, the decode switch and the encode
 * calls all follow that order. Decoding accepts elements in any order and passes a bitmask of the
 * ones it saw to the response constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RolePlayVerificationResponseSerializer implements GeneratedSerializer {
   public static final RolePlayVerificationResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RolePlayVerificationResponseSerializer serializer = new RolePlayVerificationResponseSerializer();
      INSTANCE = serializer;
      // The last argument declares 3 elements, and the false flag on each addElement marks it as
      // not optional.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.RolePlayVerificationResponse", serializer, 3);
      pluginDescriptor.addElement("is_valid", false);
      pluginDescriptor.addElement("error_message", false);
      pluginDescriptor.addElement("error_title", false);
      descriptor = (SerialDescriptor)pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer booleanSerializer = (KSerializer)BooleanSerializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Serializers are listed by element index: a boolean at 0, then two strings.
      return new KSerializer[]{booleanSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      ElementDecoder composite = decoder.beginStructure(serialDescriptor);
      String errorTitle = null;
      String errorMessage = null;
      boolean isValid = false;
      int seenFields = 0;
      boolean running = true;

      // The loop runs until decodeElementIndex returns -1. Each decoded index n sets bit 1 << n,
      // so input with only is_valid and error_title gives seenFields 5.
      while (running) {
         int index = composite.decodeElementIndex(serialDescriptor);
         if (index == -1) {
            running = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  // Any index other than 0, 1 or 2 is passed to throwUnknownField.
                  CoroutineErrors.throwUnknownField(index);
                  return null;
               } else {
                  errorTitle = composite.decodeStringElement(serialDescriptor, 2);
                  seenFields |= 4;
               }
            } else {
               errorMessage = composite.decodeStringElement(serialDescriptor, 1);
               seenFields |= 2;
            }
         } else {
            // is_valid is read as a boolean and stays false when it is absent from the input.
            isValid = composite.decodeBooleanElement(serialDescriptor, 0);
            seenFields |= 1;
         }
      }

      composite.endStructure(serialDescriptor);
      // The arguments follow the constructor's own order, with the message before the title and
      // the flag last, not the element order.
      return new RolePlayVerificationResponse(seenFields, errorMessage, errorTitle, isValid);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RolePlayVerificationResponse response = (RolePlayVerificationResponse)value;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      // All three elements are written in index order every time.
      composite.encodeBooleanElement(serialDescriptor, 0, response.isValid);
      composite.encodeStringElement(serialDescriptor, 1, response.errorMessage);
      composite.encodeStringElement(serialDescriptor, 2, response.errorTitle);
      composite.endStructure(serialDescriptor);
   }
}
