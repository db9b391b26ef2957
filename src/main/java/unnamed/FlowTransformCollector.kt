/*
 * Applies one of many per-value transformations to a flow and forwards the result to a wrapped
 * collector, so one class serves many map, filter and mapNotNull steps. Each emit switches on the
 * kind byte, casts the value to the type that branch expects, and then emits a derived value,
 * emits the value unchanged, or drops it. Both fields are set at construction, so every emit on
 * one instance takes the same branch.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.R
import com.rentavo.domain.entities.enums.PaywallVideoVariant
import com.rentavo.presentation.SubscriptionState
import io.livekit.android.room.track.Track
import kotlinx.coroutines.flow.FlowCollector

// Shared collector for many map/filter flow steps: `kind` selects which
// transformation is applied to each value before it is passed on to `downstream`.
class FlowTransformCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * A non-null value of the wrong type for the kind throws ClassCastException at the cast.
     * Branches that emit nothing act as filters.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Only FailedResult values pass, unchanged. Anything else is dropped.
            0 -> { if (value is FailedResult<*>) downstream.emit(value) }
            1 -> (value as OnboardingInfoEntity).picture?.imageUrl?.let { downstream.emit(it) }
            // A null config becomes AudioRecordingConfig.Default, so downstream never sees null
            // from this branch.
            2 -> downstream.emit(
                (value as AudioRecordingConfig?
                    ?: AudioRecordingConfig.Default),
            )
            // Passes the state on only when it is complete and has a user.
            3 -> (value as OnboardingAgeFlowState).let {
                if (it.isComplete && it.user != null) downstream.emit(it)
            }
            // The cast still runs, so a wrong type fails even though only Unit is emitted.
            4 -> { value as OnboardingAgeFlowState; downstream.emit(Unit) }
            // Emits true for a selected avatar and false for null.
            5 -> { val it = (value as SelectedAvatar?); downstream.emit((it != null)) }
            6 -> (value as UserFlowProgress).let {
                if (it.isUpdatingFinished && it.isAnimationFinished) downstream.emit(it)
            }
            // Free opens the middle paywall with the onboarding context, both premium states go to
            // the main host, and any other state throws.
            7 -> {
                val state = (value as UserFlowProgress).subscriptionState
                val args = when (state) {
                    SubscriptionState.Free -> OnboardingCraftingToMiddlePaywallArgs(OpeningContext.onboarding)
                    is SubscriptionState.Premium,
                    SubscriptionState.PremiumForFree -> NavigateToDestination(R.id.toMainHostFragment)
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(args)
            }
            8 -> { value as UserFlowDestination; downstream.emit(Unit) }
            // Emits true at three or more entries, so set sizes 2 and 3 give false and true.
            9 -> { val it = (value as Set<*>); downstream.emit((it.size >= 3)) }
            // True only while the animation is unfinished and the second element is non-null.
            10 -> { val (isAnimationFinished: Boolean, transitionReady: io.livekit.android.room.track.d?) = (value as Pair<Boolean, io.livekit.android.room.track.d?>); downstream.emit((!isAnimationFinished && transitionReady != null)) }
            // Keys are kept, and an empty map is emitted when no track matches.
            11 -> downstream.emit((value as Map<*, ParticipantTrack>).filterValues { it.kind == Track.Kind.AUDIO })
            12 -> downstream.emit((value as Map<*, ParticipantTrack>).filterValues { it.kind == Track.Kind.VIDEO })
            // With no microphone track, a pair of two nulls is emitted instead of nothing, so
            // downstream always gets a value. Kinds 14 and 15 work the same way for camera and
            // screen share.
            13 -> downstream.emit((value as List<Pair<ParticipantTrack, Any?>>).firstOrNull { it.first.source == Track.Source.MICROPHONE } ?: Pair(null, null))
            14 -> downstream.emit((value as List<Pair<ParticipantTrack, Any?>>).firstOrNull { it.first.source == Track.Source.CAMERA } ?: Pair(null, null))
            15 -> downstream.emit((value as List<Pair<ParticipantTrack, Any?>>).firstOrNull { it.first.source == Track.Source.SCREEN_SHARE } ?: Pair(null, null))
            // getOrThrow rethrows a failure's exception inside emit. A null success is dropped.
            16 -> (value as Result<Any?>).getOrThrow()?.let { downstream.emit(it) }
            // The discount end wins. The accepted-offer end is used only when the discount end is
            // null, and null is emitted if both are null.
            17 -> { val it = (value as PaywallDiscountLocalState); downstream.emit((it.discountWindowEndsAtEpochMillis ?: it.acceptedOfferWindowEndsAtEpochMillis)) }
            18 -> downstream.emit((value as BitmapEntry?)?.bitmap)
            19 -> downstream.emit((value as AudioRecordingConfig).paywallCTAFooter)
            20 -> downstream.emit((value as AudioRecordingConfig).contextualPaywallsEnabled)
            21 -> downstream.emit((value as AudioRecordingConfig).paywallVideoVariant)
            22 -> {
                val s = value as PaywallUiState
                // Video resource shown at the top of the paywall, chosen by the image type's position
                val resId: Int? = when (s.topImageType.ordinal) {
                    // Position 0 has a video only for the SMILING_RENTAVO variant. Positions 1 and 2
                    // never have one.
                    0 -> if (s.paywallVideoVariant == PaywallVideoVariant.SMILING_RENTAVO) R.raw.smiling_rentavo else null
                    1, 2 -> null
                    // Positions 3 and 4 always have a video. Any position past 4 throws.
                    3 -> R.raw.rp_vid
                    4 -> R.raw.rnt_vid
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(resId)
            }
            // Unlike kind 16, a failure is dropped through getOrNull, as is a null success.
            23 -> (value as Result<Any?>).getOrNull()?.let { downstream.emit(it) }
            // true maps to 0.8f and false to 1f.
            24 -> (value as Boolean).let { if (it) 0.8f else 1f }.let { downstream.emit(it) }
            25 -> (value as OnboardingInfoEntity).nativeLanguage.let { downstream.emit(it) }
            26 -> "${(value as LanguageCode).code}".let { downstream.emit(it) }
            27 -> (value as OnboardingInfoEntity).picture?.imageUrl?.let { downstream.emit(it) }
            // Kind 28 repeats kind 25. Every kind from 29 upward, and any negative kind, falls to
            // the last branch, which repeats kind 26.
            28 -> (value as OnboardingInfoEntity).nativeLanguage.let { downstream.emit(it) }
            else -> "${(value as LanguageCode).code}".let { downstream.emit(it) }
        }
    }
}
