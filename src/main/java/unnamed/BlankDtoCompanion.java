package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of BlankDto: hands kotlinx.serialization its serializer. */
public final class BlankDtoCompanion {
    public final KSerializer<BlankDto> serializer() {
        return BlankDtoSerializer.INSTANCE;
    }
}
