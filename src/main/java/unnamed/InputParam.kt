/*
 * Describes a titled text setting with an optional dependency rule and a validator.
 */
package unnamed

data class InputParam(
    val key: SettingKey,
    val title: String,
    val dependencyRule: DependencyRule? = null,
    val input: String,
    val validator: SettingFormatter = DefaultFormatters.emptyState,
) : SettingEntry
