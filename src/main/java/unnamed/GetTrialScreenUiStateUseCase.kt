package unnamed

import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.GetTrialScreenUiStateUseCaseObserveLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * The trial paywall's content (the DI's `ObserveOfferingUseCase`, ProviderFactory22 #2): for the
 * language shown, the stored app text and user config made into the screen's content by
 * GetTrialScreenUiStateUseCaseObserveLambda, again on each change of either.
 */
class GetTrialScreenUiStateUseCase(
    private val dataManager: AppDataStore,
    val dependencyInjector: DependencyInjector,
    val getRevenueCatOfferingsUseCase: GetRevenueCatOfferingsUseCase,
    private val dispatchers: ChatConfig,
) {
    /** Null while no app text is stored; a content that can't be built fails the flow. */
    fun observe(languageCode: String): Flow<SyncState?> {
        val content = GetTrialScreenUiStateUseCaseObserveLambda(this, languageCode)
        return combine(dataManager.observeMetaAppText(), dataManager.observeUserRemoteConfigInfo()) { appText, config ->
            appText?.let { content.invoke(it, config ?: UserConfiguration.Default).getOrThrow() }
        }.flowOn(dispatchers.io)
    }
}
