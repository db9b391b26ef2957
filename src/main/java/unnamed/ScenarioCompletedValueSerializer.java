/*
 * Converts ScenarioCompletedValue to and from kotlinx.serialization encoders with four elements.
 * These are a required scenario title, nullable optional gems and stars, and a required micro-wins
 * list. The list's serializer is taken lazily from ScenarioCompletedValue.childSerializers.
 * Decoding records which elements arrived in a bit mask passed to the value's constructor.
 * Encoding skips absent optional numbers unless defaults must be written. INSTANCE and the
 * descriptor are built when the class loads.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ScenarioCompletedValueSerializer implements GeneratedSerializer {
   public static final ScenarioCompletedValueSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Array slots follow element indices 0 to 3, so their order must match the descriptor.
      LazyValue[] serializerLazies = ScenarioCompletedValue.childSerializers;
      Object[] serializers = new KSerializer[4];
      serializers[0] = StringSerializer.INSTANCE;
      serializers[1] = SerializerUtils.nullable(IntSerializer.INSTANCE);
      serializers[2] = SerializerUtils.nullable(IntSerializer.INSTANCE);
      serializers[3] = serializerLazies[3].getValue();
      return (KSerializer[]) serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ScenarioCompletedValueSerializer.descriptor;
      ElementDecoder elementDecoder = decoder.c(descriptor);
      LazyValue[] serializerLazies = ScenarioCompletedValue.childSerializers;
      // Bit n of seen is set when element n is read; a title and a list alone give 1 | 8 = 9.
      int seen = 0;
      String scenarioTitle = null;
      Integer gems = null;
      Integer stars = null;
      List microWins = null;
      boolean reading = true;

      while (reading) {
         int index = elementDecoder.decodeElementIndex(descriptor);
         // -1 signals that the decoder has no more elements.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        // An index outside 0 to 3 is reported through ErrorUtils.unknownField, and
                        // no value is built.
                        ErrorUtils.unknownField(index);
                        return null;
                     }

                     // The previous list is passed in, so a repeated element is decoded with it as
                     // the old value.
                     microWins = (List) elementDecoder.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) serializerLazies[3].getValue(), microWins);
                     seen |= 8;
                  } else {
                     stars = (Integer) elementDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, stars);
                     seen |= 4;
                  }
               } else {
                  gems = (Integer) elementDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, gems);
                  seen |= 2;
               }
            } else {
               scenarioTitle = elementDecoder.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      elementDecoder.endStructure(descriptor);
      // seen goes to the constructor with the decoded values, and any element never read is still
      // null.
      return new ScenarioCompletedValue(seen, scenarioTitle, gems, stars, microWins);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ScenarioCompletedValue completed = (ScenarioCompletedValue) value;
      SerialDescriptor descriptor = ScenarioCompletedValueSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.c(descriptor);
      LazyValue[] serializerLazies = ScenarioCompletedValue.childSerializers;
      String scenarioTitle = completed.scenarioTitle;
      Integer stars = completed.stars;
      Integer gems = completed.gems;
      compositeEncoder.encodeStringElement(descriptor, 0, scenarioTitle);
      // Null gems are left out unless the format asks for defaults; the title and the micro-wins
      // list are always written.
      if (compositeEncoder.shouldEncodeDefaults(descriptor) || gems != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, gems);
      }

      if (compositeEncoder.shouldEncodeDefaults(descriptor) || stars != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, stars);
      }

      compositeEncoder.encodeSerializableElement(descriptor, 3, (KSerializer) serializerLazies[3].getValue(), completed.microWinsAchieved);
      compositeEncoder.endStructure(descriptor);
   }

   static {
      ScenarioCompletedValueSerializer instance = new ScenarioCompletedValueSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.ScenarioCompletedValue", instance, 4);
      // Elements are added in index order 0 to 3, and the boolean marks gems and stars as
      // optional, matching the null checks in serialize.
      generated.addElement("scenario_title", false);
      generated.addElement("gems", true);
      generated.addElement("stars", true);
      generated.addElement("micro_wins_achieved", false);
      descriptor = generated;
   }
}
