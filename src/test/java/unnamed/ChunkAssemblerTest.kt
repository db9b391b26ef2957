/*
 * Checks that ChunkAssembler rebuilds a frame split into chunked JSON pieces and that its codec
 * reads a frame's type. The assembler keeps pieces under their id in sequences until all have
 * come, then returns the joined data and drops the id. Broken pieces return null and leave nothing
 * behind.
 */
package unnamed

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.rentavo.chat.transport.livekit.ChatProtocolTestSupport

@RunWith(RobolectricTestRunner::class)
class ChunkAssemblerTest {
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * ignoreUnknownKeys lets the codec read frames that carry fields it has no property for.
     */
    private val assembler = ChunkAssembler(ChatProtocolCodec(ChatProtocolTestSupport.processor(json), json))

    /**
     * Builds one chunk envelope; the data is JSON-encoded as a string so quotes inside the frame
     * stay escaped.
     */
    private fun piece(id: String, index: Int, total: Int, data: String) =
        """{"type":"chunked","id":"$id","index":$index,"total":$total,"data":${json.encodeToString(kotlinx.serialization.serializer<String>(), data)}}"""

    @Test
    fun piecesInAnyOrderMakeTheWholeFrameOnceTheLastArrives() {
        val whole = """{"type":"rentavo_audio_stream","stream_id":"s-1"}"""
        // The second half arrives first: with only one of two pieces in hand, the assembler
        // returns null.
        assertNull(assembler.accept(piece("a", 1, 2, whole.substring(20))))
        assertEquals(whole, assembler.accept(piece("a", 0, 2, whole.substring(0, 20))))
        // A completed sequence is removed, so no state lingers for id "a".
        assertTrue(assembler.sequences.isEmpty())
        assertEquals("rentavo_audio_stream", assembler.codec.readType(whole))
    }

    @Test
    fun malformedPiecesAndUntypedFramesAreDropped() {
        // Index 2 of a two-piece sequence is out of range, and the next envelope lacks index,
        // total and data.
        assertNull(assembler.accept(piece("b", 2, 2, "x")))
        assertNull(assembler.accept("""{"type":"chunked","id":"b"}"""))
        assertNull(assembler.codec.readType("not json"))
        // A type that is an object rather than a string gives null, just as text that is not JSON
        // does.
        assertNull(assembler.codec.readType("""{"type":{"nested":1}}"""))
        assertTrue(assembler.sequences.isEmpty())
    }
}
