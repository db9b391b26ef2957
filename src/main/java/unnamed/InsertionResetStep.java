/*
 * A renderer step that resets a SlotWriter and zeroes its currentGroup, parentIndex, dataIndex and
 * nodeCount, setting currentEnd from its size and groupEnd.
 */
package unnamed;

public final class InsertionResetStep extends BaseRenderer {
    public static final InsertionResetStep DEFAULT = new InsertionResetStep(0, 0, 3);

    public InsertionResetStep(int groupBase, int groupGap, int movableStartInChildren) {
        super(groupBase, groupGap, movableStartInChildren);
    }

    @Override
    public final void process(ProcessContext context, RememberTracker tracker, SlotWriter slots, RememberRecorder recorder, ErrorContext errorContext) {
        // Resetting is refused while an insert is open; this is reported through
        // ErrorReporter.fail.
        if (slots.insertDepth != 0) {
            ErrorReporter.fail("Cannot reset when inserting");
        }
        slots.reset();
        slots.currentGroup = 0;
        // currentEnd becomes the writer's size minus groupEnd rather than zero.
        slots.currentEnd = slots.size() - slots.groupEnd;
        slots.parentIndex = 0;
        slots.dataIndex = 0;
        slots.nodeCount = 0;
    }
}
