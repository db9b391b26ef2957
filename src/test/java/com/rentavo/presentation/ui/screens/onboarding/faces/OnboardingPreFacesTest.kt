package com.rentavo.presentation.ui.screens.onboarding.faces

import android.os.Looper
import androidx.compose.ui.unit.IntSize
import java.time.Duration
import onboardingfaces.NavOnboardingFaces
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pre-faces screen measures the container and one face, then opens the faces screen on the field between. */
@RunWith(RobolectricTestRunner::class)
class OnboardingPreFacesTest {
    @Test
    fun theFieldIsTheContainerLessOneFaceAndRepeatedLayoutsNavigateOnce() {
        val vm = OnboardingPreFacesViewModelImpl()
        val looper = shadowOf(Looper.getMainLooper())
        vm.offsetFlow.value = IntSize(1080, 2200)
        looper.idleFor(Duration.ofMillis(200))
        // Only the container is known: nothing happens yet.
        assertTrue(vm.navigationEvents.replayCache.isEmpty())

        vm.scaleFlow.value = 200
        looper.idleFor(Duration.ofMillis(200))
        val sent = vm.navigationEvents.replayCache.single()
        assertEquals(NavOnboardingFaces(FacesField(880, 2000)), sent.content)

        // A layout pass that hands in the same sizes again does not navigate a second time.
        vm.offsetFlow.value = IntSize(1080, 2200)
        looper.idleFor(Duration.ofMillis(200))
        assertTrue(vm.navigationEvents.replayCache.single() === sent)
    }
}
