/*
 * Holds an integrity check result: app, device and account-licensing statuses, plus an optional
 * installer package name that defaults to null.
 */
package unnamed

import com.rentavo.security.api.AccountLicensingStatus
import com.rentavo.security.api.AppIntegrityStatus
import com.rentavo.security.api.DeviceIntegrityStatus

data class IntegrityVerdict(
    @JvmField val appIntegrity: AppIntegrityStatus,
    @JvmField val deviceIntegrity: DeviceIntegrityStatus,
    @JvmField val accountLicensing: AccountLicensingStatus,
    val installerPackageName: String? = null,
)
