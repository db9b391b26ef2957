/*
 * An event carrying a list of captions and whether they come from a replay.
 */
package unnamed

data class Update(val captions: List<Caption>, val fromReplay: Boolean) :
    CaptionEvent
