package unnamed

import com.rentavo.avatar.ml.core.impl.session.AvatarFrameStream

/** Where the played frames come from: a streamed speech window, or a clip entered through a bridge. */
sealed interface FrameSource

/** A speech window decoded as it is generated. */
class StreamedSource(val stream: AvatarFrameStream) : FrameSource

/** Clip [clipId]: its first [prefixFrames] frames are the bridge's, held in [buffer]; then the clip's own frames. */
class LatentSegmentRef(val clipId: Int, val buffer: FrameRing?, val prefixFrames: Int, val clip: Clip) : FrameSource
