package unnamed;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Creates {@link ExoPlayer}s that share one default audio setup.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ExoPlayerFactory {

    /**
     * One shared instance is passed to every player this factory creates.
     */
    public static final AudioAttributes DEFAULT_LOAD_CONTROL = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build();

    /**
     * Creates a player from a new {@link ExoPlayer.Builder} for the given context.
     *
     * @param context                     The context.
     * @param exoExtensionRendererEnabled Passed on to the player's audio setup.
     * @return A new player instance.
     */
    public static final ExoPlayer createPlayer(Context context, boolean exoExtensionRendererEnabled) {

        context.getClass();
        // A builder may only build one player (ExoPlayer.Builder checks it).
        ExoPlayer playerInstance = new ExoPlayer.Builder(context).build();
        playerInstance.setAudioAttributes(DEFAULT_LOAD_CONTROL, exoExtensionRendererEnabled);

        playerInstance.setHandleAudioBecomingNoisy(exoExtensionRendererEnabled);

        return playerInstance;
    }

}
