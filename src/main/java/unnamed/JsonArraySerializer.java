/*
 * Converts kotlinx JsonArray values to and from a JSON list structure. Both directions first pass
 * the decoder or encoder to AppUtils2 and use JsonElementSerializer for each item. Decoding reads
 * a whole List through DefaultedHolder and wraps it in a JsonArray. Encoding opens a list
 * structure, writes the items by position and then closes it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;

public final class JsonArraySerializer implements KSerializer {
   public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
   public static final pk4 descriptor = pk4.b;

   @Override
   public Object deserialize(Decoder decoder) {
      decoder.getClass();
      AppUtils2.asJsonDecoder(decoder);
      JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
      return new JsonArray((List)(new DefaultedHolder(elementSerializer, (byte)0)).decode(decoder));
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      Collection array = (JsonArray)value;
      encoder.getClass();
      array.getClass();
      AppUtils2.asJsonEncoder(encoder);
      JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
      z40 listDescriptor = new z40(Objects.requireNonNull(elementSerializer.getDescriptor()), (byte)1);
      // size is read once and the loop takes exactly that many items from the iterator, so [a, b]
      // writes a at index 0 and b at index 1.
      int size = array.size();
      CompositeEncoder composite = encoder.z(listDescriptor);
      Iterator iterator = array.iterator();

      for(int index = 0; index < size; ++index) {
         composite.h(listDescriptor, index, elementSerializer, iterator.next());
      }

      // Closes the structure opened by encoder.z, and only after every item has been written.
      composite.endStructure(listDescriptor);
   }
}
