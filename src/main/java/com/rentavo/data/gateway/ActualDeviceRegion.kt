/*
 * Works out the device's country code from telephony data, falling back to the default locale.
 */
package com.rentavo.data.gateway

import android.content.Context.TELEPHONY_SERVICE
import android.telephony.TelephonyManager
import java.util.Locale

internal fun DeviceRegionGatewayImpl.getActualDeviceRegion(): String? {
    val telMgr = appContext.getSystemService(TELEPHONY_SERVICE) as? TelephonyManager
    val networkCountry = telMgr?.networkCountryIso?.takeIf { it.isNotBlank() }
    val simCountry = telMgr?.simCountryIso?.takeIf { it.isNotBlank() }
    val localeCountry = Locale.getDefault().country.takeIf { it.isNotBlank() }
    // Blank values became null above, so a blank network ISO with a SIM ISO of "US" yields "us";
    // the result is null only when all three are blank.
    return (networkCountry ?: simCountry ?: localeCountry)?.lowercase()
}
