/*
 * Converts a boxed int to a LivekitModels$AudioTrackFeature through that enum's static a method,
 * returning UNRECOGNIZED whenever a yields null.
 */
package unnamed;

import com.google.protobuf.Internal;

import livekit.LivekitModels$AudioTrackFeature;

public final class AudioTrackFeatureConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object value) {
        LivekitModels$AudioTrackFeature audioTrackFeature = LivekitModels$AudioTrackFeature.a(((Integer) value).intValue());
        return audioTrackFeature == null ? LivekitModels$AudioTrackFeature.UNRECOGNIZED : audioTrackFeature;
    }
}
