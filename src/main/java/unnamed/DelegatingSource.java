/*
 * A DataSource2 that only stores the Repository it is given at construction.
 */
package unnamed;

public final class DelegatingSource implements DataSource2 {
    public final Repository delegate;

    public DelegatingSource(Repository repository) {
        this.delegate = repository;
    }
}
