/*
 * Checks ProtobufValueConverter, which turns Kotlin maps and kotlinx JSON trees into protobuf
 * Struct and Value messages. Maps convert recursively through lists and nested maps; a Long lands
 * in the double numberValue and null becomes NULL_VALUE. In JSON, a quoted string stays a string
 * even when it looks numeric. A top-level JSON array is refused by jsonObjectToStruct, and an
 * unquoted literal like maybe is refused by jsonElementToValue, both with
 * IllegalArgumentException.
 */
package unnamed

import com.google.protobuf.NullValue
import kotlinx.serialization.json.Json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonUnquotedLiteral
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** How the backend analytics' user properties and paywall configs become protobuf Structs. */
class ProtobufValueConverterTest {
    private val converter = ProtobufValueConverter()

    @Test
    fun mapsAndJsonObjectsBecomeStructs() {
        val props = converter.toStruct(mapOf("n" to 7L, "none" to null, "tags" to listOf("a", mapOf("b" to true)))).fieldsMap
        // 7L comes back as 7.0 because Struct numbers are doubles.
        assertEquals(7.0, props.getValue("n").numberValue, 0.0)
        assertEquals(NullValue.NULL_VALUE, props.getValue("none").nullValue)
        assertEquals("a", props.getValue("tags").listValue.getValues(0).stringValue)
        assertEquals(true, props.getValue("tags").listValue.getValues(1).structValue.fieldsMap.getValue("b").boolValue)

        val config = converter.jsonObjectToStruct(Json.parseToJsonElement("""{"q":"42","on":true,"x":3.5}""")).fieldsMap
        // The quoted "42" stays a string rather than becoming a number.
        assertEquals("42", config.getValue("q").stringValue)
        assertEquals(true, config.getValue("on").boolValue)
        assertEquals(3.5, config.getValue("x").numberValue, 0.0)
    }

    @Test
    @OptIn(ExperimentalSerializationApi::class)
    fun onlyObjectsAndKnownPrimitivesConvert() {
        // A top-level array is not an object, so jsonObjectToStruct throws.
        assertThrows(IllegalArgumentException::class.java) { converter.jsonObjectToStruct(Json.parseToJsonElement("[1]")) }
        assertThrows(IllegalArgumentException::class.java) { converter.jsonElementToValue(JsonUnquotedLiteral("maybe")) }
    }
}
