/*
 * Single-method contract that turns a DataStore CorruptionException into a value returned as
 * Object.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException corruptionException);
}
