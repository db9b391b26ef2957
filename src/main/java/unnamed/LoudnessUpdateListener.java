/*
 * Loudness codec update listener that changes nothing: each callback returns the same Bundle it
 * received and ignores the codec.
 */
package unnamed;

import android.media.LoudnessCodecController$OnLoudnessCodecUpdateListener;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController$OnLoudnessCodecUpdateListener {
    @Override
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        return bundle;
    }
}
