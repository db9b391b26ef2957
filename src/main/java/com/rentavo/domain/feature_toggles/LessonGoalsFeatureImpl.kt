/*
 * Reports the lesson goals toggle as on only when the user config picks the LESSON_CHALLENGES
 * variant.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.LessonGoalsVariant
import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

class LessonGoalsFeatureImpl(
    val primary: ToggleOverrideStore,
    gj: DefaultSingleton,
    val usecase: GetUserConfigUseCase
) : ILessonGoalsFeature {

    override suspend fun isEnabled(): Boolean {
        // Every other LessonGoalsVariant value yields false, reading as disabled.
        val defaultValue: suspend () -> Boolean = { usecase(true).lessonGoalsVariant == LessonGoalsVariant.LESSON_CHALLENGES }
        return defaultValue()
    }
}
