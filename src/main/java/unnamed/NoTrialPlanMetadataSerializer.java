/*
 * Encodes and decodes NoTrialPlanMetadata as a structure of five nullable strings at indexes 0 to
 * 4: yearlyBilling, saveFormat, yearly, monthly and monthlyBilling. The static descriptor fixes
 * those names and indexes, and childSerializers lists one wrapped StringSerializer per index in
 * the same order. deserialize records in a bit mask which indexes arrived and passes that mask to
 * the constructor. serialize skips null fields unless composite.E returns true.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NoTrialPlanMetadataSerializer implements GeneratedSerializer {
   public static final NoTrialPlanMetadataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      NoTrialPlanMetadataSerializer instance = new NoTrialPlanMetadataSerializer();
      INSTANCE = instance;
      // The element count of 5 must match the five names registered below and the indexes handled
      // in deserialize and serialize.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.NoTrialPlansRefreshDto.PlanMetadataDto", instance, 5);
      generatedDescriptor.k("yearlyBilling", true);
      generatedDescriptor.k("saveFormat", true);
      generatedDescriptor.k("yearly", true);
      generatedDescriptor.k("monthly", true);
      generatedDescriptor.k("monthlyBilling", true);
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{vv6.B(stringSerializer), vv6.B(stringSerializer), vv6.B(stringSerializer), vv6.B(stringSerializer), vv6.B(stringSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.c(descriptor);
      boolean reading = true;
      int presentMask = 0;
      String yearlyBilling = null;
      String saveFormat = null;
      String yearly = null;
      String monthly = null;
      String monthlyBilling = null;

      while(reading) {
         // composite.x returns the next element index, or -1 at the end. Fields may therefore
         // arrive in any order, and absent ones stay null.
         int index = composite.x(descriptor);
         if (index != -1) {
            if (index != 0) {
               // flag starts at 2 and the index 1 branch leaves it unchanged, so saveFormat sets
               // bit 2. yearly, monthly and monthlyBilling replace it with 4, 8 and 16.
               int flag = 2;
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index == 4) {
                           monthlyBilling = (String)composite.m(descriptor, 4, StringSerializer.INSTANCE, monthlyBilling);
                           flag = 16;
                        } else {
                           // An index outside 0 to 4 goes to CoroutineErrors.throwUnknownIndex;
                           // the null return is reached only if that call returns.
                           CoroutineErrors.throwUnknownIndex(index);
                           return null;
                        }
                     } else {
                        monthly = (String)composite.m(descriptor, 3, StringSerializer.INSTANCE, monthly);
                        flag = 8;
                     }
                  } else {
                     yearly = (String)composite.m(descriptor, 2, StringSerializer.INSTANCE, yearly);
                     flag = 4;
                  }
               } else {
                  saveFormat = (String)composite.m(descriptor, 1, StringSerializer.INSTANCE, saveFormat);
               }

               // Example: input carrying only yearly and monthly leaves presentMask at 4 | 8 = 12,
               // with the other three strings null.
               presentMask |= flag;
            } else {
               yearlyBilling = (String)composite.m(descriptor, 0, StringSerializer.INSTANCE, yearlyBilling);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure comes after the -1 index and before the result is built.
      composite.endStructure(descriptor);
      return new NoTrialPlanMetadata(presentMask, yearlyBilling, saveFormat, yearly, monthly, monthlyBilling);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      NoTrialPlanMetadata metadata = (NoTrialPlanMetadata)value;
      encoder.getClass();
      metadata.getClass();
      String monthlyBilling = metadata.monthlyBilling;
      String monthly = metadata.monthly;
      String yearly = metadata.yearly;
      String saveFormat = metadata.saveFormat;
      String yearlyBilling = metadata.yearlyBilling;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.c(descriptor);
      // Each field is written when composite.E(descriptor) is true or the field is non-null. E is
      // asked again for every later field rather than reusing encodeDefaults.
      boolean encodeDefaults = composite.E(descriptor);
      boolean encodeLast = true;
      if (encodeDefaults || yearlyBilling != null) {
         composite.s(descriptor, 0, StringSerializer.INSTANCE, yearlyBilling);
      }

      if (composite.E(descriptor) || saveFormat != null) {
         composite.s(descriptor, 1, StringSerializer.INSTANCE, saveFormat);
      }

      if (composite.E(descriptor) || yearly != null) {
         composite.s(descriptor, 2, StringSerializer.INSTANCE, yearly);
      }

      if (composite.E(descriptor) || monthly != null) {
         composite.s(descriptor, 3, StringSerializer.INSTANCE, monthly);
      }

      // This is the same test as for the other fields, in inverted form: monthlyBilling is skipped
      // only when E is false and the value is null.
      if (!composite.E(descriptor) && monthlyBilling == null) {
         encodeLast = false;
      }

      if (encodeLast) {
         composite.s(descriptor, 4, StringSerializer.INSTANCE, monthlyBilling);
      }

      composite.endStructure(descriptor);
   }
}
