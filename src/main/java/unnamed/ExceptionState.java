/*
 * Pairs a cause with a handled flag stored as a volatile int, 1 for handled and 0 otherwise. The
 * field's offset is looked up once so the flag can be changed through Unsafe.
 */
package unnamed;

public class ExceptionState {
    public static final long HANDLED_OFFSET;
    public final Throwable cause;
    private volatile int _handled$volatile;

    static {
        try {
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ExceptionState.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ExceptionState(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '[' + this.cause + ']';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so any throwable, checked or not, passes
        // through without a cast check.
        throw (T) thrown;
    }
}
