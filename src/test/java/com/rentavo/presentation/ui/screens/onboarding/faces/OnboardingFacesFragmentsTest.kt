package com.rentavo.presentation.ui.screens.onboarding.faces

import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import onboardingfaces.NavOnboardingFaces
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The faces' screens under App: the measuring screen, once laid out, goes on to the faces with the
 * field the faces move in (the screen less one face's width on each axis); the faces screen opens
 * there with the rating and, once the faces have risen, the no-credit note.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingFacesFragmentsTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theLaidOutScreenGoesOnToTheFacesWhichShowTheRatingAndTheNote() {
        val fragment = host.start(OnboardingPreFacesFragment(), navigation = true)
        host.texts(fragment)
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() }
        val toFaces = fragment.viewModel.navigationEvents.replayCache.single().content as NavOnboardingFaces
        assertEquals(R.id.to_onboardingFacesFragment, toFaces.actionId)
        // The host lays the screen out at 1080 x 2340.
        assertEquals(2340 - 1080, toFaces.facesField.height - toFaces.facesField.width)

        val graph = host.onboardingGraph().apply { navigate(R.id.onboardingPreFacesFragment); navigate(toFaces) }
        assertEquals(OnboardingFacesFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)
        val faces = host.start(OnboardingFacesFragment(), toFaces.arguments, navigation = true)
        host.idleUntil { host.texts(faces).contains("No credit card required") }
        assertTrue(host.texts(faces).toString(), host.texts(faces).containsAll(listOf("Top rated app", "4.9", "No credit card required")))
    }
}
