/*
 * Holds one int constant, INITIAL_VALUE, fixed at zero and shared by every implementer.
 */
package unnamed;

public interface ZeroConstants {
    int INITIAL_VALUE = 0;
}
