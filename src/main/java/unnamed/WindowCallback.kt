package unnamed

/** Gets each generated window: frames [start] until [end], with their latents, audio and mode rows. */
fun interface WindowCallback {
    fun invoke(start: Int, end: Int, latents: FloatArray, audioEmb: FloatArray, modeCond: FloatArray)
}
