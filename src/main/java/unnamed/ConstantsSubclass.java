/*
 * Final subclass of Constants that declares no members of its own.
 */
package unnamed;

public final class ConstantsSubclass extends Constants {
}
