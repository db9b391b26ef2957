/*
 * Empty final class that exposes one shared INSTANCE, created when the class loads.
 */
package unnamed;

public final class DefaultHolder3 {

    public static final DefaultHolder3 INSTANCE = new DefaultHolder3();
}
