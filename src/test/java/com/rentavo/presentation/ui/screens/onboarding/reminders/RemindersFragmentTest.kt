/*
 * Opens RemindersFragment inside a FeatureFragmentHost and presses its Compose button by label
 * through the semantics tree. It then checks the emitted direction and, in the second test, what
 * the backend stored for the user. That test then opens NotificationsFragment in a second host
 * start to confirm the settings screen reads the same time and switch state. Every host built
 * through host() is kept and closed after each test.
 */
package com.rentavo.presentation.ui.screens.onboarding.reminders

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.settings.notifications.NotificationsFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The onboarding's reminders screen opens over the app's component with the reminder's time. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemindersFragmentTest {
    /**
     * Every host created in a test, so stop can close each one.
     */
    private val hosts = mutableListOf<FeatureFragmentHost>()

    /**
     * Passes the backend body through and records the host for closing.
     */
    private fun host(body: String?) = FeatureFragmentHost(body).also { hosts += it }

    @After fun stop() = hosts.forEach { it.close() }

    /**
     * Finds the one merged semantics node that shows the label and has a click action, then
     * invokes it. single throws if no node or more than one node matches, so the label must be
     * unique among clickable nodes.
     */
    private fun View.tap(label: String) = root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && SemanticsActions.OnClick in node.config }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Depth-first search of the view tree for the first view that is a Compose root. Null if there
     * is none, which makes tap's !! throw.
     */
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    @Test
    fun theScreenShowsTheReminderTimeAndWithThePermissionHeldSetsItUpAndMovesOn() {
        val host = host("{}")
        val fragment = host.start(RemindersFragment(), navigation = true)
        // Zero-padded "HH:mm" from the view model's pair: 20 and 0 give "20:00".
        val (hour, minute) = fragment.viewModel.reminderTime.value
        val time = "%02d:%02d".format(hour, minute)
        host.idleUntil { host.texts(fragment).contains(time) }
        assertEquals("20:00", time)
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).contains("Remind me"))

        // Notifications already allowed: the reminder is set up at once, after the move to the next step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Permission is granted before the tap, so the reminder is set up without asking.
        fragment.requireView().tap("Remind me")
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() }
        // The default onboarding ends with the reminders: next is the last step.
        assertEquals(R.id.toCraftingExperienceGlobal, fragment.viewModel.navigationEvents.replayCache.single().content.actionId)
    }

    @Test
    fun remindMeSendsThePushTokenStatusAndTimeThatTheNotificationSettingsShow() {
        val host = host(null)
        val fragment = host.start(RemindersFragment(), navigation = true)
        host.idleUntil { host.texts(fragment).contains("Remind me") }
        // Sets the time straight in the view model: 7 and 30 should be stored and shown as
        // "07:30".
        fragment.viewModel.reminderTime.value = 7 to 30
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fragment.requireView().tap("Remind me")
        // The record kept for user u8 by the host's backend store; its fields are filled once the
        // tap's request lands.
        val user = host.standIn!!.store.user("u8")
        host.idleUntil { user.string("daily_practice_time") != null }
        assertEquals("07:30", user.string("daily_practice_time"))
        assertEquals("true", user.string("push_notifications_enabled"))
        // Only checks that some token was sent, not its value.
        assertTrue(user.string("push_token").orEmpty().isNotEmpty())

        // Same host, so the settings screen reads the user record the reminders step just wrote.
        val settings = host.start(NotificationsFragment(), navigation = true)
        host.idleUntil { host.texts(settings).contains("07:30") }
        assertTrue(host.texts(settings).toString(), host.texts(settings).containsAll(listOf("Daily reminders", "07:30")))
        assertEquals(true, settings.viewModel.remindersEnabled.value)
    }
}
