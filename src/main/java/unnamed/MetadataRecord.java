/*
 * Mutable record of metadata; attributes starts as an immutable empty map, and the other
 * references start as null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MetadataRecord {
    public Map attributes = Collections.EMPTY_MAP;
    public List items;
    public byte[] data;
    public long createdAt;
    public long updatedAt;
    public long expiresAt;
    public long size;
    public String name;
}
