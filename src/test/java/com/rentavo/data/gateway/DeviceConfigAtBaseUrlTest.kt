/*
 * Builds the app's Retrofit through RetrofitProvider, with BaseEndpointFeatureImpl seeded from the
 * backend_base_url string resource. It then checks that DeviceConfigGateway's request is answered
 * by a BackendStandIn opened on that same URL. The analytics passed to the gateway use a Mixpanel
 * instance pointed at a local address.
 */
package com.rentavo.data.gateway

import backend.BackendStandIn
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.app.di.RetrofitProvider
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.BaseEndpointFeatureImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import unnamed.ChatConfig
import unnamed.DefaultSingleton
import unnamed.DeviceInfo
import unnamed.SupportApi
import unnamed.ToggleOverrideStore

/** The start's device config call reaches the backend at the backend_base_url setting. */
@RunWith(RobolectricTestRunner::class)
class DeviceConfigAtBaseUrlTest {
    @Test
    fun theDeviceConfigIsFetchedFromTheSetBaseUrl() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = context.getString(R.string.backend_base_url)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val endpoint = BaseEndpointFeatureImpl(object : ToggleOverrideStore {}, DefaultSingleton.INSTANCE, baseUrl)
        // The client, Json and endpoint reach RetrofitProvider through Provider wrappers. The
        // result of get is cast to Retrofit before the SupportApi is created.
        val retrofit = RetrofitProvider(null, Provider { OkHttpClient() }, Provider { Json { ignoreUnknownKeys = true } }, Provider { endpoint }).get() as Retrofit
        val gateway = DeviceConfigGateway(retrofit.create(SupportApi::class.java), DeviceInfo(context), { analytics }, RunRequest(ChatConfig()))
        // The BackendStandIn is open only inside the use block, which closes it once the call has
        // returned.
        val config = BackendStandIn(baseUrl).use { gateway.fetchDeviceRemoteConfig().getOrThrow() }
        // The config's minimum supported version must equal this device's app version, as answered
        // by the backend at baseUrl.
        assertEquals(DeviceInfo(context).appVersion, config.minSupportedAppVersion)
    }
}
