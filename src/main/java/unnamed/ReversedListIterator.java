/*
 * Walks a list backwards by swapping the directions of a wrapped ListIterator: next and hasNext
 * use the delegate's previous side, while previous and hasPrevious use its next side.
 * canRemoveOrSet follows the ListIterator rule that remove and set need a prior next or previous
 * with no add or remove since.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator {

    public final ListIterator delegate;

    public final ReversedListView reversedList;

    public boolean canRemoveOrSet;

    public ReversedListIterator(ReversedListView reversedListView, ListIterator listIterator) {
        this.delegate = listIterator;
        this.reversedList = reversedListView;
    }

    @Override
    public final void add(Object obj) {
        this.delegate.add(obj);
        // Stepping back over the new element leaves it just before the cursor in reversed order,
        // so a following previous returns it and next is unaffected.
        this.delegate.previous();
        this.canRemoveOrSet = false;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        if (this.delegate.hasPrevious()) {
            this.canRemoveOrSet = true;
            return this.delegate.previous();
        }
        CoroutineErrors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.reversedList.reverseIndex(this.delegate.nextIndex());
    }

    @Override
    public final Object previous() {
        if (this.delegate.hasNext()) {
            this.canRemoveOrSet = true;
            return this.delegate.next();
        }
        CoroutineErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Derived from nextIndex, which maps the delegate's index through the view's reverseIndex.
        return nextIndex() - 1;
    }

    @Override
    public final void remove() {
        Assertions.checkState("no calls to next() since the last call to remove()", this.canRemoveOrSet);
        this.delegate.remove();
        this.canRemoveOrSet = false;
    }

    @Override
    public final void set(Object obj) {
        // set keeps the flag, so several set calls may follow one next.
        Assertions.checkRemove(this.canRemoveOrSet);
        this.delegate.set(obj);
    }
}
