/*
 * Holds one SharedState, built with 0 when the class initializes, for shared use.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final SharedState defaultInstance = new SharedState(0);
}
