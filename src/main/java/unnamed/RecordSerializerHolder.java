/*
 * Supplies the TakeawayFillMissingAudioRecordingResponseDtoSerializer singleton as a KSerializer
 * for serializer lookups.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class RecordSerializerHolder {
    public final KSerializer serializer() {
        return TakeawayFillMissingAudioRecordingResponseDtoSerializer.INSTANCE;
    }
}
