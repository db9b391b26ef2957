package avatarconfig

import androidx.compose.ui.unit.Dp

/** Where the floating avatar stands: its offsets from the screen's right and bottom edges, then two more bounds. */
class AvatarBoundsProviders(
    val offsetX: () -> Dp,
    val offsetY: () -> Dp,
    val start: () -> Dp,
    val top: () -> Dp,
)

/** The floating avatar's size in dp. */
class AvatarDimensions(val width: Int, val height: Int)

/** The floating avatar's window: where it stands and how large it is. */
class FloatingAvatarConfig(
    val boundsProviders: AvatarBoundsProviders,
    val dimensions: AvatarDimensions = AvatarDimensions(120, 160),
)
