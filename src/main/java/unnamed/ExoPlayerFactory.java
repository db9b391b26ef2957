package unnamed;

import android.content.Context;

/**
 * Creates {@link PlayerInstance}s that share one default audio setup.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ExoPlayerFactory {

    /**
     * One shared instance is passed to every player this factory creates.
     */
    public static final AudioAttributesWrapper DEFAULT_LOAD_CONTROL = new AudioAttributesWrapper(2);

    /**
     * Creates a player from a new {@link PlayerBuilder} for the given context.
     *
     * @param context                     The context.
     * @param exoExtensionRendererEnabled Passed on to the player's audio setup.
     * @return A new player instance.
     */
    public static final PlayerInstance createPlayer(Context context, boolean exoExtensionRendererEnabled) {

        context.getClass();
        PlayerBuilder playerBuilder = new PlayerBuilder(context);

        // A builder may only build one player.
        StateChecks.checkState(!playerBuilder.built);

        // Marks the builder as used, so any later build attempt on it fails the check above.
        playerBuilder.built = true;

        PlayerInstance playerInstance = new PlayerInstance(playerBuilder);
        playerInstance.setAudioAttributes(DEFAULT_LOAD_CONTROL, exoExtensionRendererEnabled);

        playerInstance.initialize();
        // The flag is only set on the holder when initialize left the player uninitialized.
        if (!playerInstance.initialized) {
            playerInstance.flagHolder.setFlag(exoExtensionRendererEnabled);
        }

        return playerInstance;
    }

}
