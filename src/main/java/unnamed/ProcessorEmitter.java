/*
 * Collects events into a shared buffer and, after each one, recomputes a bitmask of which
 * structural event kinds the buffer holds. It publishes that mask through the reporter's int
 * state.
 */
package unnamed;

import kotlin.Unit;

public final class ProcessorEmitter implements FlowCollector {
    public final MutableValueList buffer;
    public final Reporter reporter;

    public ProcessorEmitter(MutableValueList mutableValueList, Reporter reporter) {
        this.buffer = mutableValueList;
        this.reporter = reporter;
    }

    @Override
    public final Object emit(Object obj, ResumableCallback resumableCallback) {
        Event event = (Event) obj;
        boolean z = event instanceof ChunkEvent;
        MutableValueList mutableValueList = this.buffer;
        // Chunk, header and footer events are stored as they are through addEvent, while the four
        // value event kinds store only their payload through add; any other event is not stored
        // but still triggers the rescan.
        if (z || (event instanceof HeaderEvent) || (event instanceof FooterEvent)) {
            mutableValueList.addEvent(event);
        } else if (event instanceof ValueEventA) {
            mutableValueList.add(((ValueEventA) event).payload);
        } else if (event instanceof ValueEventB) {
            mutableValueList.add(((ValueEventB) event).payload);
        } else if (event instanceof ValueEventC) {
            mutableValueList.add(((ValueEventC) event).payload);
        } else if (event instanceof ValueEventD) {
            mutableValueList.add(((ValueEventD) event).payload);
        }
        Object[] objArr = mutableValueList.elements;
        int i = mutableValueList.size;
        Reporter reporter = this.reporter;
        int i3 = 0;
        // The whole buffer is rescanned on each emit, so the mask reflects everything stored so
        // far and not just this event: header sets 1, chunk 2 and footer 4. For example, a header
        // and a footer give 5, and a buffer with none of these gives 0.
        for (int i4 = 0; i4 < i; i4++) {
            Event event2 = (Event) objArr[i4];
            if (event2 instanceof ChunkEvent) {
                reporter.getClass();
                i3 |= 2;
            } else if (event2 instanceof HeaderEvent) {
                reporter.getClass();
                i3 |= 1;
            } else if (event2 instanceof FooterEvent) {
                reporter.getClass();
                i3 |= 4;
            }
        }
        ((AbstractMutableIntState) reporter.state).setValue(i3);
        return Unit.INSTANCE;
    }
}
