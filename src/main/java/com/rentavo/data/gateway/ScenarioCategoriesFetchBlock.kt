/*
 * Lists scenario categories from the gateway's store using the login token and user id, wrapping
 * each returned item as ScenarioCategory.
 */
package com.rentavo.data.gateway

import unnamed.LoginData
import unnamed.ScenarioCategory

class ScenarioCategoriesFetchBlock(
    private val gateway: ContentLibraryGatewayImpl,
) : suspend (LoginData) -> List<ScenarioCategory> {
    override suspend fun invoke(creds: LoginData): List<ScenarioCategory> =
        gateway.store.listScenarioCategories(creds.xToken, creds.userId)
            .map(::ScenarioCategory)
}
