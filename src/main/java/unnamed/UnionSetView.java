/*
 * Read-only live view whose membership is the elements found in both backing sets, despite the
 * name. contains, containsAll, size and isEmpty check both sets on every call, so changes to
 * either set show through. Iteration uses com.google.common.collect.s built over the two sets.
 * sizeUpperBound gives a cheap bound on the size, and equals uses it to reject some sets before
 * iterating. Every mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UnionSetView extends AbstractSet {
    public final Set first;
    public final Set second;

    public UnionSetView(Set first, Set second) {
        super();
        this.first = first;
        this.second = second;
    }

    /**
     * add, addAll, clear, remove, removeAll and retainAll all throw, so the view can never change
     * its backing sets.
     */
    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final com.google.common.collect.s newIterator() {
        return new com.google.common.collect.s(this.first, this.second);
    }

    // Upper bound on the size, taken from the backing sets without counting elements.
    public final int sizeUpperBound() {
        // Uses the smaller of the two sizes, recursing into nested views. With sizes 5 and 3 the
        // bound is 3, even if only one element is shared.
        Set firstSet = this.first;
        int firstBound = firstSet instanceof UnionSetView ? ((UnionSetView)firstSet).sizeUpperBound() : firstSet.size();
        Set secondSet = this.second;
        return Math.min(firstBound, secondSet instanceof UnionSetView ? ((UnionSetView)secondSet).sizeUpperBound() : secondSet.size());
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object object) {
        // The second set is queried only when the first contains the object.
        return this.first.contains(object) && this.second.contains(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.first.containsAll(collection) && this.second.containsAll(collection);
    }

    /**
     * Compares by membership: every element of this view must be in the other set, and the other
     * set must hold no more than the matched count. For a plain set the size is exact, while for
     * another view only its upper bound is known, so its minimum is taken as 0. Example: if this
     * view holds a and b and the other set is {a, b, c}, then otherMinSize is 3, matched ends at
     * 2, 2 is below 3, and the result is false.
     */
    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(other instanceof Set) {
            int otherBound = other instanceof UnionSetView ? ((UnionSetView)other).sizeUpperBound() : ((Set)other).size();
            if(otherBound >= 0) {
                int otherMinSize = other instanceof UnionSetView ? 0 : ((Set)other).size();
                // A quick reject: if even the bound on this view's size is below the other set's
                // exact size, the sets cannot be equal.
                if(this.sizeUpperBound() >= otherMinSize) {
                    com.google.common.collect.s elements = new com.google.common.collect.s(this.first, this.second);
                    int matched = 0;
                    while(elements.hasNext()) {
                        Object element = elements.next();
                        try {
                            if(((Set)other).contains(element)) {
                                ++matched;
                                continue;
                            }
                            return false;
                        }
                        catch(NullPointerException | ClassCastException e) {
                            return false;
                        }
                    }
                    if(matched == otherBound) {
                        return true;
                    }
                    if(matched < otherMinSize) {
                        return false;
                    }
                    // Only reached when the counts are inconclusive; it counts the other set's
                    // elements and fails as soon as there are more than matched.
                    Iterator iterator = ((Set)other).iterator();
                    int seen = 0;
                    while(iterator.hasNext()) {
                        iterator.next();
                        if(seen + 1 > matched) {
                            return false;
                        }
                        ++seen;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        // Empty exactly when the two sets share no element.
        return Collections.disjoint(this.second, this.first);
    }

    @Override
    public final Iterator iterator() {
        return new com.google.common.collect.s(this.first, this.second);
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Counts elements of first that second also contains, with one contains call per element of
     * first.
     */
    @Override
    public final int size() {
        int count = 0;
        for(Object element: this.first) {
            if(this.second.contains(element)) {
                ++count;
            }
        }
        return count;
    }
}
