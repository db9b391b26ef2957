/*
 * Setting entry offering options, with the chosen option's string stored.
 */
package unnamed

data class SingleChoiceParam(
    val key: SettingKey,
    val title: String,
    val options: SettingMap,
    val selectedOption: String
) : SettingEntry
