/*
 * Turns a JSONObject into an Android Bundle, walking its keys once and recursing into nested
 * objects as child bundles. Each other value is routed by the tag its exact runtime class maps to
 * in typeCodes, and that tag selects the typed put call. JSON nulls are dropped, and arrays are
 * kept only when every entry is a string. A value whose class has no tag is reported through
 * ErrorReporter and makes the whole result null.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBundleConverter {
    /**
     * Keyed by exact class, because lookups use getClass(), so a subclass of a listed type finds
     * no tag. The tag bytes must stay in step with the switch cases in toBundle.
     */
    public static final HashMap typeCodes = new HashMap<>();

    static {
        typeCodes.put(Boolean.class, new JsonTypeTag((byte) 0));
        typeCodes.put(Integer.class, new JsonTypeTag((byte) 1));
        typeCodes.put(Long.class, new JsonTypeTag((byte) 2));
        typeCodes.put(Double.class, new JsonTypeTag((byte) 3));
        typeCodes.put(String.class, new JsonTypeTag((byte) 4));
        typeCodes.put(String[].class, new JsonTypeTag((byte) 5));
        typeCodes.put(JSONArray.class, new JsonTypeTag((byte) 6));
    }

    public static final Bundle toBundle(JSONObject jSONObject) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = jSONObject.keys();
        keyLoop:
        while (keys.hasNext()) {
            String str = keys.next();
            Object obj = jSONObject.get(str);
            // NULL is a sentinel compared by identity, and such keys are left out of the bundle
            // rather than stored as null.
            if (obj == JSONObject.NULL) {
                continue;
            }
            if (obj instanceof JSONObject) {
                bundle.putBundle(str, toBundle((JSONObject) obj));
                continue;
            }
            // Nested objects are handled above because JSONObject has no entry in this map.
            JsonTypeTag jsonTypeTag = (JsonTypeTag) typeCodes.get(obj.getClass());
            if (jsonTypeTag != null) {
                switch (jsonTypeTag.value) {
                    case 0:
                        bundle.putBoolean(str, ((Boolean) obj).booleanValue());
                        continue;
                    case 1:
                        bundle.putInt(str, ((Integer) obj).intValue());
                        continue;
                    case 2:
                        bundle.putLong(str, ((Long) obj).longValue());
                        continue;
                    case 3:
                        bundle.putDouble(str, ((Double) obj).doubleValue());
                        continue;
                    case 4:
                        bundle.putString(str, (String) obj);
                        continue;
                    // A String[] value has a tag but is never converted, and reaching it ends the
                    // whole conversion with an exception.
                    case 5:
                        throw new IllegalArgumentException("Unexpected type from JSON");
                    // Only tag 6, JSONArray, lands here.
                    default: {
                        JSONArray jSONArray = (JSONArray) obj;
                        ArrayList arrayList = new ArrayList();
                        // An empty array still yields an empty list, so the key is present in the
                        // bundle.
                        if (jSONArray.length() == 0) {
                            bundle.putStringArrayList(str, arrayList);
                            continue;
                        }
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            Object obj2 = jSONArray.get(i);
                            // Example: ["a","b"] stores the list [a, b], while ["a", 1] reports
                            // Integer and leaves this key out, and the loop moves on to the next
                            // key.
                            if (!(obj2 instanceof String)) {
                                // An array with a non-string entry is reported and its key skipped
                                ErrorReporter.reportType(obj2.getClass(), "Unexpected type in an array: ");
                                continue keyLoop;
                            }
                            arrayList.add(obj2);
                        }
                        bundle.putStringArrayList(str, arrayList);
                        continue;
                    }
                }
            }
            // The caller gets null here, so keys already put into the bundle are lost with it.
            ErrorReporter.reportType(obj.getClass(), "Unsupported type: ");
            return null;
        }
        return bundle;
    }
}
