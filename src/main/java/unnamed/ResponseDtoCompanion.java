package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Returns the ResponseDtoSerializer singleton as this type's serializer.
 */
public final class ResponseDtoCompanion {

   public final KSerializer serializer() {
      return ResponseDtoSerializer.INSTANCE;
   }
}
