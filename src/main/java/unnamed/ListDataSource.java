/*
 * Looks up an item list by integer key and reports readiness.
 */
package unnamed;

import java.util.List;

public interface ListDataSource {
    List itemsFor(Integer num);

    boolean isReady();
}
