/*
 * An interface with a static helper that requests zero padding.
 */
package unnamed;

import kotlinx.datetime.format.Padding;

public interface DateTimeFormatBuilder extends BaseListener {
  /**
   * The helper sends a padding chunk request through the builder, which must also be a
   * MessageHandler or the cast throws.
   */
  static void applyZeroPadding(DateTimeFormatBuilder builder) {
    ((MessageHandler) builder).handleMessage(new ChunkRequest(new PaddingValue(Padding.ZERO)));
  }
}
