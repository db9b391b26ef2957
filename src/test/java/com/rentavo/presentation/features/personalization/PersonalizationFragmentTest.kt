package com.rentavo.presentation.features.personalization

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

/** The personalization talk: each question's option picked, the choices kept by the backend, the final confirmation's thumb, held, leaves. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalizationFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    private fun answer(screen: PersonalizationFragment, question: String, option: String) {
        host.idleUntil { host.texts(screen).containsAll(listOf(question, option)) }
        assertTrue(host.texts(screen).toString(), host.texts(screen).containsAll(listOf(question, option)))
        host.tap(screen.requireView(), option)
    }

    @Test
    fun theChoicesAreKeptAndTheConfirmationLeaves() {
        val screen = host.start(PersonalizationFragment(), navigation = true)
        answer(screen, "What would you like your next lessons to be about?", "travel")
        answer(screen, "How should your tutor talk to you?", "naturally")
        host.idleUntil { "Hold to confirm" in host.texts(screen) }
        assertTrue(host.texts(screen).toString(), "Thanks! Your lessons will be about travel and naturally." in host.texts(screen))
        // Held two seconds, the thumb fills and the confirmation leaves.
        host.hold(screen.requireView(), "Hold to confirm", 2100)

        host.idleUntil { screen.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        assertTrue(screen.viewModel.navigateBackEvents.replayCache.isNotEmpty())
        val settings = host.standIn!!.store.user("u8").settings
        assertEquals(listOf("travel", "naturally"), listOf("interest", "style").map { settings["personalization_$it"]!!.toString().trim('"') })
    }
}
