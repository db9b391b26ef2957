/*
 * Carries one playback request for a SpeechAudioPlayer and runs it, either priming through the
 * player's audio session or playing directly, depending on the variant byte. The generation
 * captured at creation is compared with the player's current generation, so a request that a newer
 * one has replaced does nothing.
 */
package unnamed;

import com.rentavo.avatar.ml.core.api.SpeechAudioUsage;

public final class AudioPrimingTask implements Runnable {
    public final PlaybackCompletion callback;
    public final byte[] completion;
    public final SpeechAudioPlayer generation;
    public final PlaybackCallback jobOrNull;
    public final SpeechAudioUsage kind;
    public final byte variant;
    public final int watchdog;

    public AudioPrimingTask(int i, SpeechAudioPlayer speechAudioPlayer, byte[] bArr, SpeechAudioUsage speechAudioUsage, PlaybackCallback playbackCallback, PlaybackCompletion playbackCompletion, byte b) {
        this.variant = b;
        this.watchdog = i;
        this.generation = speechAudioPlayer;
        this.completion = bArr;
        this.kind = speechAudioUsage;
        this.jobOrNull = playbackCallback;
        this.callback = playbackCompletion;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.variant;
        byte[] bArr = this.completion;
        SpeechAudioPlayer speechAudioPlayer = this.generation;
        int i = this.watchdog;
        SpeechAudioUsage speechAudioUsage = this.kind;
        PlaybackCallback playbackCallback = this.jobOrNull;
        PlaybackCompletion playbackCompletion = this.callback;
        // Variant 0 decodes the bytes to PCM, starts a session playback and queues a
        // DeferredPlayback on it. Any other variant plays the raw bytes straight away.
        switch (b) {
            case 0:
                if (i != speechAudioPlayer.generation) {
                    return;
                }
                PcmSamples decode = ((PcmDecoder) speechAudioPlayer.pcmDecoder).decode(bArr);
                PcmBuffer buffer = decode != null ? decode.buffer : null;
                // The generation is checked a second time after decoding, since a newer request
                // may have arrived while decode ran.
                if (i != speechAudioPlayer.generation) {
                    return;
                }
                UtteranceSession startPlayback = buffer != null ? speechAudioPlayer.audioSession.startPlayback(buffer, speechAudioUsage, playbackCallback) : null;
                if (startPlayback != null) {
                    Logger.INSTANCE.log("av-sync: primed track usage=%s", speechAudioUsage);
                }
                // This falls back to playAudio when decoding gave no buffer, startPlayback
                // returned null, or enqueue returned false. Only a successful enqueue skips the
                // direct call.
                if (startPlayback != null ? !startPlayback.enqueue(new DeferredPlayback(speechAudioPlayer, playbackCompletion, i, bArr, speechAudioUsage, playbackCallback)) : true) {
                    speechAudioPlayer.playAudio(bArr, speechAudioUsage, playbackCallback, playbackCompletion);
                    return;
                }
                return;
            default:
                if (i != speechAudioPlayer.generation) {
                    return;
                }
                speechAudioPlayer.playAudio(bArr, speechAudioUsage, playbackCallback, playbackCompletion);
                return;
        }
    }
}
