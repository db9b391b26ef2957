/*
 * A class with no state, exposing one instance created when the class loads.
 */
package unnamed;

public final class SharedHolder {
   public static final SharedHolder INSTANCE = new SharedHolder();
}
