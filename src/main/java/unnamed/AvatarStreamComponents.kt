package unnamed

import com.rentavo.avatar.ml.core.impl.DecodeTimings
import com.rentavo.avatar.ml.core.impl.session.AvatarStreamSession

/**
 * What the engine factory builds: the loaded models ([engine], which the caller owns and
 * releases), the stream session over them, the stream's state and the decode timings.
 */
internal class AvatarStreamComponents(
    val engine: ModelRunnerLoader,
    val producer: AvatarStreamSession,
    val state: AvatarStreamState,
    val stats: DecodeTimings,
)
