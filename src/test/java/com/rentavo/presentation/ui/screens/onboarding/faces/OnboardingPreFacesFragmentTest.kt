package com.rentavo.presentation.ui.screens.onboarding.faces

import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import onboardingfaces.NavOnboardingFaces
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The faces' measuring screen under App: once laid out, it goes on to the faces with the field the
 * faces move in (the screen less one face's width on each axis).
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingPreFacesFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theLaidOutScreenGoesOnToTheFacesWithTheirField() {
        val fragment = host.start(OnboardingPreFacesFragment(), navigation = true)
        host.texts(fragment)
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() }
        val toFaces = fragment.viewModel.navigationEvents.replayCache.single().content as NavOnboardingFaces
        assertEquals(R.id.to_onboardingFacesFragment, toFaces.actionId)
        // The host lays the screen out at 1080 x 2340.
        assertEquals(2340 - 1080, toFaces.facesField.height - toFaces.facesField.width)
    }
}
