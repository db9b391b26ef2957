/*
 * Holds an HTTP response body whose headers are kept both as a map and as a list of name/value
 * entries. Each shorter constructor derives the missing form from the one it is given. The entry
 * list is stored wrapped read-only, while the map is stored as passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class HttpResponseData {
    public final byte[] data;
    public final Map headers;
    public final List headerEntries;
    public final boolean compressed;

    public HttpResponseData(byte[] data, Map headers) {
        // A response built from a header map is always recorded as not compressed.
        this(data, headers, entriesFrom(headers), false);
    }

    public HttpResponseData(byte[] data, boolean compressed, List entries) {
        this(data, headersFrom(entries), entries, compressed);
    }

    public HttpResponseData(byte[] data, Map headers, List entries, boolean compressed) {
        this.data = data;
        this.headers = headers;
        this.headerEntries = entries == null ? null : Collections.unmodifiableList(entries);
        this.compressed = compressed;
    }

    private static List entriesFrom(Map map) {
        if (map == null) {
            return null;
        }
        // Null stays null, and an empty input gives the shared immutable empty list or map, so a
        // missing header set and an empty one remain distinct.
        if (map.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
        }
        return arrayList;
    }

    private static Map headersFrom(List list) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return Collections.EMPTY_MAP;
        }
        // The map ignores the case of names, so "Content-Type" and "content-type" share one key. A
        // later entry with the same name overwrites an earlier one.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (HttpHeader header : (List<HttpHeader>) list) {
            treeMap.put(header.name, header.value);
        }
        return treeMap;
    }
}
