/*
 * A PendingAction carrying a topic, an option id and an analytics key, compared by value as a data
 * class.
 */
package unnamed

data class SettingUpdate(
    val topic: String,
    val optionId: Int,
    val analyticsKey: String,
) : PendingAction
