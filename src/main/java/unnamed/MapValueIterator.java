/*
 * Iterator adapter that turns each element of a map-entry iterator into its value and passes
 * removal through to the underlying iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class MapValueIterator implements Iterator {
    public final Iterator delegate;

    public MapValueIterator(Iterator delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    /**
     * Subclasses can override this to map elements differently. The base version casts to
     * Map.Entry, so an element that is not an entry throws.
     */
    public Object transform(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    @Override
    public final Object next() {
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
