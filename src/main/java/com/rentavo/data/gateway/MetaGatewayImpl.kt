package com.rentavo.data.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import unnamed.AppText
import unnamed.EnglishDialectApi
import unnamed.LogHolder
import unnamed.toAppText

/**
 * Meta gateway: fetches the app text from [EnglishDialectApi], maps it to [AppText] and caches
 * the result via [AppDataStore].
 */
class MetaGatewayImpl(
    private val metaApi: EnglishDialectApi,
    private val cache: AppDataStore,
    private val authenticator: UserRequestRunner,
) {

    /**
     * Fetches the app text sections, maps them to [AppText] and stores the result in the cache.
     * The fetch runs inside the runner, so it gets the same user handling as the other gateway
     * requests.
     */
    suspend fun fetchAndCacheAppText(): Result<AppText> = authenticator.runRequestWithUser(
        block = { attempt, error -> LogHolder.logger.log("[$attempt, $error] fetchAndCacheAppText...") },
    ) { login ->
        val dto = metaApi.getAppText(login.xToken, login.userId)

        val result = dto.toAppText()

        // Written only after the mapper returns, so a response it cannot map never replaces the
        // cached text.
        cache.updateMetaAppText(result)
        // The caller gets the same value that was cached.
        result
    }
}
