/*
 * Immutable holder for a list of entries with first and last index values; the list passed in is
 * stored as is, not copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemWindow {
  public final int firstIndex;
  public final int lastIndex;
  public final List entries;

  public ItemWindow(ArrayList entries, int firstIndex, int lastIndex) {
    this.firstIndex = firstIndex;
    this.lastIndex = lastIndex;
    this.entries = entries;
  }
}
