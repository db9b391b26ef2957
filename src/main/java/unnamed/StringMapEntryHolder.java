/*
 * Defines one shared protobuf MapEntryLite prototype whose key and value both use wire type
 * STRING, with empty-string defaults.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapEntryHolder {
    public static final MapEntryLite stringEntry;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        stringEntry = new MapEntryLite<>(fieldType, "", fieldType, "");
    }
}
