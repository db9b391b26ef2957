/*
 * Filters or transforms each upstream value before passing it to downstream; operatorId, fixed at
 * construction, picks one branch in emit, so each instance applies a single rule, and a value of
 * the wrong type for that branch throws from its cast.
 */
package unnamed

import com.rentavo.domain.StreakConfigurationVariant
import com.rentavo.media.playback.isEnded
import com.rentavo.presentation.common.usecase.LessonFeedbackUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

// Applies one of several flow operators (filter/map) chosen by operatorId before forwarding downstream.
class FlowOperatorCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val operatorId: Byte,
) : FlowCollector<Any?> {

    /**
     * Fixes operatorId at 13, the branch that turns a list of strings into a normalized set.
     */
    constructor(downstream: FlowCollector<Any?>, useCase: LessonFeedbackUseCase) : this(downstream, 13.toByte())

    override suspend fun emit(value: Any?) {
        when (operatorId) {
            0.toByte() -> if (value as Boolean) downstream.emit(value)
            1.toByte() -> if (value as Boolean) downstream.emit(value)
            2.toByte() -> {
                val progress = value as PlaybackProgress
                downstream.emit(progress.position.inWholeMilliseconds)
            }
            3.toByte() -> downstream.emit((value as PlaybackEvent).isEnded())
            4.toByte() -> downstream.emit((value as UserConfiguration?)?.ssoValidationInterval ?: Duration.ZERO)
            5.toByte() -> if (value as Boolean) downstream.emit(value)
            // A null configuration falls back to the default streak variant, and the variant maps
            // to false for IconOnly and true for TextAndIcon.
            6.toByte() -> when ((value as UserConfiguration?)?.streakConfiguration ?: UserConfiguration.Default.streakConfiguration) {
                StreakConfigurationVariant.IconOnly -> downstream.emit(false)
                StreakConfigurationVariant.TextAndIcon -> downstream.emit(true)
            }
            7.toByte() -> if (value is FailedResult) downstream.emit(value)
            8.toByte() -> {
                val tokens = value as Pair<String, String>
                // Both tokens must be non-blank, so ("abc", " ") is dropped.
                if (tokens.first.isNotBlank() && tokens.second.isNotBlank()) {
                    downstream.emit(value)
                }
            }
            9.toByte() -> downstream.emit(String(value as ByteArray, Charsets.UTF_8))
            // A failed Result rethrows its exception here, and a null success value returns
            // without emitting.
            10.toByte() -> downstream.emit((value as Result<*>).getOrThrow() ?: return)
            11.toByte() -> downstream.emit((value as SyncState).isSynchronized)
            12.toByte() -> downstream.emit((value as BitmapEntry?)?.bitmap)
            // Trimming and lowercasing merge duplicates, so [" Foo", "foo "] becomes {"foo"}.
            13.toByte() -> downstream.emit((value as List<String>).mapTo(mutableSetOf()) { it.trim().lowercase() })
            14.toByte() -> downstream.emit((value as BitmapEntry?)?.bitmap)
            else -> if (value is VisemeEvent) downstream.emit(value)
        }
    }
}
