/*
 * Result holding a new count, an interruption action and an optional time limit.
 */
package unnamed

import com.rentavo.avatar.integration.core.impl.selection.InterruptionAction

data class Outcome(
    val newCount: Int,
    val action: InterruptionAction,
    val temporaryUntilMs: Long?
)
