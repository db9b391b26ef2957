/*
 * Immutable snapshot of the avatar view: chat mode, layout type, optional renderer and placeholder
 * resource, plus video call and initialization flags.
 */
package unnamed

import com.rentavo.presentation.features.chat.ChatMode

public data class AvatarStateUi(
    val chatMode: ChatMode,
    val avatarLayoutType: DisplayMode,
    val renderer: AvatarState?,
    val isVideoCallActive: Boolean,
    val isVideoCallFeatureEnabled: Boolean,
    val placeholderRes: Int?,
    val isInitialized: Boolean,
)
