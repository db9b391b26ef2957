package unnamed

import androidx.lifecycle.ViewModel
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.lesson.RevokeLessonRewardsUseCase

/**
 * The view model the view-model map keys by its own class (SwitchingProvider #0 builds it): the
 * lesson rewards' use case with the data store and analytics. No screen asks for it and no file
 * calls a member of it, so it holds only what its provider hands.
 */
class LessonRewardsController(
    val revokeLessonRewardsUseCase: RevokeLessonRewardsUseCase,
    val dataStore: AppDataStore,
    val analytics: AnalyticsImpl,
) : ViewModel()
