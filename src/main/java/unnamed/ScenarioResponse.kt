/*
 * Serializable scenario payload in which characterName and gender default to null and may be
 * absent from input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ScenarioResponse(
    val itemId: String,
    val title: PersonDto,
    val scenarioDescription: PersonDto,
    val characterName: String? = null,
    val gender: String? = null,
    val imageUrl: String,
    val scenarioType: String
)
