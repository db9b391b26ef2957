/*
 * Sets the probe's micActive flag when the probe recognises a changed recording configuration list
 * as a microphone source; this callback never clears the flag.
 */
package unnamed;

import android.media.AudioManager;

import java.util.List;

public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final MicStateProbe recorder;

    public RecordingCallback(MicStateProbe recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onRecordingConfigChanged(List configs) {
        if (recorder.isMicSource(configs)) {
            recorder.micActive = true;
        }
    }
}
