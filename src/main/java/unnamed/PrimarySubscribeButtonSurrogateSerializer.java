/*
 * Encodes and decodes PrimarySubscribeButtonSurrogate as a structure of four nullable strings at
 * indexes 0 to 3: baseline, webCheckoutWithPrice, webCheckoutWithSavingPercentage and continue.
 * The descriptor, childSerializers, the decode loop and the encode steps all rely on that same
 * index order. Decoding builds a presence mask for the constructor, and encoding leaves out null
 * fields unless composite.E returns true.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PrimarySubscribeButtonSurrogateSerializer implements GeneratedSerializer {
   public static final PrimarySubscribeButtonSurrogateSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      PrimarySubscribeButtonSurrogateSerializer instance = new PrimarySubscribeButtonSurrogateSerializer();
      INSTANCE = instance;
      // The count 4 must agree with the four names below. The serial name continue is held in the
      // continueButton field.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.PrimarySubscribeButtonSerializer.Surrogate", instance, 4);
      generatedDescriptor.k("baseline", true);
      generatedDescriptor.k("webCheckoutWithPrice", true);
      generatedDescriptor.k("webCheckoutWithSavingPercentage", true);
      generatedDescriptor.k("continue", true);
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{vv6.B(stringSerializer), vv6.B(stringSerializer), vv6.B(stringSerializer), vv6.B(stringSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.c(descriptor);
      boolean reading = true;
      int presentMask = 0;
      String baseline = null;
      String webCheckoutWithPrice = null;
      String webCheckoutWithSavingPercentage = null;
      String continueButton = null;

      while(reading) {
         // Indexes arrive one at a time until -1, in whatever order the input holds them, so any
         // field missing from the input remains null.
         int index = composite.x(descriptor);
         if (index != -1) {
            if (index != 0) {
               // Each index maps to one mask bit: 0 to 1, 1 to 2, 2 to 4 and 3 to 8.
               int flag = 2;
               if (index != 1) {
                  if (index != 2) {
                     if (index == 3) {
                        continueButton = (String)composite.m(descriptor, 3, StringSerializer.INSTANCE, continueButton);
                        flag = 8;
                     } else {
                        // Any index above 3 goes to CoroutineErrors.throwUnknownIndex; the null
                        // return is reached only if that call returns.
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                     }
                  } else {
                     webCheckoutWithSavingPercentage = (String)composite.m(descriptor, 2, StringSerializer.INSTANCE, webCheckoutWithSavingPercentage);
                     flag = 4;
                  }
               } else {
                  webCheckoutWithPrice = (String)composite.m(descriptor, 1, StringSerializer.INSTANCE, webCheckoutWithPrice);
                  flag = 2;
               }

               // Example: input with only baseline and continue gives presentMask 1 | 8 = 9 and
               // leaves the two web checkout texts null.
               presentMask |= flag;
            } else {
               baseline = (String)composite.m(descriptor, 0, StringSerializer.INSTANCE, baseline);
               presentMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new PrimarySubscribeButtonSurrogate(presentMask, baseline, webCheckoutWithPrice, webCheckoutWithSavingPercentage, continueButton);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      PrimarySubscribeButtonSurrogate surrogate = (PrimarySubscribeButtonSurrogate)value;
      encoder.getClass();
      surrogate.getClass();
      String continueButton = surrogate.continueButton;
      String webCheckoutWithSavingPercentage = surrogate.webCheckoutWithSavingPercentage;
      String webCheckoutWithPrice = surrogate.webCheckoutWithPrice;
      String baseline = surrogate.baseline;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.c(descriptor);
      // A field is written when composite.E(descriptor) is true or the field is non-null. E is
      // queried afresh for each field.
      boolean encodeDefaults = composite.E(descriptor);
      boolean encodeLast = true;
      if (encodeDefaults || baseline != null) {
         composite.s(descriptor, 0, StringSerializer.INSTANCE, baseline);
      }

      if (composite.E(descriptor) || webCheckoutWithPrice != null) {
         composite.s(descriptor, 1, StringSerializer.INSTANCE, webCheckoutWithPrice);
      }

      if (composite.E(descriptor) || webCheckoutWithSavingPercentage != null) {
         composite.s(descriptor, 2, StringSerializer.INSTANCE, webCheckoutWithSavingPercentage);
      }

      // This is the same rule in inverted form: continueButton is left out only when E is false
      // and the value is null.
      if (!composite.E(descriptor) && continueButton == null) {
         encodeLast = false;
      }

      if (encodeLast) {
         composite.s(descriptor, 3, StringSerializer.INSTANCE, continueButton);
      }

      // Closes the structure after all four checks, whichever fields were written.
      composite.endStructure(descriptor);
   }
}
