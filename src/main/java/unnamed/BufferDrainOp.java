/*
 * Removes the last removeCount slots of the slot writer's current group, first forgetting each
 * remembered holder and releasing each recompose scope stored in them.
 */
package unnamed;

public final class BufferDrainOp extends BaseRenderer {
    /**
     * One shared stateless instance; the three constructor ints go straight to the base renderer.
     */
    public static final BufferDrainOp INSTANCE = new BufferDrainOp(1, 0, 2);

    @Override
    public final void process(OperationArgs reader, NodeApplier abandonForInvalidRevisionLocation, SlotWriter command, RememberTracker errorContext, ListDataSource connection) {
        int removeCount = reader.getInt(0);
        int group = command.currentGroup;
        int[] groups = command.groups;
        // Slot bounds run from this group's slot start to the next group's; e.g. slots 10..15 with
        // removeCount 2 release slots 13 and 14, and Math.max keeps the loop inside the group if
        // the count exceeds its size.
        int slotStart = command.groupSlotStart(command.groupAddress(group), groups);
        int slotEnd = command.groupSlotEnd(command.groupAddress(group + 1), groups);
        // Release what is held in the trailing slots that are about to be removed.
        for (int slot = Math.max(slotStart, slotEnd - removeCount); slot < slotEnd; slot++) {
            Object obj = command.slots[command.slotAddress(slot)];
            if (obj instanceof RememberedHolder) {
                errorContext.forget((RememberedHolder) obj);
            } else if (obj instanceof RecomposeScope) {
                ((RecomposeScope) obj).release();
            }
        }
        if (removeCount <= 0) {
            Checks.fail("Check failed");
        }
        int currentGroup = command.currentGroup;
        int[] currentGroups = command.groups;
        int groupStart = command.groupSlotStart(command.groupAddress(currentGroup), currentGroups);
        int removeStart = command.groupSlotEnd(command.groupAddress(currentGroup + 1), currentGroups) - removeCount;
        if (removeStart < groupStart) {
            Checks.fail("Check failed");
        }
        command.removeSlots(removeStart, removeCount, currentGroup);
        int currentSlot = command.currentSlot;
        // A write cursor at or after the group's first slot is shifted back by removeCount to
        // account for the removed slots.
        if (currentSlot >= groupStart) {
            command.currentSlot = currentSlot - removeCount;
        }
    }

    public BufferDrainOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
