/*
 * Describes a type parameter by its name and its declared variance as a KVariance.
 */
package unnamed;

import kotlin.reflect.KVariance;

public interface TypeParameter extends fm4 {
    String getName();

    KVariance getVariance();
}
