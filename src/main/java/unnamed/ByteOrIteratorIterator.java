/*
 * Gives one Iterator over two kinds of source, chosen by which constructor runs and recorded in
 * mode. position counts the items handed out and limit caps them, so iteration stops at limit even
 * if the source holds more.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.Iterator;

// Mode 0 walks the bytes of a ByteString; mode 1 wraps another iterator and stops after limit items.
public final class ByteOrIteratorIterator implements Iterator {
    public final Object source;
    public final byte mode;
    public int position;
    public final int limit;

    @Override
    public final boolean hasNext() {
        boolean result = false;
        byte m = this.mode;
        int lim = this.limit;
        switch (m) {
            case 0:
                // In byte mode limit is the ByteString's size, so only the index bound matters.
                return this.position < lim;
            default:
                // In iterator mode both the count and the wrapped iterator must allow another
                // item. With limit 2 and a five-item source, hasNext turns false after two calls
                // to next.
                if (this.position < lim) {
                    return ((Iterator) this.source).hasNext();
                }
                return result;
        }
    }

    @Override
    public final Object next() {
        Object obj = null;
        byte m = this.mode;
        Object src = this.source;
        switch (m) {
            case 0:
                int idx = this.position;
                if (idx < this.limit) {
                    this.position = idx + 1;
                    // position moves on first, and the old index is what gets passed to g.
                    return ((ByteString) src).g(idx);
                }
                CoroutineErrors.failNoSuchElement();
                return obj;
            default:
                // Reusing hasNext keeps the limit check and the source check in one place.
                if (this.hasNext()) {
                    this.position++;
                    return ((Iterator) src).next();
                }
                CoroutineErrors.failNoSuchElement();
                return obj;
        }
    }

    @Override
    public final void remove() {
        byte m = this.mode;
        switch (m) {
            case 0:
                // Byte mode cannot remove anything; only iterator mode forwards removal to the
                // source.
                throw new UnsupportedOperationException();
            default:
                ((Iterator) this.source).remove();
                return;
        }
    }

    public ByteOrIteratorIterator(ByteString source) {
        this.mode = 0;
        this.source = source;
        this.position = 0;
        this.limit = source.size();
    }

    public ByteOrIteratorIterator(int limit, Iterator source) {
        this.mode = 1;
        this.limit = limit;
        this.source = source;
    }
}
