package unnamed

/** A switch into clip [targetClip], through a precomputed bridge of [transition]. */
class SwitchRequest(val targetClip: Int, val transition: String?)
