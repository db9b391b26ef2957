/*
 * Lazy sequence that skips the first count elements of source. Chained drop and take calls fold
 * into one wrapper over the source while the sums stay within int range, and fall back to wrapping
 * this sequence when they overflow.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class CountedSequence implements Sequence, SequenceSlicer {

    public final Sequence source;

    public final int count;

    public CountedSequence(Sequence sequence, int count) {
        sequence.getClass();
        source = sequence;
        this.count = count;
        if (count < 0) {
            ArgumentErrors.fail(count, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final Sequence take(int n) {
        // With count 2 and n 3, the result yields source elements from index 2 up to 5.
        int end = count + n;
        // A negative sum means the int range overflowed.
        return end < 0 ? new LimitedSequence(this, n) : new IteratorRange(source, count, end);
    }

    @Override
    public final Sequence drop(int n) {
        int total = count + n;
        // With count 2, drop(3) yields one CountedSequence skipping 5 source elements rather than
        // a nested wrapper.
        return total < 0 ? new CountedSequence(this, n) : new CountedSequence(source, total);
    }

    @Override
    public final Iterator iterator() {
        return new ModalIterator(this);
    }
}
