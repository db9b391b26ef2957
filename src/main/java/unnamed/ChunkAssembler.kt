package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Joins `chunked` frames: a frame too big for one data packet comes as pieces
 * `{"type":"chunked","id":…,"index":i,"total":n,"data":…}`; the pieces' data, in index order, is
 * the whole frame. Callers hold this object's lock.
 */
class ChunkAssembler(val codec: ChatProtocolCodec) {
    /** Pieces received so far, by sequence id. */
    val sequences = HashMap<String, Array<String?>>()

    /** Takes one piece; returns the whole frame once its last piece is in, else null. */
    fun accept(frame: String): String? {
        val fields = runCatching { codec.json.parseToJsonElement(frame) as? JsonObject }.getOrNull()
        val id = fields?.get("id")?.jsonPrimitive?.contentOrNull
        val index = fields?.get("index")?.jsonPrimitive?.intOrNull
        val total = fields?.get("total")?.jsonPrimitive?.intOrNull
        val data = fields?.get("data")?.jsonPrimitive?.contentOrNull
        if (id == null || index == null || total == null || data == null || total <= 0 || index !in 0 until total) {
            Logger.warn("chunked: malformed chunk, dropping")
            return null
        }
        var pieces = sequences.getOrPut(id) { arrayOfNulls(total) }
        if (pieces.size != total) {
            Logger.warn("chunked: sequence %s changed its size, restarting it", id)
            pieces = arrayOfNulls(total)
            sequences[id] = pieces
        }
        pieces[index] = data
        if (pieces.any { it == null }) return null
        sequences.remove(id)
        return pieces.joinToString("")
    }
}
