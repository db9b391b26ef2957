package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

/** What the device offers the ML avatar: a 64-bit ABI and its memory. */
class DeviceCapabilities(val abiUnsupported: Boolean, private val totalMemBytes: Long) {
    fun ramBytes(): Long = totalMemBytes
}

/** Reads the device's capabilities for the ML avatar once, when first asked. */
class DeviceInfoProvider(private val context: Context) {
    val info: DeviceCapabilities by lazy {
        val memory = ActivityManager.MemoryInfo()
        context.getSystemService(ActivityManager::class.java)?.getMemoryInfo(memory)
        DeviceCapabilities(abiUnsupported = Build.SUPPORTED_64_BIT_ABIS.isEmpty(), totalMemBytes = memory.totalMem)
    }
}

/** This process's state for the ML avatar: [flag] is set once the ML avatar failed in this process, which then keeps to visemes. */
class ProcessState {
    val flag = AtomicBoolean(false)
}
