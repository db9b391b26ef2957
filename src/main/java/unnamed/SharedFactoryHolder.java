/*
 * One shared ScatterMap built with argument 0, and create() for fresh instances.
 */
package unnamed;

public abstract class SharedFactoryHolder {
    public static final ScatterMap sharedFactory = new ScatterMap(0);

    public static final ScatterMap create() {
        return new ScatterMap();
    }
}
