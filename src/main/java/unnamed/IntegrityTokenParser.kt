/*
 * Decodes the middle segment of a dot-separated token and maps three verdict fields from its JSON
 * into an IntegrityVerdict. The segment is decoded as URL-safe base64 and parsed as a JSON object.
 * Each verdict is then read through safe casts, so a missing or mistyped field falls back to
 * UNKNOWN instead of throwing. Bad base64, non-JSON text or a root that is not an object still
 * throws. The opt-in is needed because the kotlin.io.encoding Base64 API is experimental.
 */
@file:OptIn(ExperimentalEncodingApi::class)

package unnamed

import com.rentavo.security.api.AccountLicensingStatus
import com.rentavo.security.api.AppIntegrityStatus
import com.rentavo.security.api.DeviceIntegrityStatus
import kotlin.io.encoding.Base64
import kotlin.io.encoding.Base64.PaddingOption
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

fun parseIntegrityToken(token: String): IntegrityVerdict {
    val tokenParts = token.split('.')
    // A token without a dot, such as "abc", splits into one part and has no payload segment to
    // read.
    if (tokenParts.size < 2) {
        throw IllegalArgumentException("Invalid integrity token format")
    }

    // The payload is the second dot-separated part of the token
    val payloadDecoded = decoder.decode(tokenParts[1]).decodeToString()
    // Calling jsonObject throws IllegalArgumentException when the parsed root is an array or
    // primitive.
    val jsonObject = Json.parseToJsonElement(payloadDecoded).jsonObject

    // Only these exact strings map to a status; an absent field or any other value gives UNKNOWN.
    val appIntegrityStatus = when (
        ((jsonObject["appIntegrity"] as? JsonObject)?.get("appRecognitionVerdict") as? JsonPrimitive)?.contentOrNull.orEmpty()
    ) {
        "PLAY_RECOGNIZED" -> AppIntegrityStatus.PLAY_RECOGNIZED
        "UNRECOGNIZED_VERSION" -> AppIntegrityStatus.UNRECOGNIZED
        else -> AppIntegrityStatus.UNKNOWN
    }

    // Non-string entries are dropped, and the set collapses duplicates.
    val deviceRecognitionVerdicts = ((jsonObject["deviceIntegrity"] as? JsonObject)
        ?.get("deviceRecognitionVerdict") as? JsonArray)
        ?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        ?.toSet()
        .orEmpty()
    // Checks run strongest first, so a list holding both MEETS_DEVICE_INTEGRITY and
    // MEETS_BASIC_INTEGRITY yields DEVICE. A non-empty list with none of the three labels is
    // FAILED, while an absent or empty list is UNKNOWN.
    val deviceIntegrityStatus = when {
        "MEETS_STRONG_INTEGRITY" in deviceRecognitionVerdicts -> DeviceIntegrityStatus.STRONG
        "MEETS_DEVICE_INTEGRITY" in deviceRecognitionVerdicts -> DeviceIntegrityStatus.DEVICE
        "MEETS_BASIC_INTEGRITY" in deviceRecognitionVerdicts -> DeviceIntegrityStatus.BASIC
        deviceRecognitionVerdicts.isEmpty() -> DeviceIntegrityStatus.UNKNOWN
        else -> DeviceIntegrityStatus.FAILED
    }

    val accountLicensingStatus = when (
        ((jsonObject["accountDetails"] as? JsonObject)?.get("appLicensingVerdict") as? JsonPrimitive)?.contentOrNull.orEmpty()
    ) {
        "LICENSED" -> AccountLicensingStatus.LICENSED
        "UNLICENSED" -> AccountLicensingStatus.UNLICENSED
        else -> AccountLicensingStatus.UNKNOWN
    }

    return IntegrityVerdict(
        appIntegrity = appIntegrityStatus,
        deviceIntegrity = deviceIntegrityStatus,
        accountLicensing = accountLicensingStatus
    )
}

/**
 * Accepts tokens with or without trailing '=' padding.
 */
private val decoder = Base64.UrlSafe.withPadding(PaddingOption.ABSENT_OPTIONAL)
