/*
 * Checks that NavDirectionsViewModelImpl turns navigate, navigateBack and showError into single
 * events in their own flows. Each flow is read through its replay cache after the main looper is
 * advanced.
 */
package com.rentavo.presentation.ui.core.navdirections

import android.os.Looper
import androidx.navigation.ActionOnlyNavDirections
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NavBackResult

@RunWith(RobolectricTestRunner::class)
class NavDirectionsViewModelImplTest {
    @Test
    fun navigationAndErrorsReachTheScreenAsOneShotEvents() {
        val vm = NavDirectionsViewModelImpl()
        val boom = IllegalStateException("boom")
        vm.navigate(ActionOnlyNavDirections(7), null)
        vm.navigateBack(NavBackResult("picked", 3))
        vm.showError(boom)
        // navigate waits 50 ms before it emits; the others emit at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(7, vm.navigationEvents.replayCache.single().content.actionId)
        assertEquals(NavBackResult("picked", 3), vm.navigateBackEvents.replayCache.single().content)
        // A showError call with only the exception pairs it with an empty string.
        assertEquals("" to boom, vm.errorEvents.replayCache.single().content)
    }
}
