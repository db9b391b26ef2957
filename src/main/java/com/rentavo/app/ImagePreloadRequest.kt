package com.rentavo.app

import coil.imageLoader
import coil.request.ImageRequest

class ImagePreloadRequest(
    private val owner: ImagePreloader,
    private val url: String,
    private val animate: Boolean,
    private val duration: Long?
) {
    suspend fun run(): Any {
        val app = owner.app
        // Hardware bitmaps are allowed only when animate is true. A null duration skips the
        // animation.
        val request = ImageRequest.Builder(app.applicationContext).data(url).allowHardware(animate).apply {
            duration?.let {
                applyAnimation(url, it, animate)
            }
        }.build()
        return app.imageLoader.execute(request)
    }
}

// Crossfades over [durationMillis] from the image the memory cache already holds for [url]; without
// animate the image is shown at once.
private fun ImageRequest.Builder.applyAnimation(url: String, durationMillis: Long, animate: Boolean) =
    placeholderMemoryCacheKey(url).crossfade(if (animate) durationMillis.toInt() else 0)
