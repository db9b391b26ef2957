/*
 * Checks once, at class load, whether java.lang.ClassValue can be loaded; any Throwable counts as
 * absent.
 */
package unnamed;

public abstract class ClassValueSupport {
    public static final boolean hasClassValue;

    static {
        boolean found = false;
        try {
            Class.forName("java.lang.ClassValue");
            found = true;
        }
        catch (Throwable e) {
            found = false;
        }
        hasClassValue = found;
    }
}
