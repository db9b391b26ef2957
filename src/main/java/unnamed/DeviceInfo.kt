package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/** Facts about this device that the backend is told. */
class DeviceInfo(private val context: Context) {
    /** The id the backend knows this device by: Android's id for this app and user. */
    @SuppressLint("HardwareIds")
    fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * True on a device without a 64-bit ABI: there the hands-free setting is kept in memory, not
     * in the preference store.
     */
    val useDataStore: Boolean
        get() = Build.SUPPORTED_64_BIT_ABIS.isEmpty()
}
