/*
 * PathCommand.Jump subclass given a count; DEFAULT passes 3.
 */
package unnamed;

public final class ThreadCountDispatcher extends PathCommand.Jump {
    public static final ThreadCountDispatcher DEFAULT = new ThreadCountDispatcher(3);

    public ThreadCountDispatcher(int count) {
        super(count);
    }

}
