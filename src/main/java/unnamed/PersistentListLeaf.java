/*
 * Holds a persistent list of at most 32 elements in one flat array and returns a new list for each
 * change instead of mutating this one. Updates copy the array. When a single insertion would
 * exceed 32 elements, the result becomes a PersistentTrieVector whose first array is full and
 * whose second array starts a new 32-slot block. Bulk additions past the limit go through the
 * PersistentVector builder.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentListLeaf extends PersistentListBase {
    /**
     * Shared empty list, returned when removals leave nothing.
     */
    public static final PersistentListLeaf EMPTY = new PersistentListLeaf(new Object[0]);
    public final Object[] elements;

    /**
     * Keeps the given array itself without copying, so its owner must not change it afterwards.
     */
    public PersistentListLeaf(Object[] objArr) {
        this.elements = objArr;
        int length = objArr.length;
    }

    @Override
    public int getSize() {
        return this.elements.length;
    }

    @Override
    public PersistentListBase addAt(int i, Object obj) {
        Object[] objArr = this.elements;
        Object[] objArr2;
        ComposeUtils2.checkPositionIndex(i, objArr.length);
        Object[] objArr3 = this.elements;
        if (i == objArr3.length) {
            return addElement(obj);
        }
        // Example: addAt(1, x) on [a, b, c] copies a, shifts b and c one place right and writes x
        // at index 1, giving [a, x, b, c].
        if (objArr3.length < 32) {
            objArr2 = new Object[objArr3.length + 1];
            ArrayOpsKt.copyIntoDefault(objArr3, objArr2, 0, 0, i, 6);
            ArrayOpsKt.copyInto(objArr, i + 1, objArr2, i, objArr.length);
            objArr2[i] = obj;
            return new PersistentListLeaf(objArr2);
        }
        // A full leaf spills over. The element at index 31 is pushed out by the shift and becomes
        // the first slot of the new block, so addAt(0, x) on e0..e31 yields x, e0..e30 followed by
        // e31, with size 33.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        ArrayOpsKt.copyInto(objArr, i + 1, copyOf, i, objArr.length - 1);
        copyOf[i] = obj;
        Object obj2 = objArr[31];
        objArr2 = new Object[32];
        objArr2[0] = obj2;
        return new PersistentTrieVector(copyOf, objArr2, objArr.length + 1, 0);
    }

    @Override
    public PersistentListBase addElement(Object obj) {
        Object[] objArr = this.elements;
        // Appending to a leaf of 31 gives a leaf of 32. Appending to a leaf of 32 keeps the array
        // as the full first block and starts the second block with the new element.
        if (objArr.length < 32) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length + 1);
            copyOf[objArr.length] = obj;
            return new PersistentListLeaf(copyOf);
        }
        Object[] objArr2 = new Object[32];
        objArr2[0] = obj;
        return new PersistentTrieVector(objArr, objArr2, objArr.length + 1, 0);
    }

    @Override
    public PersistentListBase addElements(Collection collection) {
        Object[] objArr = this.elements;
        // Example: 30 elements plus 2 fit in a new leaf of 32, while 30 plus 3 goes through the
        // builder instead.
        if (objArr.length + collection.size() <= 32) {
            int length = this.elements.length;
            Object[] copyOf = Arrays.copyOf(objArr, collection.size() + length);
            int length2 = this.elements.length;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                copyOf[length2] = it.next();
                length2++;
            }
            return new PersistentListLeaf(copyOf);
        }
        PersistentVector builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public PersistentVector builder() {
        return new PersistentVector(this, null, this.elements, 0);
    }

    @Override
    public Object get(int i) {
        ComposeUtils2.checkElementIndex(i, getSize());
        return this.elements[i];
    }

    @Override
    public PersistentListBase removeAt(int i) {
        Object[] objArr = this.elements;
        ComposeUtils2.checkElementIndex(i, objArr.length);
        // Removing the only element returns the shared EMPTY rather than a new zero-length leaf.
        if (objArr.length == 1) {
            return EMPTY;
        }
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length - 1);
        // Elements after i move one place left into the shorter copy; everything before i was
        // already kept by copyOf.
        ArrayOpsKt.copyInto(objArr, i, copyOf, i + 1, objArr.length);
        return new PersistentListLeaf(copyOf);
    }

    @Override
    public PersistentListBase setAt(int i, Object obj) {
        ComposeUtils2.checkElementIndex(i, getSize());
        Object[] objArr = this.elements;
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        copyOf[i] = obj;
        return new PersistentListLeaf(copyOf);
    }

    @Override
    public ListIterator listIterator(int i) {
        Object[] objArr = this.elements;
        ComposeUtils2.checkPositionIndex(i, objArr.length);
        return new ArrayOrSingleIterator(objArr, i, objArr.length);
    }

    // Drops every element that matches the predicate; returns this list when nothing matches.
    @Override
    public PersistentListBase removeAll(ElementPredicate predicate) {
        Object[] objArr = this.elements;
        boolean z = false;
        // i is the write position. The array is copied only at the first match, and later
        // survivors are packed down from there. Example: removing b from [a, b, c, d] copies at
        // index 1, writes c and d to indexes 1 and 2, and trims to [a, c, d].
        int i = objArr.length;
        Object[] objArr2 = objArr;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object obj = objArr[i2];
            if (((Boolean) predicate.invoke(obj)).booleanValue()) {
                if (!z) {
                    objArr2 = Arrays.copyOf(objArr, objArr.length);
                    i = i2;
                    z = true;
                }
            } else if (z) {
                objArr2[i] = obj;
                i++;
            }
        }
        // Nothing matched, so the same instance is returned and no copy is kept.
        if (i == this.elements.length) {
            return this;
        }
        if (i == 0) {
            return EMPTY;
        }
        return new PersistentListLeaf(ArrayOpsKt.copyOfRange(objArr2, 0, i));
    }

    @Override
    public int indexOf(Object obj) {
        return CollectionFactory.indexOf(obj, this.elements);
    }

    @Override
    public int lastIndexOf(Object obj) {
        return CollectionFactory.lastIndexOf(obj, this.elements);
    }
}
