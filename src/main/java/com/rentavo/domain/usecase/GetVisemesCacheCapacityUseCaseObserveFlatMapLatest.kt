package com.rentavo.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Emits the visemes cache capacity from the source chosen by whether the override is enabled.
 *
 * @param enabled Whether the cache capacity override is enabled
 */
internal class GetVisemesCacheCapacityUseCaseObserveFlatMapLatest(
    private val useCase: GetVisemesCacheCapacityUseCase,
) {
    /**
     * emitAll collects the chosen flow into the collector and suspends until that flow completes,
     * so each call follows only one source.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Int?>,
        enabled: Boolean,
    ) = collector.emitAll(
        if (enabled) {
            useCase.logger.logVerbose("Observing visemes cache capacity with override enabled")
            useCase.dataManager.observeVisemesCacheCapacity()
        } else {
            useCase.logger.logVerbose("Observing visemes cache capacity with override disabled")
            useCase.dataManager.observeUserRemoteConfigInfo().map { it?.avatarVisemesCacheCapacity }
        },
    )
}
