/*
 * Returns the shared DtoSerializer instance each time it is called.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder10
{
    public final KSerializer serializer()
    {
        return DtoSerializer.INSTANCE;
    }
}
