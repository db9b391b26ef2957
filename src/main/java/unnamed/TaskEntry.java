/*
 * Record of an original object, an integer offset and a ListPair type; the constructor rejects a
 * null type by calling getClass on it.
 */
package unnamed;

public final class TaskEntry {
    public final Object original;
    public final ListPair type;
    public final int offset;

    public TaskEntry(Copyable orig, ListPair tmpType, int offset) {
        tmpType.getClass();
        this.original = orig;
        this.type = tmpType;
        this.offset = offset;
    }
}
