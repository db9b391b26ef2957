/*
 * Empty subclass of AppUtils6; it adds no members and only inherits.
 */
package unnamed;

public final class TypefaceHolder extends AppUtils6 {
}
