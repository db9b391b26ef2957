package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Decoded frames of the clips, by clip id: frames come in chunk by chunk as the prefetcher decodes
 * them, and a clip is cached once all its frames are in, after which its frames loop. A clip
 * registered with a start frame is served from there (the bridge into it showed the frames before).
 */
class FrameCache {
    private class Entry {
        val frames = ArrayList<LatentChunk>()
        @Volatile var complete = false
        @Volatile var startFrame = 0
        @Volatile var fastForward = false
    }

    private val entries = ConcurrentHashMap<Int, Entry>()

    private fun entry(clipId: Int) = entries.getOrPut(clipId) { Entry() }

    fun isCached(clipId: Int): Boolean = entries[clipId]?.complete == true

    /** Clip [clipId] is entered at [startFrame]; [isFastForward] marks an entry that skips ahead in it. */
    fun register(clipId: Int, startFrame: Int, isFastForward: Boolean) {
        val entry = entry(clipId)
        entry.startFrame = startFrame
        entry.fastForward = isFastForward
    }

    fun append(clipId: Int, frames: List<LatentChunk>) {
        val entry = entry(clipId)
        synchronized(entry) { entry.frames.addAll(frames) }
    }

    fun complete(clipId: Int) {
        entry(clipId).complete = true
    }

    /** The frame [offset] frames after the clip's start frame, wrapping once the clip is cached; null while it is not decoded yet. */
    fun getFrame(clipId: Int, offset: Int): LatentChunk? {
        val entry = entries[clipId] ?: return null
        synchronized(entry) {
            val frames = entry.frames
            if (frames.isEmpty()) return null
            val index = entry.startFrame + offset
            return if (entry.complete) frames[Math.floorMod(index, frames.size)] else frames.getOrNull(index)
        }
    }

    fun clear() {
        entries.clear()
    }
}
