package unnamed

import kotlin.math.sqrt

object AudioLevels {
    /**
     * The volume of the first [count] bytes of 16-bit little-endian samples, 0 to 100: their RMS
     * amplitude as a percentage of full scale.
     */
    @JvmStatic
    fun computeLevel(bytes: ByteArray, count: Int): Int {
        val samples = count / 2
        if (samples == 0) return 0
        var sum = 0.0
        for (i in 0 until samples) {
            val sample = (bytes[2 * i].toInt() and 0xFF) or (bytes[2 * i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        return (sqrt(sum / samples) * 100 / Short.MAX_VALUE).toInt().coerceAtMost(100)
    }
}
