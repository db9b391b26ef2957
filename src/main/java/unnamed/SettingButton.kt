/*
 * A settings list entry with a title resource, a button type, an optional selected title and
 * English level, and an arrow flag.
 */
package unnamed

import com.rentavo.presentation.ui.screens.main.settings.SettingButtonType

data class SettingButton(
    val titleRes: Int,
    val type: SettingButtonType,
    val selectedTitle: String? = null,
    val currentEnglishLevel: String? = null,
    val withArrow: Boolean
) : SettingItem()
