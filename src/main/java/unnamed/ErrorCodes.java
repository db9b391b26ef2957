/*
 * Holds a fixed set of two integer codes, 7 and 20, as retryCodes.
 */
package unnamed;

import java.util.Set;

public abstract class ErrorCodes {
    public static final Set retryCodes;

    static {
        retryCodes = CollectionFactory.toSet(new Integer[]{7, 20});
    }
}
