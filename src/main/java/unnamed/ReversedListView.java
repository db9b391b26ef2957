/*
 * Live reversed view of a backing list. A view element index i maps to backing index size-1-i. A
 * position index i, which marks a gap between elements, maps to size-i and is used for inserts,
 * iterators and sublists. Writes go straight to the backing list and size is read on every call,
 * so changes on either side show in the other.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedListView extends AbstractList {
    public final List list;

    public ReversedListView(List list) {
        list.getClass();
        this.list = list;
    }

    @Override
    public final void add(int index, Object element) {
        // Inserting at view position index lands at backing position size-index, so add(0, e)
        // appends to the backing list and shows e first here.
        this.list.add(this.reverseIndex(index), element);
    }

    // Maps a position in this view to the matching position in the backing list.
    public final int reverseIndex(int i) {
        int x = this.list.size();
        Preconditions.checkPositionIndex(i, x);
        return x - i;
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int i) {
        List list = this.list;
        int x = list.size();
        Preconditions.checkElementIndex(i, x);
        // With size 5, view index 0 reads backing index 4 and view index 4 reads backing index 0.
        return list.get(x - 1 - i);
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator();
    }

    @Override
    public final ListIterator listIterator(int startIndex) {
        int i = this.reverseIndex(startIndex);
        ListIterator originalIterator = this.list.listIterator(i);
        return new ReversedListIterator(this, originalIterator);
    }

    @Override
    public final Object remove(int i) {
        List list = this.list;
        int x = list.size();
        Preconditions.checkElementIndex(i, x);
        return list.remove(x - 1 - i);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Clears through the reversed sublist, so the matching backing range is removed.
        List sublist = this.subList(fromIndex, toIndex);
        sublist.clear();
    }

    @Override
    public final Object set(int i, Object newValue) {
        List list = this.list;
        int x = list.size();
        Preconditions.checkElementIndex(i, x);
        return list.set(x - 1 - i, newValue);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        List list = this.list;
        Preconditions.checkPositionIndexes(fromIndex, toIndex, list.size());
        // The ends swap: view range [from, to) is backing range [size-to, size-from). With size 5,
        // from 1 and to 3 give backing 2 to 4, which holds the elements at backing 2 and 3.
        return com.google.common.collect.u.d(list.subList(this.reverseIndex(toIndex), this.reverseIndex(fromIndex)));
    }
}
