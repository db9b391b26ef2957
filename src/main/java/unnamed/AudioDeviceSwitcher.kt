/*
 * Routes audio to a device on activation and clears that routing on deactivation. Activation picks
 * the available communication device whose route equals the given device; when nothing matches, or
 * the set call returns false, it only logs. On disconnect the device is removed from h, an
 * EarpieceOption is added again when telephony hardware exists, and f is told whether h changed.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.util.Log
import com.twilio.audioswitch.a

class AudioDeviceSwitcher(
    context: Context,
    listener: AudioManager.OnAudioFocusChangeListener?,
    routeController: AudioRouteController,
    deviceSelector: DeviceSelector,
    preferredDeviceList: List<Class<out AudioDevice>>?,
    options: AudioSwitchOptions
) : a(context, listener, routeController, deviceSelector, preferredDeviceList, options) {

    override fun b(n: AudioDevice) {
        Log.d("AS/AudioSwitch", "onActivate($n)")

        // Throws ClassCastException if e is not an AudioDeviceRegistry.
        val audioManager = (this@AudioDeviceSwitcher.e as AudioDeviceRegistry).audioManager

        val communicationDevice: android.media.AudioDeviceInfo? =
            AndroidApiWrappers.getAvailableCommunicationDevices(audioManager).firstOrNull {
                it.toAudioRoute() == n
            }
        if (communicationDevice != null) {
            if (!CommunicationDeviceUtils.setCommunicationDevice(b.b, communicationDevice)) {
                Log.d("AS/AudioSwitch", "setCommunicationDevice returned false for $n")
            }
        } else {
            Log.d("AS/AudioSwitch", "No communication device info for $n")
        }
    }

    override fun c() {
        Log.d("AS/AudioSwitch", "onDeactivate")
        CommunicationDeviceUtils.clearCommunicationDevice(b.b)
    }

    override fun e(n: AudioDevice) {
        Log.d("AS/AudioSwitch", "onDeviceDisconnected($n)")

        with(this@AudioDeviceSwitcher) {
            val removedFromAvailable = h.remove(n)
            // Starts true only if the disconnected device was actually in h.
            var listModified = removedFromAvailable

            when (n) {
                // Offer the earpiece again when the device has telephony hardware
                is EarpieceDevice -> {
                    val hasEarpiece = b.a.packageManager.hasSystemFeature("android.hardware.telephony")
                    if (hasEarpiece) {
                        Log.d("AS/AudioDeviceManager", "Earpiece available")
                    }
                    if (hasEarpiece) {
                        // add is on the left of the || so it still runs when listModified is
                        // already true.
                        listModified = h.add(EarpieceOption()) || listModified
                    }
                }
            }
            f(listModified)
        }
    }
}
