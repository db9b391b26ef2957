/*
 * Returns the shared SdkConfigSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SdkConfigCompanion {
    public final KSerializer serializer() {
        return SdkConfigSerializer.INSTANCE;
    }
}
