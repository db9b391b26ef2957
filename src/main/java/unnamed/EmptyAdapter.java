/*
 * AdapterBase subclass with no state of its own, shared through its single INSTANCE.
 */
package unnamed;

public final class EmptyAdapter extends AdapterBase {
    public static final EmptyAdapter INSTANCE = new EmptyAdapter();
}
