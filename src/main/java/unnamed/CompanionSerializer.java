/*
 * Returns the shared ModelSerializer instance, typed as a kotlinx KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializer {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
