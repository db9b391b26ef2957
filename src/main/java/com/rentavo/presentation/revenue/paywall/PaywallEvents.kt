package com.rentavo.presentation.revenue.paywall

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.flow.Flow
import unnamed.ChatConfig
import kotlin.time.Duration

/** The paywall discount offer as it runs: the time left in its window, null while none is open. */
class PaywallEvents(
    private val manager: AppDataStore,
    private val dispatchers: ChatConfig,
) {
    fun observe(): Flow<Duration?> = observeRemaining(manager, dispatchers)
}
