/*
 * Iterates a RingBuffer's elements in order from its start index, wrapping around the end of the
 * backing array.
 */
package unnamed;

public final class RingBufferIterator extends AbstractStateIterator {
    public final RingBuffer buffer;
    public int remaining;
    public int index;

    public RingBufferIterator(RingBuffer ringBuffer) {
        super(0);
        this.buffer = ringBuffer;
        // Size and start are read once here; elements are read from the buffer on each step.
        this.remaining = ringBuffer.size;
        this.index = ringBuffer.startIndex;
    }

    @Override
    public final void computeNext() {
        int remaining = this.remaining;
        if (remaining == 0) {
            this.state = 2;
            return;
        }
        RingBuffer ringBuffer = this.buffer;
        Object[] elements = ringBuffer.elements;
        int position = this.index;
        this.nextValue = elements[position];
        this.state = 1;
        // Wraps using modulo capacity: capacity 4, start 3 and size 2 yield elements[3], then
        // elements[0], then state 2.
        this.index = (position + 1) % ringBuffer.capacity;
        this.remaining = remaining - 1;
    }
}
