package unnamed

/** One entry of the settings screen: the profile button on top, a group of rows, or a row. */
abstract class SettingItem

/** A settings entry shown as one button. */
abstract class ButtonBase : SettingItem()
