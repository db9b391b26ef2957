/*
 * Starts a new chat by wrapping the init request and optional location id in a request. It then
 * re-emits every event from the local data source's observed flow into the caller's collector,
 * suspending until that flow completes.
 */
package com.rentavo.data.gateway

import chatmodel.ChatEvent
import chatmodel.InitChatRequest
import chatrequest.NewChatRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ChatEvent>.launchNewChatFlow(
    repository: ChatRepositoryImpl,
    initRequest: InitChatRequest,
    locationId: Int?,
) = emitAll(repository.localDataSource.observe(NewChatRequest(initRequest, locationId)))
