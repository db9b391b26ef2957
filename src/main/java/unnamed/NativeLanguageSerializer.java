/*
 * Reads and writes a two-field record, code and name, for kotlinx.serialization through a
 * descriptor built once in the static initializer. Both elements are registered as optional, and
 * their child serializers accept null strings. deserialize takes the elements in whatever order
 * the decoder reports them. serialize writes a null field only when output.E says so.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NativeLanguageSerializer implements GeneratedSerializer {
   public static final NativeLanguageSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      // The instance is created before the descriptor because the descriptor takes it as its
      // serializer.
      NativeLanguageSerializer instance = new NativeLanguageSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.OnboardingInfoResponse.NativeLanguage", instance, 2);
      // The true flag marks the element as optional, so input that leaves it out still decodes.
      serialDescriptor.addElement("code", true);
      serialDescriptor.addElement("name", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The array order has to match descriptor indices 0 (code) and 1 (name).
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      decoder.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      ElementDecoder input = decoder.beginStructure(serialDescriptor);
      // Bit 1 is set when code arrives and bit 2 when name arrives.
      int mask = 0;
      String code = null;
      String name = null;

      boolean reading = true;
      while (reading) {
         int index = input.decodeElementIndex(serialDescriptor);
         // -1 ends the structure. Any index other than 0 or 1 goes to throwUnknownField, and the
         // null return after it is reached only if that call returns normally.
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               ErrorUtils.throwUnknownField(index);
               return null;
            }

            name = (String)input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
            mask |= 2;
         } else {
            code = (String)input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, code);
            mask |= 1;
         }
      }

      input.endStructure(serialDescriptor);
      // NativeLanguage holds no null and has no defaults: a missing or null code or name becomes
      // "", as OnboardingGateway maps the response, so mask is not checked.
      return new NativeLanguage(code == null ? "" : code, name == null ? "" : name);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      NativeLanguage language = (NativeLanguage)value;
      encoder.getClass();
      language.getClass();
      String name = language.name;
      String code = language.code;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      // A non-null field is always written; a null one is written only when output.E returns true.
      if (output.E(serialDescriptor) || code != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, code);
      }

      if (output.E(serialDescriptor) || name != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
      }

      output.endStructure(serialDescriptor);
   }
}
