/*
 * Sequence that pairs a source with a transform function. The tag picks the iterator: 0 and 1
 * build SequenceIterator variants over this object, and the Function0 constructor sets tag 2, so
 * iteration uses a GeneratorIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappedSequence implements Sequence {
    public final byte tag;
    public final Object source;
    public final Function1 transform;

    public MappedSequence(Function0 source, Function1 transform) {
        // Tag 2 reaches the default branch of iterator.
        this.tag = (byte) 2;
        this.source = source;
        this.transform = transform;
    }

    public MappedSequence(Sequence sequence, Function1 function1, byte b) {
        this.tag = b;
        this.source = sequence;
        this.transform = function1;
    }

    @Override
    public final Iterator iterator() {
        switch (this.tag) {
            case 0:
                return new SequenceIterator(this);
            case 1:
                return new SequenceIterator(this, (byte) 0);
            default:
                return new GeneratorIterator(this);
        }
    }
}
