/*
 * FlowMapper2 serves as one collector for many different flows: the byte mode fixed at
 * construction picks one branch, and that branch casts each incoming value to the type it expects.
 * The branch then either emits a field or a derived value to downstream, or drops the value. Modes
 * 2 through 10 read one key from a MapSnapshotSource. Modes 12, 15, 22, 23 and 27 only filter and
 * pass the value through unchanged. A value of the wrong type for the mode throws
 * ClassCastException from the cast.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import com.rentavo.data.manager.AppDataStore
import com.rentavo.media.playback.isEnded
import com.rentavo.presentation.features.chat.ChatMode
import kotlinx.coroutines.flow.FlowCollector

/** Maps or filters each value according to [mode] and forwards the result to [downstream]. */
public class FlowMapper2(
    public val downstream: FlowCollector<Any?>,
    public val mode: Byte,
) : FlowCollector<Any?> {

    /**
     * The mode is checked again for every value. Because downstream.emit suspends, a slow
     * downstream collector also suspends the upstream caller.
     */
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> downstream.emit((value as OnboardingInfoEntity).nativeLanguage)
            1 -> {
                val v = (value as LanguageCode).code
                // The string template turns the code into a String whatever its declared type is.
                downstream.emit("$v")
            }

            2 -> {
                val cv = value as MapSnapshotSource
                // Modes 2 through 10 follow the same pattern: the raw result of decode for the key
                // is emitted with no conversion.
                val v = cv.decode(AppDataStore.chatLiveCaptionsEnabledKey)
                downstream.emit(v)
            }

            3 -> {
                val cv = value as MapSnapshotSource
                val v = cv.decode(AppDataStore.handsFreeModeEnabledKey)
                downstream.emit(v)
            }

            4 -> {
                val cv = value as MapSnapshotSource
                val v = cv.decode(AppDataStore.handsFreePopupShownKey)
                downstream.emit(v)
            }

            5 -> {
                val cv = value as MapSnapshotSource
                val v = cv.decode(AppDataStore.localeKey)
                // A null decoded locale becomes "en". A stored value that is not a String makes
                // this cast throw.
                downstream.emit((v as String?) ?: "en")
            }

            6 -> {
                val cv = value as MapSnapshotSource
                val v = cv.decode(AppDataStore.useClosestSyncKey)
                downstream.emit(v)
            }

            7 -> {
                val cv = value as MapSnapshotSource
                val v = cv.decode(AppDataStore.userEmailKey)
                downstream.emit(v)
            }

            8 -> {
                val cv = value as MapSnapshotSource
                val v = cv.decode(AppDataStore.userNameKey)
                downstream.emit(v)
            }

            9 -> {
                val cv = value as MapSnapshotSource
                val v = cv.decode(AppDataStore.visemesCacheCapacityKey)
                downstream.emit(v)
            }

            10 -> {
                val cv = value as MapSnapshotSource
                val v = cv.decode(AppDataStore.visemesCacheCapacityOverrideKey)
                downstream.emit(v)
            }

            11 -> {
                val sp = value as Size
                // An unspecified size maps to ZERO; sizes below half a pixel are dropped.
                val out = if (sp == Size.Unspecified) {
                    Size2.ZERO
                } else if (sp.width >= 0.5f && sp.height >= 0.5f) {
                    val width = sp.width
                    val height = sp.height
                    Size2(
                        if (width.isFinite()) PixelDimension(Rounding.roundToInt(width)) else Dimensions.undefined,
                        if (height.isFinite()) PixelDimension(Rounding.roundToInt(height)) else Dimensions.undefined,
                    )
                } else {
                    null
                }
                // A null here means the size was dropped, so nothing is emitted.
                if (out != null) downstream.emit(out)
            }

            12 -> {
                // Values that are not SignedIn are skipped silently instead of throwing.
                if (value is SignedIn) downstream.emit(value)
            }

            13 -> {
                downstream.emit((value as SignedIn).userId)
            }

            14 -> {
                val state = value as AuthState
                // AuthLoading and SignedOut both map to null, so downstream cannot tell them
                // apart. Any other state is reported through ErrorReporter.unreachable and then
                // produces no emission.
                val id = when (state) {
                    is SignedIn -> state.userId
                    AuthLoading -> null
                    SignedOut -> null
                    else -> {
                        ErrorReporter.unreachable()
                        return
                    }
                }
                downstream.emit(id)
            }

            15 -> {
                if (value is AvatarControlEvent) downstream.emit(value)
            }

            16 -> {
                val cv = value as ChatMessageData
                downstream.emit(Triple(cv.phase, cv.mode, cv.flag))
            }

            17 -> {
                val fp = value as StreamingEvent
                // The result is true only for a Streaming event that is speaking. Every other
                // event emits false instead of being dropped.
                downstream.emit(fp is StreamingEvent.Streaming && fp.isSpeaking)
            }

            18 -> {
                val sp = value as ChatMode
                // Text mode emits a null chip. Unhandled modes are reported and emit nothing.
                val chip = when (sp) {
                    ChatMode.Text -> null
                    ChatMode.Call -> CallActiveState
                    ChatMode.AvatarCall -> AvatarCallActiveState
                    ChatMode.HandsFree -> HandsFreeActiveState
                    else -> {
                        ErrorReporter.unreachable()
                        return
                    }
                }
                downstream.emit(chip)
            }

            19 -> {
                downstream.emit((value as AvatarPlaceholderState).resourceId)
            }

            20 -> {
                downstream.emit((value as HandsFreeStateUi).mode)
            }

            21 -> {
                val picture = (value as OnboardingInfoEntity).picture
                // A value is emitted only when both picture and its imageUrl are non-null.
                picture?.imageUrl?.let { downstream.emit(it) }
            }

            22 -> {
                // Only true passes. A null or non-Boolean value throws from the cast.
                if (value as Boolean) downstream.emit(value)
            }

            23 -> {
                if (isEnded(value as PlaybackEvent)) downstream.emit(value)
            }

            24 -> {
                // A null ActivePlay emits null instead of being skipped.
                downstream.emit((value as ActivePlay?)?.slow)
            }

            25 -> {
                // The session is forwarded only for an isRentavo play. A null play or any other
                // play emits null.
                val c = value as ActivePlay?
                downstream.emit(if (c != null && c.isRentavo) c.session else null)
            }

            26 -> {
                // A null count is emitted as 0.
                downstream.emit((value as Int?) ?: 0)
            }

            27 -> {
                if (value is RestartingState) downstream.emit(value)
            }

            28 -> {
                // Unlike mode 27, this mode emits a Boolean for every value.
                downstream.emit(value as ChatViewModel is RestartingMarker)
            }

            else -> {
                // This branch takes every mode outside 0 to 28, negative bytes included. It yields
                // true only for a RestartingMarker that is not RestartFailed.
                val typed = value as ChatViewModel
                val result = typed is RestartingMarker && typed !is RestartFailed
                downstream.emit(result)
            }
        }
    }
}
