/*
 * Pairs a payload object and an integer index with the position handed to DataResult.
 */
package unnamed;

public final class IndexedWrapper extends DataResult {
   public final Object payload;
   public final int index;

   public IndexedWrapper(int id, int adapter_position, Object fileCallback) {
      super(adapter_position);
      this.payload = fileCallback;
      this.index = id;
   }
}
