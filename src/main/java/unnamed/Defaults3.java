/*
 * Exposes the single Defaults3Companion instance as an interface constant.
 */
package unnamed;

public interface Defaults3 {
    Defaults3Companion Companion = Defaults3Companion.INSTANCE;
}
