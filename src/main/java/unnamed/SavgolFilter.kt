package unnamed

/**
 * Savitzky-Golay smoothing of latent rows (polynomial order 3, each latent column on its own). Rows
 * with a full window around them take the centred fit; the first and last half window take the
 * fit of the first or last full window evaluated at their place (scipy's "interp" edges), so a
 * cubic passes unchanged.
 */
object SavgolFilter {
    private const val ORDER = 3

    @JvmStatic
    fun smooth(rows: Int, dim: Int, window: Int, data: FloatArray): FloatArray {
        require(window % 2 == 1 && window > ORDER) { "savgol window must be odd and > polyorder (window=$window, polyorder=$ORDER)" }
        require(rows >= window) { "savgol needs at least $window rows, got $rows" }
        val out = FloatArray(rows * dim)
        val half = window / 2
        val weightsAt = HashMap<Int, DoubleArray>()
        for (row in 0 until rows) {
            // The window used: centred where it fits, else the first or last full window.
            val start = (row - half).coerceIn(0, rows - window)
            val weights = weightsAt.getOrPut(row - start) { fitWeights(window, row - start) }
            for (k in 0 until dim) {
                var sum = 0.0
                for (j in 0 until window) {
                    sum += weights[j] * data[(start + j) * dim + k]
                }
                out[row * dim + k] = sum.toFloat()
            }
        }
        return out
    }

    /** Weights that evaluate, at position [at] of a [window]-row block, the least-squares cubic through the block. */
    private fun fitWeights(window: Int, at: Int): DoubleArray {
        val n = ORDER + 1
        // Normal matrix A^T A of the Vandermonde rows (1, x, x^2, x^3), x centred on the block.
        val centre = (window - 1) / 2.0
        val ata = Array(n) { DoubleArray(n) }
        for (j in 0 until window) {
            val x = j - centre
            for (a in 0 until n) for (b in 0 until n) ata[a][b] += Math.pow(x, (a + b).toDouble())
        }
        // Solve ata * c = p(at), then weight_j = p(x_j) . c.
        val target = DoubleArray(n) { Math.pow(at - centre, it.toDouble()) }
        val c = solve(ata, target)
        return DoubleArray(window) { j ->
            val x = j - centre
            var w = 0.0
            for (a in 0 until n) w += c[a] * Math.pow(x, a.toDouble())
            w
        }
    }

    private fun solve(m: Array<DoubleArray>, rhs: DoubleArray): DoubleArray {
        val n = rhs.size
        val a = Array(n) { m[it].copyOf() }
        val b = rhs.copyOf()
        for (col in 0 until n) {
            val pivot = (col until n).maxBy { Math.abs(a[it][col]) }
            a[col] = a[pivot].also { a[pivot] = a[col] }
            b[col] = b[pivot].also { b[pivot] = b[col] }
            for (r in col + 1 until n) {
                val f = a[r][col] / a[col][col]
                for (c in col until n) a[r][c] -= f * a[col][c]
                b[r] -= f * b[col]
            }
        }
        val x = DoubleArray(n)
        for (r in n - 1 downTo 0) {
            var s = b[r]
            for (c in r + 1 until n) s -= a[r][c] * x[c]
            x[r] = s / a[r][r]
        }
        return x
    }
}
