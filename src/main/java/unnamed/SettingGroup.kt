/*
 * A settings item that groups a list of setting buttons together.
 */
package unnamed

data class SettingGroup(val buttons: List<SettingButton>) : SettingItem()
