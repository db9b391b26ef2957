package com.rentavo.app

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class BindUserToCrashlyticsFlatMapLatest(
    private val holder: AppInitializer
) {
    /**
     * Re-emits every value of the auth-state flow and returns only when that flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        isTrue: Boolean
    ) {
        collector.emitAll(
            observeAuthState(
                holder.authGateway.get(),
                isTrue
            )
        )
    }
}
