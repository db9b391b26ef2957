/*
 * Drives PushService the way a received Firebase message would, under App's own component, and
 * checks the notification it posts and the token request it sends. The service is built for each
 * test instance through Robolectric. push wraps key-value extras into a RECEIVE intent passed to
 * handleIntent, and the shadow notification manager lists what was posted.
 */
package com.rentavo.presentation.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.rentavo.app.App
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The push service as Firebase starts it under App: a message shown as a notification, a new token sent. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushServiceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val service = Robolectric.buildService(PushService::class.java).create().get()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications = shadowOf(manager)

    /**
     * The gcm.n. keys carry the notification's title and body; other keys, such as lesson, travel
     * as data to the intent the notification opens.
     */
    private fun push(vararg extras: Pair<String, String>) = service.handleIntent(
        Intent("com.google.android.c2dm.intent.RECEIVE").apply { extras.forEach { (k, v) -> putExtra(k, v) } },
    )

    @Test
    fun aNotificationMessageIsShownOpeningMainActivityWithItsData() {
        push("gcm.n.e" to "1", "gcm.n.title" to "Streak", "gcm.n.body" to "Keep it up", "lesson" to "l7")

        val shown = notifications.allNotifications.single()
        assertEquals("Streak", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Keep it up", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The content intent's saved intent shows where a tap leads: MainActivity, flagged as a
        // push and carrying the lesson extra.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getBooleanExtra("push_notification", false))
        assertEquals("l7", opened.getStringExtra("lesson"))

        // A data-only push and AppsFlyer's uninstall-tracking push show nothing.
        manager.cancelAll()
        push("lesson" to "l8")
        push("af-uinstall-tracking" to "true", "gcm.n.e" to "1", "gcm.n.title" to "t", "gcm.n.body" to "b")
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun aNewTokenIsSentToTheBackendForTheSignedInUser() {
        // use closes the host when the block ends, even on a failed assertion; inside it the user
        // is marked as submitted to the backend in the component's own data store before the token
        // arrives.
        FeatureFragmentHost("{}").use { host ->
            runBlocking { (app.component.localDataManagerProvider.get() as AppDataStore).setUserSubmittedToBackend(true) }
            service.onNewToken("tok-1")
            // The send is not finished when onNewToken returns, so the test waits until a
            // notification_status request is recorded; single then demands exactly one.
            host.idleUntil { host.requests.any { "notification_status" in it } }
            val sent = host.requests.single { "notification_status" in it }
            assertTrue(sent, "/students/u8/" in sent && "token=tok-1" in sent)
        }
    }
}
