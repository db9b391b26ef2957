/*
 * Returns the shared ResponseSerializer instance to callers that need this type's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerProvider {
   public final KSerializer serializer() {
      return ResponseSerializer.INSTANCE;
   }
}
