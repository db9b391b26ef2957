/*
 * Subclass of Constants that exposes one shared INSTANCE, created when the class loads.
 */
package unnamed;

public final class DefaultHolder4 extends Constants {

    public static final DefaultHolder4 INSTANCE = new DefaultHolder4();
}
