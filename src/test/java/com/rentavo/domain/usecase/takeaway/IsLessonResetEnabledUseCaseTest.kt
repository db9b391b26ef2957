/*
 * Checks that observe() first emits true when the stored remote config sets isTester or
 * enableLessonReset, and false for the defaults. One store feeds both the use case and
 * IsTesterUseCase, so each config update is seen by both.
 */
package com.rentavo.domain.usecase.takeaway

import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.IsTesterUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserConfiguration

/** Lesson reset is on when the user config enables it or the user is a tester. */
@RunWith(RobolectricTestRunner::class)
class IsLessonResetEnabledUseCaseTest {
    @Test
    fun resetFollowsTheConfigOrTheTesterFlag() = runBlocking {
        val store = testStore()
        val useCase = IsLessonResetEnabledUseCase(store, IsTesterUseCase(store))
        store.updateUserRemoteConfigInfo(UserConfiguration.Default)
        // The defaults enable neither, so reset is off.
        assertEquals(false, useCase.observe().first())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(isTester = true))
        // Only the tester flag is set here, and that alone turns reset on.
        assertEquals(true, useCase.observe().first())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(enableLessonReset = true))
        // Copying from Default again clears isTester, so this checks the config flag on its own.
        assertEquals(true, useCase.observe().first())
        // Clears the stored config after the checks.
        store.updateUserRemoteConfigInfo(null)
    }
}
