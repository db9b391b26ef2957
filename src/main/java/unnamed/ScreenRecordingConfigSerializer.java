/*
 * Converts ScreenRecordingConfig to and from kotlinx.serialization encoders as five boolean
 * elements, all marked optional. Decoding starts every flag at false and reads elements in
 * whatever order the decoder gives. It records each element read in a bit mask passed to the
 * constructor. Encoding writes a flag only when it is true or the format asks for defaults, so
 * false flags are normally omitted and come back as false. INSTANCE and the descriptor are created
 * when the class loads.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ScreenRecordingConfigSerializer implements GeneratedSerializer {
   public static final ScreenRecordingConfigSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      // Holds one boolean serializer per element, for indices 0 to 4.
      return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ScreenRecordingConfigSerializer.descriptor;
      ElementDecoder elementDecoder = decoder.c(descriptor);
      boolean reading = true;
      // Bits 1, 2, 4, 8 and 16 stand for elements 0 to 4; input with only recordAll and
      // recordDailyChat gives seen = 2 | 8 = 10.
      int seen = 0;
      boolean recordPracticeZoneChat = false;
      boolean recordDailyChat = false;
      boolean recordOnboarding = false;
      boolean recordAll = false;
      boolean isEnabled = false;

      while (reading) {
         int index = elementDecoder.decodeElementIndex(descriptor);
         // -1 ends the loop once the decoder has no more elements.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           // Any index above 4 goes to ErrorUtils.unknownField, and no config is
                           // built.
                           ErrorUtils.unknownField(index);
                           return null;
                        }

                        recordPracticeZoneChat = elementDecoder.decodeBooleanElement(descriptor, 4);
                        seen |= 16;
                     } else {
                        recordDailyChat = elementDecoder.decodeBooleanElement(descriptor, 3);
                        seen |= 8;
                     }
                  } else {
                     recordOnboarding = elementDecoder.decodeBooleanElement(descriptor, 2);
                     seen |= 4;
                  }
               } else {
                  recordAll = elementDecoder.decodeBooleanElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               isEnabled = elementDecoder.decodeBooleanElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      elementDecoder.endStructure(descriptor);
      // Constructor arguments run from index 0 to 4, while the local flags above are declared in
      // reverse order.
      return new ScreenRecordingConfig(seen, isEnabled, recordAll, recordOnboarding, recordDailyChat, recordPracticeZoneChat);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ScreenRecordingConfig config = (ScreenRecordingConfig) value;
      boolean recordPracticeZoneChat = config.recordPracticeZoneChat;
      boolean recordDailyChat = config.recordDailyChat;
      boolean recordOnboarding = config.recordOnboarding;
      boolean recordAll = config.recordAll;
      boolean isEnabled = config.isEnabled;
      SerialDescriptor descriptor = ScreenRecordingConfigSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.c(descriptor);
      // Example: with defaults off, a config whose only true flag is recordOnboarding writes just
      // element 2.
      if (compositeEncoder.shouldEncodeDefaults(descriptor) || isEnabled) {
         compositeEncoder.encodeBooleanElement(descriptor, 0, isEnabled);
      }

      if (compositeEncoder.shouldEncodeDefaults(descriptor) || recordAll) {
         compositeEncoder.encodeBooleanElement(descriptor, 1, recordAll);
      }

      if (compositeEncoder.shouldEncodeDefaults(descriptor) || recordOnboarding) {
         compositeEncoder.encodeBooleanElement(descriptor, 2, recordOnboarding);
      }

      if (compositeEncoder.shouldEncodeDefaults(descriptor) || recordDailyChat) {
         compositeEncoder.encodeBooleanElement(descriptor, 3, recordDailyChat);
      }

      if (compositeEncoder.shouldEncodeDefaults(descriptor) || recordPracticeZoneChat) {
         compositeEncoder.encodeBooleanElement(descriptor, 4, recordPracticeZoneChat);
      }

      // The structure is closed even when every flag was false and nothing was written.
      compositeEncoder.endStructure(descriptor);
   }

   static {
      ScreenRecordingConfigSerializer instance = new ScreenRecordingConfigSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.ScreenRecordingConfig", instance, 5);
      // Every element is optional, which lets serialize omit false values and lets deserialize
      // fall back to false.
      generated.addElement("isEnabled", true);
      generated.addElement("recordAll", true);
      generated.addElement("recordOnboarding", true);
      generated.addElement("recordDailyChat", true);
      generated.addElement("recordPracticeZoneChat", true);
      descriptor = generated;
   }
}
