/*
 * kotlinx.serialization serializer for the ThreeMonth offer text, whose four fields are optional
 * nullable strings. The descriptor, built once at class load, fixes element indices 0-3 as title,
 * totalBilling, verboseMonthlyBillingFormat and billingCycle. childSerializers, deserialize and
 * serialize all rely on that order. deserialize reads elements in whatever order the decoder
 * yields them until it reports -1. serialize writes each field unless it is null and defaults are
 * not requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ThreeMonthOffersSerializer implements GeneratedSerializer {
   /**
    * Created before the static block runs, since the descriptor takes this instance as its
    * serializer.
    */
   public static final ThreeMonthOffersSerializer INSTANCE = new ThreeMonthOffersSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The last argument declares four elements, matching the addElement calls below.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.NoTrialPlansRefresh.OffersMetadata.ThreeMonth", INSTANCE, 4);
      // true marks the element optional, so input may omit it.
      generatedDescriptor.addElement("title", true);
      generatedDescriptor.addElement("totalBilling", true);
      generatedDescriptor.addElement("verboseMonthlyBillingFormat", true);
      generatedDescriptor.addElement("billingCycle", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One nullable string serializer per element, in descriptor index order.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ThreeMonthOffersSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit mask of the elements that were read.
      int seen = 0;
      String title = null;
      String totalBilling = null;
      String verboseMonthlyBillingFormat = null;
      String billingCycle = null;

      while (reading) {
         // -1 means no elements remain; indices 0-3 may arrive in any order, and a repeated index
         // overwrites the earlier value.
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index == 3) {
                        billingCycle = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, billingCycle);
                        seen |= 8;
                        continue;
                     }
                     // Any index outside 0-3 is handed to unknownField.
                     SerializationErrors.unknownField(index);
                     return null;
                  }
                  verboseMonthlyBillingFormat = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
                  seen |= 4;
                  continue;
               }
               totalBilling = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, totalBilling);
               seen |= 2;
               continue;
            }
            title = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
            seen |= 1;
            continue;
         }
         reading = false;
      }

      composite.endStructure(descriptor);
      // The mask goes with the values; reading only title and billingCycle gives 1|8 = 9.
      return new ThreeMonth(seen, title, totalBilling, verboseMonthlyBillingFormat, billingCycle);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ThreeMonth threeMonth = (ThreeMonth) value;
      String billingCycle = threeMonth.billingCycle;
      String verboseMonthlyBillingFormat = threeMonth.verboseMonthlyBillingFormat;
      String totalBilling = threeMonth.totalBilling;
      String title = threeMonth.title;
      SerialDescriptor descriptor = ThreeMonthOffersSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // A null field is left out unless the encoder asks for defaults, so decoding that output
      // leaves the field null with its bit unset.
      if (composite.shouldEncodeElementDefault(descriptor) || title != null) {
         composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
      }

      if (composite.shouldEncodeElementDefault(descriptor) || totalBilling != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, totalBilling);
      }

      if (composite.shouldEncodeElementDefault(descriptor) || verboseMonthlyBillingFormat != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
      }

      if (composite.shouldEncodeElementDefault(descriptor) || billingCycle != null) {
         composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, billingCycle);
      }

      // endStructure must follow the last element, closing what beginStructure opened.
      composite.endStructure(descriptor);
   }
}
