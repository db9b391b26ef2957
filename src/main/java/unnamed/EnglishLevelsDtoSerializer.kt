/*
 * Serializable DTO holding a list of strings under the key en, empty when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.rentavo.data.network.entities.response.user_config.EnglishLevelsDto")
internal data class EnglishLevelsDto(
    val en: List<String> = emptyList()
)
