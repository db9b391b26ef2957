package unnamed

object RowPadding {
    /** [src] holds [rows] rows of [dim]; returns it with zero rows added up to [targetRows]. */
    @JvmStatic
    fun padRows(rows: Int, dim: Int, targetRows: Int, src: FloatArray): FloatArray {
        if (rows >= targetRows) return src
        return src.copyOf(targetRows * dim)
    }
}
