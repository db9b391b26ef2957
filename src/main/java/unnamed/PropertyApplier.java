/*
 * Sends one part of a PlayerState to a PlayerListener, with the byte action choosing the callback.
 * Codes 0 to 8 cover loading, combined state, playback state, play-when-ready, suppression,
 * is-playing, parameters, error change and error. Any other code sends the track groups.
 */
package unnamed;

public final class PropertyApplier implements ListenerAction {
   public final byte action;
   public final PlayerState state;

   public PropertyApplier(PlayerState state, byte action) {
      this.action = action;
      this.state = state;
   }

   @Override
   public void invoke(Object target) {
      PlayerListener listener = (PlayerListener)target;
      switch (this.action) {
         case 0:
            boolean isLoading = this.state.isLoading;
            listener.getClass();
            listener.onLoadingChanged(this.state.isLoading);
            break;
         case 1:
            boolean playWhenReady = this.state.playWhenReady;
            // Passes playbackState first and playWhenReady second. Case 3, by contrast, passes
            // reason before the flag.
            listener.onStateChanged(this.state.playbackState, playWhenReady);
            break;
         case 2:
            listener.onPlaybackStateChanged(this.state.playbackState);
            break;
         case 3:
            boolean readyFlag = this.state.playWhenReady;
            listener.onPlayWhenReadyChanged(this.state.reason, readyFlag);
            break;
         case 4:
            listener.onSuppressionChanged(this.state.suppressionReason);
            break;
         case 5:
            listener.onIsPlayingChanged(this.state.isPlaying());
            break;
         case 6:
            listener.onParametersChanged(this.state.playbackParameters);
            break;
         case 7:
            listener.onErrorChanged(this.state.error);
            break;
         case 8:
            listener.onError(this.state.error);
            break;
         default:
            // Every code outside 0 to 8, negatives included, lands here, and the cast throws
            // ClassCastException if groups holds another type.
            listener.onTracksChanged((MediaTrackGroups)this.state.trackInfo.groups);
      }

   }
}
