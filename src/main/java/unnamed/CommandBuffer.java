/*
 * Collects a run of operation objects, each of which reserves offsetX int slots and offsetY
 * reference slots in shared growable arrays, then replays them in insertion order and empties
 * itself. append stores the op and moves both slot counters past its reservation. execute walks a
 * CommandCursor over the ops, calls each op's process, and advances the cursor's int and ref
 * offsets by that op's counts so the next op reads from the following slots. reset clears the
 * counters and nulls the used reference slots, so the buffer can be filled again.
 */
package unnamed;

import java.util.Arrays;

public final class CommandBuffer extends ModifierHelpers {
    public BaseRenderer[] ops;
    public int opCount;
    public int[] intData;
    public Object[] refData;
    public int intSlots;
    public int refSlots;

    /**
     * All three arrays start with room for 16 entries and grow on demand in append.
     */
    public CommandBuffer() {
        this.ops = new BaseRenderer[16];
        this.intData = new int[16];
        this.refData = new Object[16];
    }

    public final void append(BaseRenderer opCodes) {
        int count = this.opCount;
        BaseRenderer[] renderActions = this.ops;
        if (count == renderActions.length) {
            // Capacity doubles up to 1024 and then grows by 1024 at a time, so 16 becomes 32,
            // while 2048 becomes 3072.
            BaseRenderer[] grownActions = new BaseRenderer[count > 1024 ? 1024 + count : count * 2];
            System.arraycopy(renderActions, 0, grownActions, 0, count);
            this.ops = grownActions;
        }
        int intCount = this.intSlots;
        int intsNeeded = opCodes.offsetX;
        int refsNeeded = opCodes.offsetY;
        int requiredInts = intCount + intsNeeded;
        int[] ints = this.intData;
        if (requiredInts > ints.length) {
            // Same growth rule as the ops array, but never smaller than what this op needs: with
            // 16 ints, 14 used and 5 needed, required is 19 and the new length is 32.
            int length = ints.length > 1024 ? ints.length + 1024 : ints.length * 2;
            if (length < requiredInts) {
                length = requiredInts;
            }
            int[] grownInts = new int[length];
            ArrayOpsKt.copyInts(0, 0, ints.length, ints, grownInts);
            this.intData = grownInts;
        }
        int refCount = this.refSlots;
        int requiredRefs = refCount + refsNeeded;
        Object[] refs = this.refData;
        if (requiredRefs > refs.length) {
            int length2 = refs.length > 1024 ? refs.length + 1024 : refs.length * 2;
            if (length2 < requiredRefs) {
                length2 = requiredRefs;
            }
            Object[] grownRefs = new Object[length2];
            System.arraycopy(refs, 0, grownRefs, 0, refs.length);
            this.refData = grownRefs;
        }
        BaseRenderer[] actions = this.ops;
        int index = this.opCount;
        this.opCount = index + 1;
        actions[index] = opCodes;
        // The counters move only after the op is stored, so this op's arguments start at the
        // counts read above.
        this.intSlots += opCodes.offsetX;
        this.refSlots += opCodes.offsetY;
    }

    public final void execute(DrawContext context, SlotWriter slots, Observer strings, ListDataSource spanStyles) {
        if (this.opCount != 0) {
            CommandCursor commandCursor = new CommandCursor(this);
            CommandBuffer commandBuffer = (CommandBuffer) commandCursor.buffer;
            while (true) {
                BaseRenderer renderAction = commandBuffer.ops[commandCursor.opIndex];
                CommandInvoker operationInvoker = renderAction.createHandler(commandCursor);
                try {
                    renderAction.process(commandCursor, context, slots, strings, spanStyles);
                } catch (Throwable th) {
                    if (spanStyles != null) {
                        RenderErrors.attachContext(th, new DispatchFunction0(operationInvoker, slots, spanStyles, (byte) 12));
                    }
                    throw th;
                }
                // The index is read back from the cursor after process runs, and the cursor's
                // offsets are then moved past the finished op's int and ref slots.
                int index = commandCursor.opIndex;
                int count = commandBuffer.opCount;
                if (index >= count) {
                    break;
                }
                BaseRenderer renderAction2 = commandBuffer.ops[index];
                commandCursor.intOffset += renderAction2.offsetX;
                commandCursor.refOffset += renderAction2.offsetY;
                index = index + 1;
                commandCursor.opIndex = index;
                if (index >= count) {
                    break;
                }
            }
        }
        // Runs only after every op completed, or at once when the buffer was empty.
        reset();
    }

    public final boolean isEmpty() {
        return this.opCount == 0;
    }

    public final void reset() {
        this.opCount = 0;
        this.intSlots = 0;
        // Only the reference slots in use are nulled, so the buffer holds no stale objects; int
        // slots are left as they are and overwritten by later appends.
        Arrays.fill(this.refData, 0, this.refSlots, (Object) null);
        this.refSlots = 0;
    }
}
