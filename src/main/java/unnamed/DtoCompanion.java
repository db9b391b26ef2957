/*
 * Supplies the ButtonsSerializer singleton as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DtoCompanion {

   public final KSerializer serializer() {
      return ButtonsSerializer.INSTANCE;
   }
}
