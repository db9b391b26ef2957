/*
 * Change operation that inserts one slot holding a value just after the anchored group in a slot
 * table writer. It reads the anchor as argument 0 and the value as argument 1, queues the value
 * with the remember tracker when it is a NodeLifecycleCallback, and fails when the writer is
 * inserting. The writer's current slot and slot end are saved, moved to the insertion point for
 * the write, and then restored.
 */
package unnamed;

public final class SlotAppendOperation extends ChangeOperation {

    public static final SlotAppendOperation INSTANCE = new SlotAppendOperation(0, 2, 1);

    @Override
    public final void process(OperationArgs ops, NodeApplier ctx, SlotTableWriter writer, RememberTracker post, ErrorContext appended) {
        SlotAnchor key = (SlotAnchor) ops.getObject(0);
        Object value = ops.getObject(1);

        if (value instanceof NodeLifecycleCallback) {
            NodeLifecycleCallback node = (NodeLifecycleCallback) value;
            ((ObjectList) post.pendingCallbacks).add(node);
            ((ObjectSet) post.pendingCallbackSet).add(node);
        }
        if (writer.insertCount != 0) {
            ComposeErrors.runtimeError("Can only append a slot if not current inserting");
        }
        int anchor_ = writer.currentSlot;
        int parent_ = writer.currentSlotEnd;
        int anchorIndex = writer.anchorIndex(key);
        int[] groups_ = writer.groups;
        // The new slot goes where the data of group anchorIndex + 1 begins.
        writer.currentSlot = writer.dataIndex(writer.groupIndexToAddress(anchorIndex + 1), groups_);
        writer.currentSlotEnd = writer.currentSlot;
        writer.insertSlots(1, anchorIndex);
        // The saved slot positions move by one when the new slot lies before them.
        if (anchor_ >= writer.currentSlot) {
            // A saved slot of 7 with the new slot at 5 becomes 8; a saved slot equal to the
            // insertion point also moves.
            anchor_++;
            parent_++;
        }
        Object value2 = value;
        writer.slots[writer.currentSlot] = value2;
        writer.currentSlot = anchor_;
        writer.currentSlotEnd = parent_;
    }

    public SlotAppendOperation(int access, int arity, int ordinal) {
        super(access, arity, ordinal);
    }
}
