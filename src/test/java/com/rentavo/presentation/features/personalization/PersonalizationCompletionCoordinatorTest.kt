/*
 * Checks the personalization completion coordinator against a test store. Completion is marked per
 * lesson id. The completion sound follows `SmoothTransitionUseCase`, built from a stubbed
 * sound-effects feature whose answer each test supplies through a lambda.
 */
package com.rentavo.presentation.features.personalization

import com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalizationCompletionCoordinatorTest {
    /**
     * Shared by the use case, the coordinator and the assertions.
     */
    private val store = testStore()

    /**
     * The lambda becomes the feature's `isEnabled`, so a test can make it answer true, false, or
     * throw.
     */
    private fun coordinator(toggle: suspend () -> Boolean) = runBlocking {
        PersonalizationCompletionCoordinator(this, SmoothTransitionUseCase(object : ILessonSoundEffectsFeature {
            override suspend fun isEnabled() = toggle()
        }, store), store)
    }

    @Test
    fun aCompletedPersonalizationIsMarkedForItsLesson() = runBlocking {
        coordinator { true }.persistCompletion("lesson-7")

        assertTrue(store.isRentavoPersonalizationCompleted("lesson-7"))
        // Marking one lesson leaves every other lesson id unmarked.
        assertFalse(store.isRentavoPersonalizationCompleted("lesson-8"))
    }

    @Test
    fun theCompletionSoundIsOnWithoutTheToggleAndOffWhenTheSettingCannotBeRead() = runBlocking {
        // With the feature off, the sound stays on.
        assertTrue(coordinator { false }.isSoundEnabled())
        // When the feature check throws, the coordinator reports the sound off instead of failing.
        assertFalse(coordinator { error("toggle unavailable") }.isSoundEnabled())
    }
}
