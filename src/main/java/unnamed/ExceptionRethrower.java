/*
 * Rethrows any Throwable, checked or unchecked, without wrapping it.
 */
package unnamed;

public abstract class ExceptionRethrower {
    public abstract void run();

    public void rethrowUnchecked(Throwable throwable) {
        try {
            throw throwable;
        } catch (Throwable interesting) {
            RuntimeException rethrown = rethrow(interesting);
            throw rethrown;
        }
    }

    /**
     * The cast to the type variable T is erased at run time, so checked exceptions pass through
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
