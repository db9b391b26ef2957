package unnamed

/**
 * A one-shot event carried on a flow that replays: whoever delivers it sets handled, so a
 * collector that subscribes again does not deliver it a second time.
 */
class EventWrapper<out T>(val content: T) {
    var handled: Boolean = false
}
