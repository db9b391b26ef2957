/*
 * Returns the list stored at an offset inside an object, first replacing a list that is not marked
 * mutable with a larger copy written back to that field.
 */
package unnamed;

public final class ArrayGrowth {

    public static ProtoList growArrayAt(long baseOffset, Object object) {
        ProtoList list = (ProtoList) UnsafeAccess.getObject(baseOffset, object);
        if (!((BaseProtoList) list).mutable) {
            BaseProtoList baseList = (BaseProtoList) list;
            int size = baseList.size;
            // An empty list gets capacity 10; a list of size 6 gets 12.
            list = baseList.copyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeAccess.putObject(object, baseOffset, list);
        }
        return list;
    }
}
