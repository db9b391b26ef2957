/*
 * Wraps a single data source behind ServiceInterface.
 */
package unnamed;

public final class ServiceHolder implements ServiceInterface {
    public final DataSource2 dataSource;

    public ServiceHolder(DataSource2 source) {
        this.dataSource = source;
    }
}
