/*
 * Returns the shared SerializerImpl8 instance as its KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder8 {
   public final KSerializer serializer() {
      return SerializerImpl8.INSTANCE;
   }
}
