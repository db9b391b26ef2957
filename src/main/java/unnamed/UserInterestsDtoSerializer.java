/*
 * Serializes and deserializes UserInterestsDto through kotlinx.serialization, using a fixed
 * four-element descriptor built once in the static initializer. Element indices tie the pieces
 * together: 0 is user_interest_id, 1 name, 2 image_url and 3 is_checked, and childSerializers,
 * deserialize and serialize all use that order. Only is_checked is marked optional, and it is the
 * only nullable element.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserInterestsDtoSerializer implements PluginSerializer {
   private static final SerialDescriptor descriptor;
   public static final UserInterestsDtoSerializer instance;

   static {
      UserInterestsDtoSerializer obj = new UserInterestsDtoSerializer();
      instance = obj;
      // The descriptor is given the singleton being created, so instance is assigned before the
      // descriptor is built.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.UserSettingsInfoResponse.UserInterestsDto", obj, 4);
      pluginGeneratedSerialDescriptor.addElement("user_interest_id", false);
      pluginGeneratedSerialDescriptor.addElement("name", false);
      pluginGeneratedSerialDescriptor.addElement("image_url", false);
      // true marks is_checked as optional, so input may omit it.
      pluginGeneratedSerialDescriptor.addElement("is_checked", true);
      descriptor = pluginGeneratedSerialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Order must match the element indices; only the fourth serializer accepts null.
      KSerializer isCheckedSerializer = SerializerUtils.nullable(BooleanValueSerializer.instance);
      return new KSerializer[]{StringValueSerializer.instance, StringValueSerializer.instance, StringValueSerializer.instance, isCheckedSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      ElementDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
      int mask = 0;
      String name = null;
      String interestId = null;
      int reading = 1;
      Boolean isChecked = null;
      String imageUrl = null;

      // Reads elements in whatever order the decoder reports them until it returns -1; a repeated
      // element overwrites the earlier value.
      while (reading != 0) {
         int index = elementDecoder.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        // Any index outside 0 to 3 is passed to throwUnknownIndex.
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                     }

                     isChecked = (Boolean) elementDecoder.decodeNullableElement(serialDescriptor, 3, BooleanValueSerializer.instance, isChecked);
                     // Each element sets its own bit: 1, 2, 4 or 8. Input with id, name and url
                     // but no is_checked yields mask 7 and a null isChecked.
                     mask |= 8;
                  } else {
                     imageUrl = elementDecoder.decodeStringElement(serialDescriptor, 2);
                     mask |= 4;
                  }
               } else {
                  name = elementDecoder.decodeStringElement(serialDescriptor, 1);
                  mask |= 2;
               }
            } else {
               interestId = elementDecoder.decodeStringElement(serialDescriptor, 0);
               mask |= 1;
            }
         } else {
            reading = 0;
         }
      }

      elementDecoder.endStructure(serialDescriptor);
      // The mask goes to the constructor with the values, so it receives which fields were present
      // in the input.
      return new UserInterestsDto(mask, isChecked, interestId, name, imageUrl);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      UserInterestsDto dto = (UserInterestsDto)obj;
      SerialDescriptor serialDescriptor = descriptor;
      ElementEncoder elementEncoder = encoder.beginStructure(serialDescriptor);
      String userInterestId = dto.userInterestId;
      Boolean isChecked = dto.isChecked;
      elementEncoder.encodeStringElement(serialDescriptor, 0, userInterestId);
      elementEncoder.encodeStringElement(serialDescriptor, 1, dto.name);
      elementEncoder.encodeStringElement(serialDescriptor, 2, dto.imageUrl);
      // Example: with isChecked null and defaults not encoded, only the first three elements are
      // written.
      if (elementEncoder.shouldEncodeDefaults(serialDescriptor) || isChecked != null) {
         elementEncoder.encodeNullableElement(serialDescriptor, 3, BooleanValueSerializer.instance, isChecked);
      }

      elementEncoder.endStructure(serialDescriptor);
   }
}
