/*
 * Listener contract whose single callback, onChunk, receives a ChunkEvent.
 */
package unnamed;

public interface ChunkListener extends BaseListener {
  void onChunk(ChunkEvent event);
}
