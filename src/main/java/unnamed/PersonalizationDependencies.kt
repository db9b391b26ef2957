package unnamed

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.personalization.ResolvePersonalizationSettingChangeUseCase
import com.rentavo.domain.usecase.personalization.SubmitLessonPersonalizationTurnUseCase
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.TranslateBtnUseCase
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager

/** What the personalization view model hands its session coordinator, as the DI builds it in one provider. */
data class PersonalizationDependencies(
    val submitUseCase: SubmitLessonPersonalizationTurnUseCase,
    val answerUseCase: ResolvePersonalizationSettingChangeUseCase,
    val dataManager: AppDataStore,
    val userIdProvider: UserIdProvider,
    val scenarioProvider: TranslateBtnUseCase,
    val appLanguageProvider: AppLanguagesManager,
    val analyticsTracker: AnalyticsImpl,
)
