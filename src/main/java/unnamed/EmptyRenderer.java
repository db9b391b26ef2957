/*
 * A renderer step whose process ignores every argument except the slot writer, on which it calls
 * L(). INSTANCE is one shared renderer.
 */
package unnamed;

public final class EmptyRenderer extends BaseRenderer {
    @Override
    public final void process(final OperationArgs args, final NodeApplier applier, final SlotWriter slotWriter, final RememberTracker rememberTracker, final ErrorContext errorContext) {
        slotWriter.L();
    }

    public static final EmptyRenderer INSTANCE = new EmptyRenderer(0, 0, 3);
    public EmptyRenderer(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
}
