package com.rentavo.start

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the program's start (StartProgram's launch), a new app language picked in the settings and
 * Back rebuild the activity (Activity.recreate), and the program goes on in the rebuilt one.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLanguageRebuildTest {
    @Test
    fun aNewAppLanguageAndBackRebuildTheActivityWhichGoesOn() {
        FeatureFragmentHost().use { host ->
            host.standIn!!.store.user("u8").settings["completed_onboarding"] = JsonPrimitive(true)
            // The splash sends the signed-in learner home; the profile tab, settings, app language, another language and Back.
            val activity = launchFirstScreen().activity
            host.idleUntil { activity.findViewById<View>(R.id.profileFragment) != null }
            activity.findViewById<View>(R.id.profileFragment)!!.performClick()
            // Each step as a walk takes it, the screen captured after it (laid out and drawn).
            for (text in listOf("Settings", "App language", "Français", "Back")) {
                host.idleUntil { runCatching { walkStep(activity, "tap $text") }.isSuccess }
                capture(activity)
            }

            // The pick is stored and the activity rebuilt: the rebuilt one is on screen, and its Back (the pick now in
            // force) returns to the settings.
            host.idleUntil { shown(activity) !== activity }
            val rebuilt = shown(activity) as FragmentActivity
            assertNotSame(activity, rebuilt)
            assertTrue(rebuilt.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            assertEquals("fr", host.standIn.store.user("u8").string("selected_app_language"))
            host.idleUntil { runCatching { walkStep(rebuilt, "tap Back") }.isSuccess }
            host.idleUntil { "Log out" in capture(rebuilt).text }
            assertTrue(capture(rebuilt).text, "Log out" in capture(rebuilt).text)
        }
    }
}
