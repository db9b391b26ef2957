package unnamed

/** A clip of the avatar's idle or playback loop as latent rows: [frameCount] rows of the model's latent size. */
class Clip(val latents: FloatArray, val frameCount: Int)
