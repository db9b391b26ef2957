/*
 * Helpers for JSON text and trees: re-encoding JSON text, replacing values under chosen keys with
 * a placeholder, turning plain Java values into JsonElement trees, and trimming serialization
 * error messages. maskAudioFields fixes the key set and the placeholder, then delegates to the
 * recursive masker, which builds new objects and arrays rather than editing the ones it is given.
 * toJsonElement and maskFieldsRecursively both recurse into nested maps/objects and
 * iterables/arrays, so the nesting depth they can handle is bounded by the call stack.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public abstract class JsonUtils {
    /**
     * Created on first use and then shared. It copies the settings of Json.Default with pretty
     * printing turned on, so parseNestedJson output is indented over several lines.
     */
    public static final Lazy<Json> json = LazyKt.lazy(() -> JsonKt.Json(Json.Default, builder -> {
        builder.setPrettyPrint(true);
        return kotlin.Unit.INSTANCE;
    }));

    // Re-encodes JSON object/array text; any other text, or text that fails to parse, is returned unchanged
    public static final String parseNestedJson(String str) {
        try {
            // Only a leading brace or bracket is checked, with no trimming, so text that starts
            // with whitespace, such as " {}", is returned as is.
            if (StringsKt.startsWith(str, "{", false) || StringsKt.startsWith(str, "[", false)) {
                // Parses with the default codec but writes back with json, so output formatting
                // follows this class's configuration rather than the input's layout.
                return json.getValue().encodeToString((KSerializer) JsonElement.Companion.serializer(), Json.Default.parseToJsonElement(str));
            }
            return str;
        } catch (Throwable th) {
            // Any failure, for example a parse error on "{oops", falls back to the original text.
            return str;
        }
    }

    /**
     * Keys are matched exactly, at any depth. The placeholder is a JSON string, so a masked array
     * or object becomes a plain string.
     */
    public static final JsonElement maskAudioFields(JsonElement jsonElement) {
        return maskFieldsRecursively(jsonElement, SetsKt.setOf("audio_data", "audio", "visemes", "html_text", "captions", "words"), JsonElementKt.JsonPrimitive("<masked>"));
    }

    public static final JsonElement maskFieldsRecursively(JsonElement jsonElement, Set set, JsonElement jsonElement2) {
        // An empty key set returns the input itself, with no copy made.
        if (set.isEmpty()) {
            return jsonElement;
        }
        if (jsonElement instanceof JsonObject) {
            Map linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) jsonElement).entrySet()) {
                String str = (String) entry.getKey();
                JsonElement jsonElement3 = (JsonElement) entry.getValue();
                // A matched key's value is replaced whole and never descended into, so keys nested
                // under it stay as they were.
                if (set.contains(str)) {
                    linkedHashMap.put(str, jsonElement2);
                } else {
                    linkedHashMap.put(str, maskFieldsRecursively(jsonElement3, set, jsonElement2));
                }
            }
            // LinkedHashMap keeps the original key order in the rebuilt object.
            return new JsonObject(linkedHashMap);
        } else if (jsonElement instanceof JsonArray) {
            ArrayList arrayList = new ArrayList<>();
            for (JsonElement element : (Iterable<JsonElement>) (Iterable) jsonElement) {
                arrayList.add(maskFieldsRecursively(element, set, jsonElement2));
            }
            return new JsonArray(arrayList);
        } else {
            // Primitives and JsonNull come back as the same instance.
            return jsonElement;
        }
    }

    public static final String firstMessageLine(SerializationException serializationException) {
        String message = serializationException.getMessage();
        if (message == null) {
            message = "";
        }
        // Only the text before the first line break is kept. For example, "Unexpected token\nat
        // path" gives "Unexpected token". A null message is treated as empty.
        return (String) SequencesKt.first(StringsKt.lineSequence(message));
    }

    public static final JsonElement toJsonElement(Object obj) {
        if (obj == null) {
            return JsonNull.INSTANCE;
        }
        if (obj instanceof String) {
            return JsonElementKt.JsonPrimitive((String) obj);
        }
        if (obj instanceof Number) {
            return JsonElementKt.JsonPrimitive((Number) obj);
        }
        if (obj instanceof Boolean) {
            Boolean value = (Boolean) obj;
            return JsonElementKt.JsonPrimitive(value);
        }
        if (obj instanceof Map) {
            Map linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                // Keys of any type are turned into text with String.valueOf, so a null key becomes
                // "null". Keys with the same text collapse into one entry, and the later one in
                // iteration order wins.
                linkedHashMap.put(String.valueOf(key), toJsonElement(entry.getValue()));
            }
            return new JsonObject(linkedHashMap);
        } else if (obj instanceof Iterable) {
            ArrayList arrayList = new ArrayList<>();
            for (Object item : (Iterable) obj) {
                arrayList.add(toJsonElement(item));
            }
            return new JsonArray(arrayList);
        } else {
            // Any other type becomes its toString text as a JSON string; for example, the
            // Character 'x' gives "x".
            return JsonElementKt.JsonPrimitive(obj.toString());
        }
    }
}
