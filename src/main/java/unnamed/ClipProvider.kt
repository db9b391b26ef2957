package unnamed

/** The clip played under an index (idle loops, playback modes). */
fun interface ClipProvider {
    fun invoke(index: Int): Clip
}
