/*
 * Serializer for a button text object with two nullable, optional string fields: iapWithPrice at
 * index 0 and iap at index 1. The static block creates the single INSTANCE and the descriptor
 * shared by every call. deserialize reads elements in whatever order they arrive, records which
 * ones it saw in a bit mask and hands the mask and both values to the SecondarySubscribeButton
 * constructor; serialize writes each field under the same index. The descriptor, childSerializers
 * and both methods must keep that element order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SecondarySubscribeButtonSerializer implements GeneratedSerializer {
   public static final SecondarySubscribeButtonSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      SecondarySubscribeButtonSerializer serializer = new SecondarySubscribeButtonSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rentavo.presentation.ui.screens.subscription.paywalls.TranslatedPaywallCopy.SecondarySubscribeButton", serializer, 2);
      // The true flag marks the element optional, so the input may leave it out.
      generated.addElement("iapWithPrice", true);
      generated.addElement("iap", true);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SecondarySubscribeButtonSerializer.descriptor;
      ElementDecoder elements = decoder.c(descriptor);
      // Bit 1 records iapWithPrice and bit 2 records iap, e.g. input holding only iap yields mask
      // 2 with iapWithPrice still null.
      int seenMask = 0;
      boolean decoding = true;
      String iap = null;
      String iapWithPrice = null;

      while (decoding) {
         int index = elements.decodeElementIndex(descriptor);
         // -1 ends the structure; every other index is handled in turn until it arrives.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0 or 1 goes to throwUnknownField; the null return is
                  // reached only if that call returns.
                  CoroutineErrors.throwUnknownField(index);
                  return null;
               }

               iap = (String) elements.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, iap);
               seenMask |= 2;
            } else {
               // The result is assigned back, so if an index repeats, only its last decoded value
               // is kept.
               iapWithPrice = (String) elements.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, iapWithPrice);
               seenMask |= 1;
            }
         } else {
            decoding = false;
         }
      }

      elements.endStructure(descriptor);
      return new SecondarySubscribeButton(seenMask, iapWithPrice, iap);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SecondarySubscribeButton button = (SecondarySubscribeButton) value;
      String iap = button.iap;
      String iapWithPrice = button.iapWithPrice;
      SerialDescriptor descriptor = SecondarySubscribeButtonSerializer.descriptor;
      CompositeEncoder output = encoder.c(descriptor);
      // A null field is left out unless output.E(descriptor) returns true; a non-null field is
      // always written.
      if (output.E(descriptor) || iapWithPrice != null) {
         output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, iapWithPrice);
      }

      if (output.E(descriptor) || iap != null) {
         output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, iap);
      }

      output.endStructure(descriptor);
   }
}
