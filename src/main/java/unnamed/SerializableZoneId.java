/*
 * Wraps a ZoneId, and its annotation names ZoneIdSerializer as the serializer for this type.
 */
package unnamed;

import java.time.ZoneId;

@SerializableWith(with = ZoneIdSerializer.class)
public final class SerializableZoneId extends ZoneIdHolder {

    public static final ZoneIdCompanion Companion = new ZoneIdCompanion();

    public SerializableZoneId(ZoneId zoneId) {
        super(zoneId);
    }
}
