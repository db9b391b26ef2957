/*
 * A subclass of fw6 that only passes its int and two strings to the parent constructor. Each of
 * the six overridden callbacks throws IllegalStateException, so an instance works only where those
 * constructor values are read and none of the callbacks is ever invoked.
 */
package unnamed;

public final class NoOpDelegate extends fw6 {
    public NoOpDelegate(int i, String str, String str2) {
        super(i, str, str2);
    }

    /**
     * Throwing makes any call fail at once instead of doing nothing without notice.
     */
    @Override
    public final void a(b68 database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void c(b68 database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void r(b68 database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void t(b68 database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void u(b68 database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final z8 v(b68 database) {
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
