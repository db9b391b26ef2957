/*
 * A single function type whose behaviour is chosen by caseIndex, so one class can serve many
 * lambdas. invoke casts its argument to the type that case expects and returns a value, or falls
 * through to Unit. A cast to another type fails with ClassCastException. Cases 20 to 24 are the
 * indices that case 9 hands to DescriptorFunction, not to this class.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

class DispatchFunction(
    @JvmField val caseIndex: Byte,
) : (Any?) -> Any? {

    // The arguments are not used; this always selects case 19.
    constructor(flags: Int, source: CallbackSource) : this(19.toByte())

    override fun invoke(p1: Any?): Any? {
        when (caseIndex.toInt()) {
            // True only for a LitertBinding2 whose value is not the string CUSTOM.
            0 -> return p1 is LitertBinding2 && p1.value != "CUSTOM"
            1 -> {
                val scope = p1 as ConstraintScope
            }
            2 -> {
                val fail = p1 as FailureInfo
                return "!failed(" + fail.reason + ")"
            }
            // Cases 3 to 8 test a single Char, matching a dash, the letter T in either case, a
            // colon or a decimal digit.
            3 -> return (p1 as Char) == '-'
            4 -> return (p1 as Char) == '-'
            5 -> return (p1 as Char) == 'T' || (p1 as Char) == 't'
            6 -> return (p1 as Char) == ':'
            7 -> return (p1 as Char) == ':'
            8 -> return (p1 as Char) in '0'..'9'
            9 -> {
                val builder = p1 as DescriptorBuilder
                // Registers five element descriptors, each built lazily through
                // DeferredDescriptor, all non-optional and without annotations.
                DeferredDescriptor(DescriptorFunction(20.toByte())).also {
                    builder.element("JsonPrimitive", it, emptyList(), false)
                }
                DeferredDescriptor(DescriptorFunction(21.toByte())).also {
                    builder.element("JsonNull", it, emptyList(), false)
                }
                DeferredDescriptor(DescriptorFunction(22.toByte())).also {
                    builder.element("JsonLiteral", it, emptyList(), false)
                }
                DeferredDescriptor(DescriptorFunction(23.toByte())).also {
                    builder.element("JsonObject", it, emptyList(), false)
                }
                DeferredDescriptor(DescriptorFunction(24.toByte())).also {
                    builder.element("JsonArray", it, emptyList(), false)
                }
            }
            10 -> {
                val gotKey = p1 as JsonConfigBuilder
                gotKey.ignoreUnknownKeys = true
                gotKey.encodeDefaults = true
                gotKey.isLenient = true
            }
            11 -> {
                val (key, value) = p1 as Map.Entry<Any, Any?>
                StringBuilder().let {
                    // Builds key, colon and value text, with the key quoted by appendQuoted and
                    // the value rendered through JsonElement.toString.
                    appendQuoted(key as String, it)
                    it.append(':')
                    return it.append((value as JsonElement).toString()).toString()
                }
            }
            12 -> {
                val gotKey = p1 as JsonConfigBuilder
                gotKey.allowStructuredMapKeys = true
            }
            13 -> {
                val scope = p1 as ConstraintScope
            }
            14 -> {
                val values = p1 as List<Any?>
                val (from, to) = values
                // Expects a list whose first two entries are numbers, used as the first visible
                // item index and its scroll offset.
                return LazyGridState((from as Number).toInt(), (to as Number).toInt())
            }
            15 -> {
                val itemIndex = p1 as Int
                return emptyList<Nothing>()
            }
            16 -> {
                val itemIndex = p1 as Int
                return -1
            }
            17 -> {
                val scope = p1 as ConstraintScope
            }
            18 -> {
                val values = p1 as List<Any?>
                val (from, to) = values
                return LazyListState((from as Number).toInt(), (to as Number).toInt())
            }
            19 -> {
                val initial = p1 as InitialValue
            }
            20 -> {
                val initial = p1 as TextFieldValueState
            }
            21 -> {
                val serializers = p1 as List<KSerializer<*>>
            }
            22 -> {
                val value = p1 as ValueHolder
            }
            23 -> {
                val scope = p1 as ConstrainScope
            }
            24 -> {
                // Returns null when the pattern finds no match; otherwise returns the first group,
                // paired with whether the second group parses to a positive integer.
                val groupValues = COMPILER_PLUGINS_APPLIED_PATTERN.find(p1 as String)?.groupValues ?: return null
                return Pair(groupValues[1], groupValues[2].toInt() > 0)
            }
            25 -> {
                return p1 as Map<Any, Any?>
            }
            26 -> {
                val dims = (p1 as TensorBuffer2).shape
                // Writes the label followed by the dimensions joined with x, for example the label
                // then 1x224x224x3, with a trailing asterisk when the shape is dynamic.
                return buildString {
                    append(dims.label)
                    append(dims.dimensions.joinToString("x"))
                    if (dims.isDynamic()) append("*")
                }
            }
            27 -> {
                return LitertModelRunner.deepCopy(p1 as Map<Any, Any?>)
            }
            28 -> {
                val encoder = p1 as FormatBuilder
                encoder.appendChar('t')
            }
            else -> {
                val encoder = p1 as FormatBuilder
                encoder.appendChar('T')
            }
        }
        // Cases that return early do so above; every other case ends here with Unit.
        return Unit
    }
}
