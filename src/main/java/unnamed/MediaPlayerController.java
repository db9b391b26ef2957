/*
 * Defines playback control over media items, exposing player state as a StateFlow.
 */
package unnamed;

public interface MediaPlayerController {
   kotlinx.coroutines.flow.StateFlow<SpeechState> getPlayerState();

   VideoSession createSource(MediaItem item);

   void play();

   void pause();

   void setPlayWhenReady(boolean playWhenReady);

   void stop();

   /**
    * The body is empty, so implementers may leave it out.
    */
   default void onAttach() {
   }
}
