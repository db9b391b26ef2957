/*
 * Chains Rive animations: when the playable named targetName stops, the view plays animationName
 * once.
 */
package unnamed

import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Loop
import app.rive.runtime.kotlin.core.PlayableInstance

class RivePlayOnStopListener(
    private val targetName: String,
    private val view: RiveAnimationView,
    private val animationName: String
) : RiveFileController.Listener {
    /**
     * Loop, pause, play and state-change events are ignored.
     */
    override fun notifyLoop(instance: PlayableInstance) {}
    override fun notifyPause(instance: PlayableInstance) {}
    override fun notifyPlay(instance: PlayableInstance) {}
    override fun notifyStateChanged(stateMachineName: String, stateName: String) {}

    override fun notifyStop(instance: PlayableInstance) {
        // Names must match exactly, and stops of any other playable do nothing. ONESHOT plays a
        // single pass without looping.
        if (instance.name == this.targetName) {
            this.view.play(this.animationName, Loop.ONESHOT)
        }
    }
}
