package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import javax.inject.Inject
import unnamed.ActionLambda
import unnamed.DeviceSelector
import unnamed.EnglishDialectApi

class MetaGatewayImpl @Inject constructor(
    private val metaApi: EnglishDialectApi,
    private val textApi: DeviceSelector,
    private val cache: AppDataStore,
    private val authenticator: UserRequestRunner,
) {

    /**
     * The fetch runs inside the runner, so it gets the same user handling as the other gateway
     * requests.
     */
    internal suspend fun fetchAndCacheAppText() = authenticator.runRequestWithUser(
        requestDescription = ActionLambda(20)
    ) {
        metaApi.fetchAppText()
    }

}
