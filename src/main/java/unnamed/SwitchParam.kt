/*
 * A titled on/off setting keyed by a ParamKey, shown as a SwitchItem.
 */
package unnamed

data class SwitchParam(
    val key: ParamKey,
    val title: String,
    val isEnabled: Boolean
) : SwitchItem
