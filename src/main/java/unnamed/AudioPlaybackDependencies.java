/*
 * Immutable bundle of four playback collaborators: a javax.inject Provider, a smooth-transition
 * use case, a PlaybackSessionManager and a ChatConfig. All four are handed over together through
 * one constructor. The fields are public and final, so readers take them directly, and no argument
 * is checked for null.
 */
package unnamed;

import com.rentavo.domain.usecase.SmoothTransitionUseCase;
import com.rentavo.media.playback.impl.PlaybackSessionManager;

public final class AudioPlaybackDependencies {
    public final javax.inject.Provider visemesSynchronizerProvider;
    public final SmoothTransitionUseCase useCase;
    public final PlaybackSessionManager playbackController;
    public final ChatConfig audioSession;

    public AudioPlaybackDependencies(javax.inject.Provider visemesSynchronizerProvider, SmoothTransitionUseCase useCase, PlaybackSessionManager playbackController, ChatConfig audioSession) {
        this.visemesSynchronizerProvider = visemesSynchronizerProvider;
        this.useCase = useCase;
        this.playbackController = playbackController;
        this.audioSession = audioSession;
    }

}
