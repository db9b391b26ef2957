/*
 * Checks DeviceRegionGatewayImpl, which reads Robolectric's shadowed TelephonyManager and a toggle
 * whose override the test changes between calls. A single test walks through the cases in
 * sequence, each changing one input from the previous state.
 */
package com.rentavo.data.gateway

import android.content.Context
import android.telephony.TelephonyManager
import com.rentavo.domain.feature_toggles.IDeviceRegionFeature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device region: the phone network's country, or the toggle's override when it is on. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegionGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Setting a non-null override also turns the toggle on, so changing this field alone switches
     * between the phone's country and the override.
     */
    private var override: String? = null
    private val toggle = object : IDeviceRegionFeature {
        override suspend fun isEnabled() = override != null
        override suspend fun getRegionOverride() = override
    }
    private val gateway = DeviceRegionGatewayImpl(context, toggle)
    private val telephony = shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

    @Test
    fun regionComesFromAReadySimOrTheOverride() = runBlocking {
        telephony.setNetworkCountryIso(" US ")
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
        // With a ready SIM on a GSM phone, the network country " US " is trimmed and lowercased to
        // "us".
        assertEquals("us", gateway.getDeviceRegion())

        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA)
        // On a CDMA phone the network country is not used, and the region is null.
        assertEquals(null, gateway.getDeviceRegion())

        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        // With no SIM present, the network country is ignored even on GSM.
        assertEquals(null, gateway.getDeviceRegion())

        override = "DE"
        // The override "DE" comes back lowercased as "de". An override of only spaces gives null
        // rather than a blank region.
        assertEquals("de", gateway.getDeviceRegion())
        override = "  "
        assertEquals(null, gateway.getDeviceRegion())
    }
}
