package unnamed

import com.rentavo.avatar.integration.core.impl.SonicSpeechStretcher
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.media.playback.impl.PlaybackSessionManager
import javax.inject.Provider

/**
 * What an ML avatar session is built from: the engine, the cached clips, the audio decoder, the
 * speech stretcher, the host playback it fails over to and the dispatchers.
 */
internal class MlSessionDependencies(
    val engine: Provider<AvatarEngineDeps>,
    val clipUseCase: CachedAudioUseCase,
    val decoder: Provider<AudioDecoder>,
    val stretcher: SonicSpeechStretcher,
    val playback: PlaybackSessionManager,
    val dispatchers: ChatConfig,
)
