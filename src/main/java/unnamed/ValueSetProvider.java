/*
 * Single-method interface for anything that exposes a Set of values.
 */
package unnamed;

import java.util.Set;

public interface ValueSetProvider {
    Set getValues();
}
