/*
 * Builds a JSON object from a stream of putElement calls that alternate between key and value. The
 * first element of each pair becomes the key through its primitive content, and the next one is
 * stored under that key in backingMap, which currentObject wraps as a JsonObject.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public class JsonTreeWriter(
    json: JsonCodec,
    nodeConsumer: (JsonElement?) -> Unit,
    mode: Byte
): AbstractJsonTreeEncoder(json, nodeConsumer, mode) {
    private lateinit var tag: String
    /**
     * This starts as true, so the first element received is treated as a key.
     */
    private var expectingKey: Boolean = true

    @Suppress("UNCHECKED_CAST")
    public override fun currentObject(): JsonElement {
        return JsonObject(backingMap as LinkedHashMap<String, JsonElement>)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun putElement(key: String, element: JsonElement) {
        if (expectingKey) {
            // Only primitives can serve as keys; an object or array as a key throws.
            this.tag = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw invalidMapKeyException(JsonObjectSerializer.descriptor)
                is JsonArray -> throw invalidMapKeyException(JsonArraySerializer.descriptor)
            }
            expectingKey = false
        } else {
            (backingMap as LinkedHashMap<String, JsonElement>).put(tag, element)
            expectingKey = true
        }
    }
}
