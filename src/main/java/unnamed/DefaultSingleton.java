/*
 * Exposes a shared instance through INSTANCE and declares no other members.
 */
package unnamed;

public final class DefaultSingleton {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
