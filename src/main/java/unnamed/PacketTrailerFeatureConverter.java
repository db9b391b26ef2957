/*
 * Maps a protobuf enum number to a packet trailer feature for list adapters.
 */
package unnamed;

import com.google.protobuf.Internal;

import livekit.LivekitModels$PacketTrailerFeature;

public final class PacketTrailerFeatureConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        LivekitModels$PacketTrailerFeature feature = null;
        int value = ((Integer) obj).intValue();
        // 0 maps to PTF_USER_TIMESTAMP and 1 to PTF_FRAME_ID; any other number, such as 7, leaves
        // feature null and becomes UNRECOGNIZED below.
        if (value != 0) {
            if (value == 1) {
                feature = LivekitModels$PacketTrailerFeature.PTF_FRAME_ID;
            }
        }
        else {
            feature = LivekitModels$PacketTrailerFeature.PTF_USER_TIMESTAMP;
        }
        if (feature == null) {
            feature = LivekitModels$PacketTrailerFeature.UNRECOGNIZED;
        }
        return feature;
    }
}
