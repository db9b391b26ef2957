/*
 * kotlinx.serialization serializer for OnboardingScreenComposition, with a shared INSTANCE and one
 * static descriptor of two elements: step at index 0 and progressEnabled at index 1. serialize
 * writes both elements in index order; deserialize reads elements in whatever order the decoder
 * reports them and records which ones arrived in a bitmask handed to the constructor.
 */
package unnamed;

import com.rentavo.domain.OnboardingStep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OnboardingScreenCompositionSerializer implements GeneratedSerializer {
   private static final SerialDescriptor descriptor;
   /**
    * INSTANCE is declared before the static block, so it is already set when the descriptor built
    * there receives it as its serializer.
    */
   public static final OnboardingScreenCompositionSerializer INSTANCE = new OnboardingScreenCompositionSerializer();

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{(KSerializer)OnboardingScreenComposition.childSerializers[0].getValue(), BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor descriptor = OnboardingScreenCompositionSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      KSerializer2[] kSerializer2Array = OnboardingScreenComposition.childSerializers;
      boolean flag = true;
      OnboardingStep onboardingStep = null;
      int seenMask = 0;
      boolean progressEnabled = false;
      while (flag) {
         // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop; any
         // index other than 0, 1 or -1 is reported through throwUnknownField.
         int index = compositeDecoder.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  CoroutineErrors.throwUnknownField(index);
                  return null;
               }
               progressEnabled = compositeDecoder.decodeBooleanElement(descriptor, 1);
               seenMask |= 2;
               continue;
            }
            // The current onboardingStep is passed as the previous value, so if index 0 appears
            // twice the later decode receives the earlier result.
            onboardingStep = (OnboardingStep)compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)kSerializer2Array[0].getValue(), onboardingStep);
            seenMask |= 1;
            continue;
         }
         flag = false;
      }
      compositeDecoder.endStructure(descriptor);
      // Value 1 in seenMask marks step and value 2 marks progressEnabled; input carrying only
      // progressEnabled gives seenMask 2 with a null step.
      return new OnboardingScreenComposition(seenMask, onboardingStep, progressEnabled);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object object) {
      OnboardingScreenComposition onboardingScreenComposition = (OnboardingScreenComposition)object;
      encoder.getClass();
      onboardingScreenComposition.getClass();
      SerialDescriptor descriptor = OnboardingScreenCompositionSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      compositeEncoder.encodeSerializableElement(descriptor, 0, (KSerializer)OnboardingScreenComposition.childSerializers[0].getValue(), onboardingScreenComposition.step);
      compositeEncoder.encodeBooleanElement(descriptor, 1, onboardingScreenComposition.progressEnabled);
      compositeEncoder.endStructure(descriptor);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.UserConfiguration.OnboardingScreenComposition", INSTANCE, 2);
      serialDescriptor.addElement("step", false);
      serialDescriptor.addElement("progressEnabled", false);
      descriptor = serialDescriptor;
   }
}
