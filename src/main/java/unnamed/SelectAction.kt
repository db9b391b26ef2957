/*
 * Serializable option choice for a topic; toString prints it as Select(topic=…, optionId=…).
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SelectAction(
    val topic: String,
    val optionId: Int,
) : ActionBase {
    override fun toString(): String = "Select(topic=$topic, optionId=$optionId)"
}
