package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** The map as a JSONObject: nested maps and collections become objects and arrays, null JSON null. */
fun Map<String, Any?>.toJSONObject(): JSONObject {
    val json = JSONObject()
    for ((key, value) in this) json.put(key, toJsonValue(value))
    return json
}

private fun toJsonValue(value: Any?): Any = when (value) {
    null -> JSONObject.NULL
    is Map<*, *> -> JSONObject().also { json -> value.forEach { (k, v) -> json.put(k.toString(), toJsonValue(v)) } }
    is Collection<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(it)) } }
    is Array<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(it)) } }
    else -> JSONObject.wrap(value) ?: value.toString()
}
