package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Facts about this device that the backend is told. */
class DeviceInfo(private val context: Context) {
    /** The id the backend knows this device by: Android's id for this app and user. */
    @SuppressLint("HardwareIds")
    fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
