package com.rentavo.presentation.ui.screens.main.settings.notifications

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The notification settings open over the app's component and show the reminder time their view model loaded. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsFragmentTest {
    private val host = FeatureFragmentHost(
        """{"userId":"u8","userType":"free","pushNotificationsEnabled":true,"dailyPracticeTime":"07:45","marketingConsent":false}"""
    )

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheStoredReminderTime() {
        val fragment = host.start(NotificationsFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.reminderTime.value == 7 to 45 }
        assertEquals(true, fragment.viewModel.remindersEnabled.value)
        host.idleUntil { host.texts(fragment).contains("07:45") }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("Daily reminders", "07:45")))
    }
}
