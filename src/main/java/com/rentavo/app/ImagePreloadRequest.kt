package com.rentavo.app

class ImagePreloadRequest(
    private val owner: ImagePreloaderImpl,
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
        return (app.lazyAppTasks.value as coil.a).a(request)
    }
}
