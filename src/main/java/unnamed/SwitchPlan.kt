package unnamed

/**
 * How a switch into a clip goes: a bridge of [bridgeRows] fresh rows that lands on the clip's first
 * [suffixRows] rows, after which the clip plays on from [startFrame].
 */
class SwitchPlan(val startFrame: Int, val bridgeRows: Int, val suffixRows: Int)
