package unnamed

/** Rows [start] until [end] of a latent stream, [data] holding just those rows. */
class LatentSlice(val data: FloatArray, val start: Int, val end: Int)
