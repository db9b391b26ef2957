/*
 * Checks that MilestoneTextOptionProvider takes its milestones from the remote config in the store
 * and reads them again on each call. With the default config, 7 is not a milestone. After the
 * config is updated to the milestones 3 and 7, 7 counts as a milestone and returns itself as its
 * value, while 5 gives null.
 */
package com.rentavo.presentation.features.streak

import com.rentavo.domain.testStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.StreakMilestonesDto
import unnamed.UserConfiguration

@RunWith(RobolectricTestRunner::class)
class MilestoneTextOptionProviderTest {
    @Test
    fun milestonesComeFromTheStoredRemoteConfigAndAreReadAgainOnEveryCall() = runBlocking {
        val store = testStore()
        val provider = MilestoneTextOptionProvider(store)
        assertFalse("the default config names no milestone", provider.isMilestone(7))

        // The same provider instance sees the new list, so it keeps no copy from construction.
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(streakMilestones = StreakMilestonesDto(listOf(3, 7))))

        assertTrue(provider.isMilestone(7))
        assertEquals(7, provider.milestoneValue(7))
        assertNull(provider.milestoneValue(5))
    }
}
