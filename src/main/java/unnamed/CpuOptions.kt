/*
 * Holds an optional CPU thread count, and compares, hashes and prints instances by that count
 * alone.
 */
package unnamed

/**
 * CPU accelerator options; only the thread count is set.
 */
class CpuOptions(val numThreads: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is CpuOptions) return false
            if (numThreads != other.numThreads) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = numThreads ?: 0
        // A null count hashes as 0, and 4 gives 961 * 4 = 3844.
        result = 961 * result
        return result
    }

    override fun toString(): String {
        return "CpuOptions(numThreads=$numThreads, xnnPackFlags=${null}, xnnPackWeightCachePath=${null})"
    }
}
