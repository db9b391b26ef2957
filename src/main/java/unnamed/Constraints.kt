/*
 * Holds a set of conditions: network type, four boolean requirements, two content-trigger delays
 * and a set of content URIs. Instances compare by value. The copy constructor rebuilds an instance
 * field by field. equals and hashCode both cover all eight fields, so equal instances always hash
 * alike.
 */
package unnamed

import android.net.Uri
import androidx.work.NetworkType

class Constraints(
    val networkType: NetworkType,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<Uri>,
) {
    /**
     * Copies every field from qy; the URI set reference is shared, not duplicated.
     */
    constructor(qy: Constraints) : this(
        networkType = qy.networkType,
        requiresCharging = qy.requiresCharging,
        requiresDeviceIdle = qy.requiresDeviceIdle,
        requiresBatteryNotLow = qy.requiresBatteryNotLow,
        requiresStorageNotLow = qy.requiresStorageNotLow,
        contentTriggerUpdateDelayMillis = qy.contentTriggerUpdateDelayMillis,
        contentTriggerMaxDelayMillis = qy.contentTriggerMaxDelayMillis,
        contentUriTriggers = qy.contentUriTriggers,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Constraints
        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
        if (networkType != other.networkType) return false
        // Set equality ignores element order, so the same URIs in any order compare equal.
        return contentUriTriggers == other.contentUriTriggers
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the multiply-by-31 scheme; each boolean
        // adds 1 or 0.
        var result = networkType.hashCode()
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        // Folds the high 32 bits into the low ones before truncating, as Long.hashCode does: for
        // -1L, -1 xor 0xFFFFFFFF gives 0xFFFFFFFF00000000, whose low Int is 0.
        result = 31 * result +
            (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
        result = 31 * result +
            (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    /**
     * Lists every field; the network type is printed under the label requiredNetworkType.
     */
    override fun toString(): String {
        return "Constraints{requiredNetworkType=$networkType, requiresCharging=$requiresCharging, " +
            "requiresDeviceIdle=$requiresDeviceIdle, requiresBatteryNotLow=$requiresBatteryNotLow, " +
            "requiresStorageNotLow=$requiresStorageNotLow, " +
            "contentTriggerUpdateDelayMillis=$contentTriggerUpdateDelayMillis, " +
            "contentTriggerMaxDelayMillis=$contentTriggerMaxDelayMillis, " +
            "contentUriTriggers=$contentUriTriggers, }"
    }

    companion object {
        /**
         * Requires nothing: no network, all four flags false, both delays -1 and no trigger URIs.
         */
        val NONE = Constraints(NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, emptySet())
    }
}
