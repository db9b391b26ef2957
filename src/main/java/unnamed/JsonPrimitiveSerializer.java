/*
 * Reads and writes JsonPrimitive values through a decoder or encoder that has first been passed to
 * AppUtils2. Decoding takes the next whole JsonElement and rejects anything that is not a
 * primitive. Encoding sends JsonNull to JsonNullSerializer and every other primitive to
 * JsonLiteralSerializer.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveSerializer implements KSerializer {
   public static final JsonPrimitiveSerializer INSTANCE;
   public static final GeneratedDescriptor descriptor;

   static {
      JsonPrimitiveSerializer instance = new JsonPrimitiveSerializer();
      INSTANCE = instance;
      // The descriptor carries the serial name of the kotlinx JsonPrimitive type and an empty
      // array of element descriptors.
      descriptor = CloseableUtil.r("kotlinx.serialization.json.JsonPrimitive", xj7.y, new SerialDescriptor[0]);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      decoder.getClass();
      JsonElement element = AppUtils2.asJsonDecoder(decoder).n();
      if(element instanceof JsonPrimitive) {
         return (JsonPrimitive) element;
      } else {
         // An object or array here fails with an exception whose message names the element's
         // Kotlin class and whose last argument is the element's text.
         throw MutexFactory.i(-1, "Unexpected JSON element, expected JsonPrimitive, had " + Reflection.getOrCreateKotlinClass(element.getClass()), element.toString());
      }
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      JsonPrimitive primitive = (JsonPrimitive)value;
      encoder.getClass();
      primitive.getClass();
      AppUtils2.asJsonEncoder(encoder);
      if(primitive instanceof JsonNull) {
         encoder.y(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
      } else {
         // Any primitive that is neither JsonNull nor a JsonLiteral fails this cast with
         // ClassCastException.
         encoder.y(JsonLiteralSerializer.INSTANCE, (JsonLiteral)primitive);
      }

   }
}
