/*
 * Singleton sequence whose take and drop ignore their count and return EMPTY itself, and whose
 * iterator is the shared EmptyIterator.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, SequenceSlicer {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence take(int i) {
        return EMPTY;
    }

    @Override
    public final Sequence drop(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
