package unnamed

import com.rentavo.media.playback.impl.StickerConfig

/**
 * ByteSource variant that carries its StickerConfig directly as media.
 */
data class Preloaded(
    val media: StickerConfig,
) : ByteSource
