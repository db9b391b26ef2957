package com.rentavo.avatar.integration.core.impl.selection

/** Which avatar plays: the ML one or the viseme frames. */
enum class AvatarKind { Ml, Visemes }

/** Why the avatar kind was chosen. */
enum class AvatarSelectionReason {
    GatePass,
    DebugOverride,
    ModelsNotReady,
    StickyFallback,
    TemporaryFallback,
    ProcessFallback,
    RolloutDisabled,
    DeviceAbi,
    DeviceRam,
}

/** The avatar kind chosen for a surface, why, and the model set it was chosen with. */
data class AvatarSelection(
    val kind: AvatarKind,
    val reason: AvatarSelectionReason,
    val modelSetId: String?,
)
