package com.rentavo.security.api

import unnamed.IntegrityVerdict

/** Kinds of signs that the app or the device has been tampered with. */
enum class TamperSignalType {
    NOT_PLAY_STORE_INSTALLED,
    REPACKAGE_OR_RESIGN,
    DEBUG_BUILD_ANOMALY,
    ROOT_INDICATOR,
    HOOKING_FRAMEWORK_INDICATOR,
    DEX_OR_NATIVE_HASH_MISMATCH,
}

/** Play Integrity's verdict on the app binary. */
enum class AppIntegrityStatus { PLAY_RECOGNIZED, UNRECOGNIZED, UNKNOWN }

/** Play Integrity's verdict on the device, strongest first. */
enum class DeviceIntegrityStatus { STRONG, DEVICE, BASIC, FAILED, UNKNOWN }

/** Play Integrity's verdict on the account's licence for the app. */
enum class AccountLicensingStatus { LICENSED, UNLICENSED, UNKNOWN }

enum class SecurityRiskLevel { LOW, MEDIUM, HIGH }

/** What a security evaluation found: the risk level, the kinds of tamper signal and the verdict. */
data class SecurityState(
    @JvmField val level: SecurityRiskLevel,
    @JvmField val tamperSignals: Set<TamperSignalType>,
    @JvmField val verdict: IntegrityVerdict?,
)

/** A request for an integrity attestation of this app on this device. */
class AttestationRequest

/** Obtains an integrity verdict for the app. */
interface AttestationProvider {
    suspend fun getAttestation(request: AttestationRequest): Result<IntegrityVerdict>
}
