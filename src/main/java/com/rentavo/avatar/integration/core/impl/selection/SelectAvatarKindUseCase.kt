/*
 * Chooses between the ML avatar and the viseme avatar, returning the kind, a reason and the model
 * set id. The mode from the feature toggles is read first. The two debug modes override the gate,
 * while Normal and RelaxedCapabilityGate run it. The gate checks, in order, the stored fallback
 * record, a temporary fallback, the process flag, then rollout, ABI and RAM, and only then
 * requires a model set id.
 */
package com.rentavo.avatar.integration.core.impl.selection

import com.rentavo.app.avatar.AvatarModelSetProviderImpl
import com.rentavo.avatar.integration.core.api.AvatarSurface
import com.rentavo.domain.feature_toggles.IMlAvatarFeature
import unnamed.DeviceInfoProvider
import unnamed.ProcessState

class SelectAvatarKindUseCase(
    private val featureToggles: IMlAvatarFeature,
    private val recordStore: MlAvatarFallbackStoreImpl,
    private val avatarSource: AvatarModelSetProviderImpl,
    private val deviceInfo: DeviceInfoProvider,
    private val processState: ProcessState,
    private val activeAvatar: ActiveAvatarProvider,
) {

    suspend operator fun invoke(surface: AvatarSurface): AvatarSelection? {
        val modelSetId = avatarSource.current()?.value
        // Reconcile runs only when a model set id exists, and always before deciding; peek skips
        // this step.
        modelSetId?.let { activeAvatar.reconcile(it, surface) }
        return decide(modelSetId)
    }

    suspend fun peek(): AvatarSelection? = decide(avatarSource.current()?.value)

    private suspend fun decide(modelSetId: String?): AvatarSelection? = when (featureToggles.mode()) {
        // DebugEngineFailure forces visemes even when a model set id is available.
        IMlAvatarFeature.Mode.DebugEngineFailure -> AvatarSelection(AvatarKind.Visemes, AvatarSelectionReason.DebugOverride, modelSetId)
        // DebugMlSmoke picks ML whenever a model set id exists and skips every gate check; without
        // an id it falls back to visemes with ModelsNotReady.
        IMlAvatarFeature.Mode.DebugMlSmoke -> modelSetId?.let { AvatarSelection(AvatarKind.Ml, AvatarSelectionReason.DebugOverride, it) }
        ?: AvatarSelection(AvatarKind.Visemes, AvatarSelectionReason.ModelsNotReady, null)
        IMlAvatarFeature.Mode.Normal -> gate(modelSetId, skipCheck = false)
        IMlAvatarFeature.Mode.RelaxedCapabilityGate -> gate(modelSetId, skipCheck = true)
    }

    /**
     * Rejections win over a missing model set, so with no id and a blocking record the reason is
     * StickyFallback, not ModelsNotReady.
     */
    private suspend fun gate(modelSetId: String?, skipCheck: Boolean): AvatarSelection {
        deviceRejection(modelSetId, skipCheck)?.let {
            return AvatarSelection(AvatarKind.Visemes, it, modelSetId)
        }
        if (modelSetId == null) return AvatarSelection(AvatarKind.Visemes, AvatarSelectionReason.ModelsNotReady, null)
        return AvatarSelection(AvatarKind.Ml, AvatarSelectionReason.GatePass, modelSetId)
    }

    /**
     * Has no model set id, so the sticky, temporary and process checks are not applied here;
     * DebugMlSmoke never rejects.
     */
    suspend fun fetchRejection(): AvatarSelectionReason? = when (featureToggles.mode()) {
        IMlAvatarFeature.Mode.DebugEngineFailure -> AvatarSelectionReason.DebugOverride
        IMlAvatarFeature.Mode.DebugMlSmoke -> null
        IMlAvatarFeature.Mode.Normal -> capabilityRejection(skipCheck = false)
        IMlAvatarFeature.Mode.RelaxedCapabilityGate -> capabilityRejection(skipCheck = true)
    }

    suspend fun capabilityRejection(skipCheck: Boolean): AvatarSelectionReason? {
        // skipCheck bypasses only the rollout toggle; the ABI and RAM checks still apply.
        if (!skipCheck && !featureToggles.isEnabled()) return AvatarSelectionReason.RolloutDisabled
        val info = deviceInfo.info
        if (info.abiUnsupported) return AvatarSelectionReason.DeviceAbi
        // Devices with less than 4 GiB of RAM are rejected
        if (info.ramBytes() < 4_294_967_296L) return AvatarSelectionReason.DeviceRam
        return null
    }

    private suspend fun deviceRejection(modelSetId: String?, skipCheck: Boolean): AvatarSelectionReason? {
        // The first matching reason wins, so a blocking record hides any later cause.
        if (isBlockingSticky(modelSetId)) return AvatarSelectionReason.StickyFallback
        if (activeAvatar.isTemporaryFallbackActive(modelSetId)) return AvatarSelectionReason.TemporaryFallback
        if (processState.flag.get()) return AvatarSelectionReason.ProcessFallback
        return capabilityRejection(skipCheck)
    }

    // A stored fallback record blocks, unless it is a prepare crash recorded for this same model set
    private suspend fun isBlockingSticky(modelSetId: String?): Boolean {
        val record = recordStore.entry() ?: return false
        // A null model set id makes even a prepare-crash record block. For example, a record of
        // crash_during_prepare for A blocks for B or null, but not for A.
        return record.reason != "crash_during_prepare" ||
                (modelSetId == null || record.modelSetId != modelSetId)
    }
}
