package unnamed

import com.rentavo.avatar.integration.core.impl.selection.InterruptionAction
import com.rentavo.avatar.integration.core.impl.selection.InterruptionKind
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/** The time source of the avatar's fallback bookkeeping. */
fun interface Clock {
    fun nowMs(): Long
}

/** Makes the ids of ML prepare windows: positive numbers, as text. */
class Preconditions2 : () -> String {
    override fun invoke(): String = kotlin.random.Random.nextInt(1, Int.MAX_VALUE).toString()
}

/** An exit of this app's process as the platform recorded it. */
class ExitRecord(
    val summary: String?,
    val reason: Int,
    val status: Int,
    val importance: Int,
    val timestampMs: Long,
)

/** What looking up a process's recorded exit gave. */
sealed interface ProcessLookup {
    class Found(val record: ExitRecord) : ProcessLookup
    object Missing : ProcessLookup
    /** The platform keeps no exit records (before API 30). */
    object Unsupported : ProcessLookup
}

/** How an interrupted prepare was classified, with what analytics report of its exit. */
class ExitClassification(
    val kind: InterruptionKind,
    val reason: String,
    val status: String,
    val importance: String,
    val timestampMs: Long?,
)

/** What the fallback store made of an interruption. */
class InterruptionResult(
    val action: InterruptionAction,
    val consecutiveCount: Int,
    val wasMigrated: Boolean,
)

/** What the store held when a prepare came through: the interruptions before it and whether a legacy fallback was migrated. */
class ReadyRecord(val previousInterruptions: Int, val wasMigrated: Boolean)

/** The sticky fallback: the model set it was recorded for and why. */
class FallbackRecord(val modelSetId: String, val reason: String)

object FallbackWindow {
    /** How long a temporary fallback lasts; a deadline further ahead than this is not honoured. */
    val DURATION: Duration = 24.hours

    /** Unexplained interruptions in a row that start a temporary fallback. */
    const val STICKY_AFTER = 2
}

/** The fallback store's rule for one interruption, given the count of earlier ones. */
fun decideInterruption(kind: InterruptionKind, previousCount: Int, nowMs: Long): Outcome = when (kind) {
    InterruptionKind.CrashConfirmed -> Outcome(previousCount + 1, InterruptionAction.CrashConfirmed, null)
    InterruptionKind.NotCrash -> Outcome(previousCount, InterruptionAction.NotCrash, null)
    InterruptionKind.Unknown -> {
        val count = previousCount + 1
        if (count >= FallbackWindow.STICKY_AFTER) {
            Outcome(count, InterruptionAction.Sticky, nowMs + FallbackWindow.DURATION.inWholeMilliseconds)
        } else {
            Outcome(count, InterruptionAction.Retryable, null)
        }
    }
}
