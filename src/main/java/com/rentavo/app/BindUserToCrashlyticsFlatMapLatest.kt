/*
 * Forwards every value of the auth state flow, built from the auth gateway and the incoming flag,
 * into the collector.
 */
package com.rentavo.app

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.AuthUserIdFlow

internal class BindUserToCrashlyticsFlatMapLatest(
    private val holder: AppInitializer
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        isTrue: Boolean
    ) {
        // Suspends until that flow completes or the caller is cancelled.
        collector.emitAll(
            AuthUserIdFlow.observeAuthState(
                holder.authGateway.get(),
                isTrue
            )
        )
    }
}
