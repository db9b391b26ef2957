/*
 * Checks that AppIconSwitcherImpl stores a scheduled icon only when it differs from the icon that
 * stands, and that switching the scheduled icon clears an alias whose icon already stands.
 */
package com.rentavo.presentation.app_icon_switch

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.LauncherIcon
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig

/** The launcher icon scheduled at the last start: applied, or dropped once it stands. */
@RunWith(RobolectricTestRunner::class)
class AppIconSwitcherImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aScheduledIconThatAlreadyStandsIsClearedWithoutSwitching() = runBlocking {
        // Sends Mixpanel's uploads to the loopback address.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // Holds the scheduled activity alias that the switcher reads and writes, and the test
        // inspects it directly.
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // Built over the same store, so its schedule shows up in the assertions.
        val switcher = AppIconSwitcherImpl(context, store)
        // On a fresh install the default icon stands.
        assertEquals(LauncherIcon.DEFAULT, switcher.currentIcon())

        // Scheduling the icon that stands stores nothing.
        switcher.scheduleIconSwitch(LauncherIcon.DEFAULT)
        assertNull(store.getExpectedActivityAlias())

        // An unknown stored alias reads as DEFAULT, which stands: the alias is cleared.
        store.setExpectedActivityAlias("com.rentavo.app.RetiredIconAlias")
        switcher.switchScheduledIcon()
        assertNull(store.getExpectedActivityAlias())
        // Switching to the icon that already stands succeeds.
        assertEquals(Result.success(Unit), switcher.doSwitch(LauncherIcon.DEFAULT))
    }
}
