package unnamed

import kotlin.math.ceil

/**
 * Resamples timed visemes to one per displayed frame at 24 frames a second. At playback speed s,
 * one frame covers s / 24 seconds of the audio's timeline.
 */
class VisemeFrameConverter {
    fun convert(playbackSpeed: Float, shapes: List<Viseme>): List<Viseme> {
        if (shapes.isEmpty()) return emptyList()
        val frameSec = playbackSpeed / FRAMES_PER_SECOND
        val count = ceil(shapes.maxOf { it.endTimeSec } / frameSec).toInt()
        val sorted = shapes.sortedBy { it.startTimeSec }
        var current = 0
        return List(count) { k ->
            val t = k * frameSec
            // A frame takes the first viseme that has not ended by its time, so a gap shows the
            // viseme that follows it.
            while (current < sorted.lastIndex && sorted[current].endTimeSec <= t) current++
            Viseme(t, t + frameSec, sorted[current].type)
        }
    }

    private companion object {
        const val FRAMES_PER_SECOND = 24f
    }
}
