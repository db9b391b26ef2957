/*
 * Abstract holder for one shared NoOpConstantsSubclass, created at class initialisation.
 */
package unnamed;

public abstract class Constants {
    public static final NoOpConstantsSubclass instance = new NoOpConstantsSubclass();
}
