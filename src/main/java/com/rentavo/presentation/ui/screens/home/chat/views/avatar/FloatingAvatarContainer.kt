package com.rentavo.presentation.ui.screens.home.chat.views.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import avatarconfig.FloatingAvatarConfig
import com.rentavo.app.R
import com.rentavo.presentation.features.chat.ChatMode
import unnamed.AvatarStateUi

/**
 * The chat's content with the avatar over it: full screen in the full-screen mode, in a small window
 * at the bottom end (moved by the config's offsets) in the floating mode, not at all otherwise; a tap
 * on the floating window (labelled Avatar) calls [onAvatarTapped]. [overlay] is drawn on top of both.
 */
@Composable
fun FloatingAvatarContainer(
    avatarState: State<AvatarStateUi>,
    config: FloatingAvatarConfig,
    onAvatarTapped: () -> Unit,
    content: @Composable () -> Unit,
    overlay: @Composable () -> Unit,
) {
    val avatar = avatarState.value
    val avatarLabel = stringResource(R.string.chat_avatar)
    Box(Modifier.fillMaxSize()) {
        content()
        when (avatar.chatMode) {
            ChatMode.FULL_SCREEN_AVATAR_MODE -> AvatarView(avatar, Modifier.fillMaxSize())
            ChatMode.FLOATING_AVATAR_MODE -> AvatarView(
                avatar,
                Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = -config.boundsProviders.offsetX(), y = -config.boundsProviders.offsetY())
                    .padding(16.dp)
                    .size(config.dimensions.width.dp, config.dimensions.height.dp)
                    .semantics { contentDescription = avatarLabel }
                    .clickable(onClick = onAvatarTapped),
            )
            else -> Unit
        }
        overlay()
    }
}

/** The avatar's renderer, or its placeholder while none is mounted. */
@Composable
fun AvatarView(avatar: AvatarStateUi, modifier: Modifier) {
    val placeholder = avatar.placeholderRes ?: R.drawable.avatar_ml_idle_placeholder
    val renderer = avatar.renderer
    if (renderer != null) {
        renderer.render(placeholder, modifier)
    } else {
        Image(painterResource(placeholder), contentDescription = null, modifier = modifier)
    }
}
