/*
 * Exposes an identifier string and a name string from its implementers.
 */
package unnamed;

public interface Named {
    String getIdentifier();

    String getName();
}
