/*
 * Builds a hash set of NameCatalog's names once, when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class KnownNames {
    public static final HashSet NAMES = new HashSet(Arrays.asList(NameCatalog.INSTANCE.names()));
}
