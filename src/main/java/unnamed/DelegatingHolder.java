/*
 * Exposes a single Delegate through getDelegate for types that wrap one.
 */
package unnamed;

public interface DelegatingHolder {
    Delegate getDelegate();
}
