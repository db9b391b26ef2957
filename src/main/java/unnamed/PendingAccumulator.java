/*
 * Mutable holder for a list of items with a byte total and a count that start at zero; nothing
 * here updates them.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingAccumulator {

    public final ArrayList items = new ArrayList();

    public long totalBytes = 0;

    public long count = 0;
}
