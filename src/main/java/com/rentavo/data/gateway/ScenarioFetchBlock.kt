/*
 * Fetches one scenario by id through the store's endless-scenario call and maps it into the domain
 * Scenario. The title and description are copied as original and translation pairs, and the gender
 * is matched against each RolePlay.GenderType's kind.
 */
package com.rentavo.data.gateway

import com.rentavo.domain.usecase.lesson.RolePlay
import unnamed.LocalizedTextDto
import unnamed.LoginData
import unnamed.Scenario

class ScenarioFetchBlock(
    private val gateway: ContentLibraryGatewayImpl,
    private val scenarioId: String,
) : suspend (LoginData) -> Scenario {

    override suspend fun invoke(creds: LoginData): Scenario {
        // The scenario id is fixed at construction, while the token and user id come from each
        // call's credentials.
        val s = gateway.store.getScenarioEndless(creds.xToken, creds.userId, scenarioId)
        return Scenario(
            itemId = s.itemId,
            title = LocalizedTextDto(s.title.original, s.title.translation),
            scenarioDescription = LocalizedTextDto(
                s.scenarioDescription.original,
                s.scenarioDescription.translation,
            ),
            characterName = s.characterName,
            // Missing or unrecognised genders fall back to Female.
            gender = RolePlay.GenderType.entries.firstOrNull { it.kind == s.gender }
                ?: RolePlay.GenderType.Female,
            imageUrl = s.imageUrl,
            scenarioType = s.scenarioType,
        )
    }
}
