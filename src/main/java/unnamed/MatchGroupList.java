/*
 * A read-only list with two modes fixed by the constructor. Kind 0 views a RegexMatchResult's
 * groups: index 0 is the whole match and each capture group follows, and a group that took no part
 * in the match reads as an empty string. Kind 1 views a List in reverse order, keeping the list
 * itself as the source rather than a copy. Size and element access switch on kind, while search
 * and iteration defer to ReadOnlyList except where noted.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.ranges.IntRange;

public final class MatchGroupList extends ReadOnlyList {
    public final byte kind;
    public final Object source;

    public MatchGroupList(RegexMatchResult regexMatchResult) {
        super(0);
        this.kind = 0;
        this.source = regexMatchResult;
    }

    public MatchGroupList(List list) {
        super(0);
        this.kind = 1;
        this.source = list;
    }

    @Override
    public final int size() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // groupCount excludes group 0, hence the +1; a pattern with two capture groups
                // gives size 3.
                return ((RegexMatchResult) source).matcher.groupCount() + 1;
            default:
                return ((List) source).size();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                // Only strings can be groups, so other types are rejected before the superclass
                // scans.
                if (!(obj instanceof String)) {
                    return false;
                }
                return super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                String group = ((RegexMatchResult) source).matcher.group(i);
                // Matcher.group yields null for a group that did not take part, which is mapped to
                // an empty string; an out-of-range i throws from the Matcher.
                return group == null ? "" : group;
            default:
                List list = (List) source;
                // Negative or past-last indices throw IndexOutOfBoundsException naming the valid
                // range.
                if (i < 0 || i > IndexOverflowHelper.lastIndex(this)) {
                    throw new IndexOutOfBoundsException(MiscUtils.newBuilderIntStrings(i, "Element index ", " must be in range [").append(new IntRange(0, IndexOverflowHelper.lastIndex(this), 1)).append("].").toString());
                }
                // Reverses the index: with lastIndex 2, get(0) reads the source's element 2 and
                // get(2) its element 0.
                return list.get(IndexOverflowHelper.lastIndex(this) - i);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                // Same String-only rule as contains; non-strings report -1 without a scan.
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            // Kind 1 iterates with IndexedListIterator over this view, not over the source list.
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                return new IndexedListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
