package unnamed

import java.util.Random

/** Standard normal noise for diffusion, reproducible when a [seed] is given. */
class NoiseSource(seed: Long?) {
    private val random = if (seed != null) Random(seed) else Random()

    fun sample(count: Int): FloatArray = FloatArray(count) { random.nextGaussian().toFloat() }
}
