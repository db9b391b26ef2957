package com.rentavo.data.gateway

import com.rentavo.data.manager.AppDataStore
import unnamed.AppText
import unnamed.TextApi

/**
 * Meta gateway: fetches the app text from [TextApi], maps it to [AppText] and caches
 * the result via [AppDataStore].
 */
class MetaGatewayImpl(
    private val textApi: TextApi,
    private val appTextMapper: AppTextMapper,
    private val cache: AppDataStore,
    private val authenticator: Authenticator
) : MetaGateway {

    /**
     * Fetches the app text sections, maps them to [AppText] and stores the result in the cache.
     */
    private suspend fun fetchAndCacheAppText(): Result<AppText> = authenticator.withLogin { login ->
        val dto = textApi.getAppText(login.xToken, login.userId)

        val result = appTextMapper.toAppText(dto)

        // Written only after the mapper returns, so a response it cannot map never replaces the
        // cached text.
        cache.updateMetaAppText(result)
        // The caller gets the same value that was cached.
        result
    }
}
