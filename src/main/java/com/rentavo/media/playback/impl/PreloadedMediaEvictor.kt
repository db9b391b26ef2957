/*
 * Drops an expired preloaded item from the preloader's cache, which is keyed by source.
 */
package com.rentavo.media.playback.impl

internal class PreloadedMediaEvictor(private val preloader: MediaPreloader) : (PreloadedMedia) -> Unit {
    override fun invoke(expired: PreloadedMedia) {
        val cache = preloader.preloadedMedia
        // The identity check keeps any newer entry already stored under the same source.
        if (cache[expired.source] === expired) cache.remove(expired.source)
    }
}
