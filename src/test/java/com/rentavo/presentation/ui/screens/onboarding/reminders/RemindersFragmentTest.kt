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
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    @Test
    fun theScreenShowsTheReminderTimeAndWithThePermissionHeldSetsItUpAndMovesOn() {
        val fragment = host.start(RemindersFragment(), navigation = true)
        val (hour, minute) = fragment.viewModel.reminderTime.value
        val time = "%02d:%02d".format(hour, minute)
        host.idleUntil { host.texts(fragment).contains(time) }
        assertEquals("20:00", time)
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).contains("Remind me"))

        // Notifications already allowed: the reminder is set up at once, after the move to the next step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fragment.requireView().root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Remind me" } == true && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() }
        // The default onboarding ends with the reminders: next is the last step.
        assertEquals(R.id.toCraftingExperienceGlobal, fragment.viewModel.navigationEvents.replayCache.single().content.actionId)
    }
}
