/*
 * Emits the ApiContext returned by getLoginData into the collector as a single value.
 */
package com.rentavo.data.chat.datasource

import auth.ApiContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChatWSDataSourceImpl.emitLoginData(collector: FlowCollector<ApiContext>) {
    val login = getLoginData()
    collector.emit(login)
}
