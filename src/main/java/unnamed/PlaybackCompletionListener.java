/*
 * On MediaPlayer completion, reports the utterance as Played to the callback and then calls
 * release(false) on the audio player. The callback therefore always runs before the player is
 * released.
 */
package unnamed;

import android.media.MediaPlayer;

import com.rentavo.avatar.ml.core.impl.audio.UtteranceEnd;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final UtteranceEndCallback onUtteranceEnd;
    public final SpeechAudioPlayer audioController;

    public PlaybackCompletionListener(UtteranceEndCallback callback, SpeechAudioPlayer controller) {
        this.onUtteranceEnd = callback;
        this.audioController = controller;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        UtteranceEnd endEnum = UtteranceEnd.Played;
        this.onUtteranceEnd.invoke(endEnum);
        this.audioController.release(false);
    }
}
