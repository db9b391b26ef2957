/*
 * Holds an app's package, version and build values with details of the current process and of the
 * app's processes, plus the device manufacturer. The manufacturer is not a constructor property,
 * so equals, hashCode and toString are written by hand to include it alongside the five
 * constructor values.
 */
package unnamed

import android.os.Build

data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>,
)
{
    /**
     * Not stored in the object: each read returns Build.MANUFACTURER, so two instances on one
     * device always agree on it.
     */
    val deviceManufacturer: String
        get() = Build.MANUFACTURER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false
        return packageName == other.packageName &&
                versionName == other.versionName &&
                appBuildVersion == other.appBuildVersion &&
                this.deviceManufacturer == other.deviceManufacturer &&
                currentProcessDetails == other.currentProcessDetails &&
                appProcessDetails == other.appProcessDetails
    }

    /**
     * Folds the same six values in the same order as equals, each step multiplying by 31, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + appBuildVersion.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + currentProcessDetails.hashCode()
        result = 31 * result + appProcessDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidApplicationInfo(" +
                "packageName=$packageName, " +
                "versionName=$versionName, " +
                "appBuildVersion=$appBuildVersion, " +
                "deviceManufacturer=$deviceManufacturer, " +
                "currentProcessDetails=$currentProcessDetails, " +
                "appProcessDetails=$appProcessDetails)"
    }
}
