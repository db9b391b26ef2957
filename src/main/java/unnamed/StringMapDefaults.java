/*
 * Shared MapEntryLite prototype for protobuf maps whose keys and values are both STRING fields.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringMapDefaults {
    public static final MapEntryLite DEFAULT_ENTRY;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        DEFAULT_ENTRY = new MapEntryLite(fieldType, "", fieldType, "");
    }
}
