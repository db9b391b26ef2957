/*
 * Forwards audio device add and remove events to one of two targets chosen by kind. An
 * AudioRecorder target is told the device list changed. An AudioInputRouter target recomputes its
 * preferred input.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

import com.rentavo.audio.recording.impl.AudioInputRouter;

public final class AudioDeviceDispatcher extends AudioDeviceCallback {
    // 0 dispatches to an AudioRecorder, any other value to an AudioInputRouter
    public final byte kind;
    public final Object target;

    public AudioDeviceDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(final AudioDeviceInfo[] devices) {
        switch (this.kind) {
            case 0:
                ((AudioRecorder) this.target).onDevicesChanged();
                break;
            default:
                // Throws NullPointerException on a null array before the router is told to update.
                devices.getClass();
                ((AudioInputRouter) this.target).updatePreferredInput();
                break;
        }
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
        switch (this.kind) {
            case 0: {
                AudioRecorder recorder = (AudioRecorder) this.target;
                final AudioDeviceInfo preferredDevice = recorder.preferredDevice;
                String tag = RecorderTags.TAG;
                // The preference is cleared before onDevicesChanged runs, so the recorder no
                // longer holds a device that has just been removed; the loop stops at the first
                // match, and a null preference is left as it is.
                for (AudioDeviceInfo device : devices) {
                    if (Objects.equals(device, preferredDevice)) {
                        recorder.preferredDevice = null;
                        break;
                    }
                }
                recorder.onDevicesChanged();
                break;
            }
            default:
                devices.getClass();
                ((AudioInputRouter) this.target).updatePreferredInput();
                break;
        }
    }
}
