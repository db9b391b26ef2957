package unnamed

import com.rentavo.media.playback.impl.PreloadedMedia

/**
 * ByteSource variant that carries its PreloadedMedia directly as media.
 */
data class Preloaded(
    val media: PreloadedMedia,
) : ByteSource
