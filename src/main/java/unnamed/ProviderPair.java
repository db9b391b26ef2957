/*
 * Immutable pair of two Provider4 references, stored as given.
 */
package unnamed;

public final class ProviderPair {
    public final Provider4 first;
    public final Provider4 second;

    public ProviderPair(Provider4 first, Provider4 second) {
        this.first = first;
        this.second = second;
    }
}
