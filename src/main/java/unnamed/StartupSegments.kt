package unnamed

/**
 * How many chunks of a speech window to render before playback starts so it never runs dry: each
 * chunk takes [segmentMs] to render and [chunkMs] to play, the window has [rows] rows in chunks of
 * [chunk]. Chunk j is due when playback reaches it and ready once j + 1 chunks are rendered, so with
 * k buffered: (j + 1) * segmentMs <= k * segmentMs + j * chunkMs for every j; at least one, at most
 * [maxSegments] and the window's chunks.
 */
fun calculateSpanCount(segmentMs: Double, chunkMs: Double, rows: Int, chunk: Int, maxSegments: Int): Int {
    val chunks = maxOf(1, (rows + chunk - 1) / chunk)
    val needed = if (segmentMs <= chunkMs) {
        1
    } else {
        Math.ceil(chunks - (chunks - 1) * chunkMs / segmentMs).toInt()
    }
    return needed.coerceIn(1, maxOf(1, minOf(chunks, maxSegments)))
}
