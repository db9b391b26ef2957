/*
 * Reports the device's region code and its preferred language tags. Each method returns null when
 * nothing usable is found.
 */
package com.rentavo.data.gateway

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.rentavo.domain.feature_toggles.IDeviceRegionFeature

class DeviceRegionGatewayImpl internal constructor(
    context: Context,
    private val featureToggles: IDeviceRegionFeature,
) {
    /**
     * Only the application context is kept, not the context that was passed in.
     */
    internal val appContext: Context = context.applicationContext

    /**
     * The raw region is trimmed, blanks are dropped and the result is lowercased: " US " gives
     * "us", and "  " gives null.
     */
    suspend fun getDeviceRegion(): String? =
        getActualDeviceRegion()
            ?.trim()
            ?.takeIf(String::isNotBlank)
            ?.lowercase()

    suspend fun getPreferredLanguages(): String? =
        withContext(Dispatchers.Default) {
            // Language tags are deduplicated in order: en-US, de-DE, en-US gives "en-US,de-DE". An
            // empty list gives null.
            val localeList = LocaleListCompat.getDefault()
            (0 until localeList.size())
                .asSequence()
                .mapNotNull { localeList[it]?.toLanguageTag() }
                .distinct()
                .joinToString(",")
                .ifBlank { null }
        }

    private suspend fun getActualDeviceRegion(): String? =
        if (featureToggles.isEnabled()) {
            // The enabled toggle's override skips TelephonyManager entirely. It still goes through
            // getDeviceRegion's cleanup.
            featureToggles.getRegionOverride()
        } else {
            withContext<String?>(Dispatchers.IO) {
                val telephonyManager =
                    appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                        ?: return@withContext null
                if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY &&
                    telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA
                ) {
                    telephonyManager.networkCountryIso
                } else {
                    null
                }
            }
        }
}
