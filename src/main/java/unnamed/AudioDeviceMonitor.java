/*
 * Watches the platform audio manager for output device changes and maps each AudioDeviceInfo to
 * one of four device kinds, dropping every other type. setListener stores the listener and then
 * registers this callback on the given handler, while stop unregisters the callback and clears the
 * listener. Events therefore reach a listener only between those two calls. Added and removed
 * events both map the reported devices, gather them in a Set and hand each to the listener.
 * activate only checks whether an output device of the requested kind is currently present.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class AudioDeviceMonitor extends AudioDeviceCallback implements AudioRouteController {
    public final AudioManager audioManager;
    public final Handler handler;
    /**
     * This is null before setListener and after stop. While it is null, events are mapped and then
     * dropped.
     */
    public com.twilio.audioswitch.a listener;

    public AudioDeviceMonitor(AudioManager audioManager, Handler handler) {
        this.audioManager = audioManager;
        this.handler = handler;
    }

    /**
     * Maps platform device type constants. Types 7 and 8 (Bluetooth SCO, A2DP), and on API 31+
     * types 26 and 27 (BLE headset, BLE speaker), become BluetoothHeadsetDevice carrying the
     * product name. Types 3, 4 and 22 (wired headset, wired headphones, USB headset) become
     * EarpieceDevice. Type 1 (built-in earpiece) becomes EarpieceOption and type 2 (built-in
     * speaker) becomes SpeakerphoneDevice. Any other type returns null, and callers skip it.
     */
    public static AudioDevice toAudioDevice(AudioDeviceInfo audioDeviceInfo) {
        audioDeviceInfo.getClass();
        if (audioDeviceInfo.getType() != 7 && audioDeviceInfo.getType() != 8) {
            if (Build.VERSION.SDK_INT >= 31 && (audioDeviceInfo.getType() == 26 || audioDeviceInfo.getType() == 27)) {
                return new BluetoothHeadsetDevice(audioDeviceInfo.getProductName().toString());
            }
            if (audioDeviceInfo.getType() != 3 && audioDeviceInfo.getType() != 4 && audioDeviceInfo.getType() != 22) {
                if (audioDeviceInfo.getType() == 1) {
                    return new EarpieceOption();
                }
                if (audioDeviceInfo.getType() == 2) {
                    return new SpeakerphoneDevice();
                }
                return null;
            }
            return new EarpieceDevice();
        }
        return new BluetoothHeadsetDevice(audioDeviceInfo.getProductName().toString());
    }

    @Override
    public final void setListener(com.twilio.audioswitch.a listener) {
        this.listener = listener;
        // Registration happens only after the listener is stored, so the first callbacks already
        // have a target. Callbacks are delivered on the handler's thread.
        this.audioManager.registerAudioDeviceCallback(this, this.handler);
    }

    @Override
    public final void stop() {
        this.audioManager.unregisterAudioDeviceCallback(this);
        this.listener = null;
    }

    @Override
    public final boolean activate(AudioDevice audioDevice) {
        audioDevice.getClass();
        // Flag 2 is GET_DEVICES_OUTPUTS, so only output devices are examined.
        AudioDeviceInfo[] devices = this.audioManager.getDevices(2);
        devices.getClass();
        // Returns true on the first output device whose type falls in the group that toAudioDevice
        // uses for the requested kind. For example, asking for BluetoothHeadsetDevice while an
        // A2DP device (type 8) is connected returns true. No routing is changed here.
        for (AudioDeviceInfo audioDeviceInfo : devices) {
            audioDeviceInfo.getClass();
            if (audioDevice instanceof BluetoothHeadsetDevice) {
                if (audioDeviceInfo.getType() == 7 || audioDeviceInfo.getType() == 8 || Build.VERSION.SDK_INT >= 31 && (audioDeviceInfo.getType() == 26 || audioDeviceInfo.getType() == 27)) {
                    return true;
                }
            } else if (audioDevice instanceof EarpieceOption) {
                if (audioDeviceInfo.getType() == 1) {
                    return true;
                }
            } else if (audioDevice instanceof SpeakerphoneDevice) {
                if (audioDeviceInfo.getType() == 2) {
                    return true;
                }
            } else {
                if (!(audioDevice instanceof EarpieceDevice)) {
                    // Any other AudioDevice subtype is reported and returns false at once, without
                    // looking at the remaining devices.
                    ErrorReporter.noBranchMatched();
                    return false;
                }
                if (audioDeviceInfo.getType() == 3 || audioDeviceInfo.getType() == 4 || audioDeviceInfo.getType() == 22) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        super.onAudioDevicesAdded(audioDeviceInfoArr);
        if (audioDeviceInfoArr != null) {
            ArrayList arrayList = new ArrayList();
            for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
                AudioDevice audioDevice = toAudioDevice(audioDeviceInfo);
                if (audioDevice != null) {
                    arrayList.add(audioDevice);
                }
            }
            // Only mapped, non-null devices reach the listener, and they are handed on as a Set.
            Set deviceSet = CollectionsKt.q0(arrayList);
            if (deviceSet != null) {
                for (AudioDevice audioDevice2 : (Set<AudioDevice>) deviceSet) {
                    // The listener field is re-read for each device, and a null listener skips the
                    // call.
                    com.twilio.audioswitch.a current = this.listener;
                    if (current != null) {
                        current.d(audioDevice2);
                    }
                }
            }
        }
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        // Uses the same mapping and null handling as onAudioDevicesAdded, but reports each device
        // through the listener's other callback.
        super.onAudioDevicesRemoved(audioDeviceInfoArr);
        if (audioDeviceInfoArr != null) {
            ArrayList arrayList = new ArrayList();
            for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
                AudioDevice audioDevice = toAudioDevice(audioDeviceInfo);
                if (audioDevice != null) {
                    arrayList.add(audioDevice);
                }
            }
            Set deviceSet = CollectionsKt.q0(arrayList);
            if (deviceSet != null) {
                for (AudioDevice audioDevice2 : (Set<AudioDevice>) deviceSet) {
                    com.twilio.audioswitch.a current = this.listener;
                    if (current != null) {
                        current.e(audioDevice2);
                    }
                }
            }
        }
    }
}
