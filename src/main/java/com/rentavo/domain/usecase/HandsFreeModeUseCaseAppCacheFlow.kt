package com.rentavo.domain.usecase

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single [Unit] to start the app cache flow.
 */
internal class HandsFreeModeUseCaseAppCacheFlow {
    /**
     * Emits exactly one Unit and then returns, so collectors see a single value.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
    ) = collector.emit(Unit)
}
