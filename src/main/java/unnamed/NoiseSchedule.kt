package unnamed

/** A diffusion noise schedule over [numTrainSteps] training steps, with its derived terms. */
class NoiseSchedule(
    val numTrainSteps: Int,
    val alphasCumprod: DoubleArray,
    val sqrtAlphasCumprod: DoubleArray,
    val sqrtOneMinusAlphasCumprod: DoubleArray,
    val sqrtRecipAlphasCumprod: DoubleArray,
    val sqrtRecipm1AlphasCumprod: DoubleArray,
)
