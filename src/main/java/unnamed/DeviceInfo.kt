package unnamed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.rentavo.analytics.impl.DeviceIdProvider

/** Facts about this device that the backend is told. */
class DeviceInfo(val context: Context) : DeviceIdProvider {
    companion object {
        /** This process's importance to the system now (foreground, visible, cached ...). */
        fun appLocation(): Int = android.app.ActivityManager.RunningAppProcessInfo()
            .also { android.app.ActivityManager.getMyMemoryState(it) }.importance
    }

    /** The id the backend knows this device by: Android's id for this app and user. */
    @SuppressLint("HardwareIds")
    override fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * True on a device without a 64-bit ABI: there the hands-free setting is kept in memory, not
     * in the preference store.
     */
    val useDataStore: Boolean
        get() = Build.SUPPORTED_64_BIT_ABIS.isEmpty()

    /**
     * True on a device with a 64-bit ABI: there hands-free (with the Silero VAD) starts from the
     * stored setting on each run, where a 32-bit device keeps it in memory for one run only.
     */
    val isHandsFreeEnabled: Boolean
        get() = !useDataStore

    /** The app's version, as the backend is told it. */
    val appVersion: String get() = "2.24.2"

    /** The Android API level. */
    val osVersion: String get() = Build.VERSION.SDK_INT.toString()

    fun osName(): String = "Android"

    /** The device's model name. */
    val deviceModel: String get() = Build.MODEL.orEmpty()

    /** The language the device itself is set to, apart from the app's own language. */
    val systemLanguage: String get() = android.content.res.Resources.getSystem().configuration.locales[0].language

    /** The memory the system has free; null when it can't be read. */
    fun ramFree(): ByteSize? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return ByteSize(info.availMem)
    }

    /** The memory the device has in all; null when it can't be read. */
    fun ramSize(): ByteSize? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return ByteSize(info.totalMem)
    }

    /** The system-on-chip model (empty before Android 12). */
    val soc: String get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MODEL.orEmpty() else ""

    /** The device's SKU (empty before Android 12). */
    val sku: String get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SKU.orEmpty() else ""
}
