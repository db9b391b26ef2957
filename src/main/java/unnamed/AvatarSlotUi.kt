package unnamed

/**
 * UI state for the avatar slot: the [renderer], if one is attached, and the
 * [placeholderRes] image resource together with whether it has been resolved.
 */
data class AvatarSlotUi(
	val renderer: AvatarState? = null,
	val placeholderRes: Int? = null,
	val placeholderResolved: Boolean = false,
)
