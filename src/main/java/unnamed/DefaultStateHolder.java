/*
 * Exposes one static LocalProvider, built at class load from DefaultStateFactory(0).
 */
package unnamed;

public abstract class DefaultStateHolder implements StateHolder {
    public static final LocalProvider navHostController = androidx.compose.runtime.l.g(new DefaultStateFactory(0));
}
