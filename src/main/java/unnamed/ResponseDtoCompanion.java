package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Returns the VideoVersionDtoSerializer singleton as this type's serializer.
 */
public final class ResponseDtoCompanion {

   public final KSerializer serializer() {
      return VideoVersionDtoSerializer.INSTANCE;
   }
}
