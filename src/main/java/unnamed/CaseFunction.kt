/*
 * Maps one argument to one result through a when on kind, so a single class can stand in for many
 * small one-argument functions, with the branch fixed when the object is built. The branches share
 * no state. They restore saved values into FlaggedIntValue, IntValue or IntBox, pack and unpack a
 * pair of floats in one Long, look up serializers for a ClassRef, adjust VadInputs, switch on a
 * settings builder, log an event, negate ints and build animation specs. Each branch casts p1 to
 * the type it expects, so an argument of the wrong type throws ClassCastException.
 */
package unnamed

import com.rentavo.chat.transport.livekit.VadInputs
import kotlinx.serialization.builtins.nullable
import androidx.compose.animation.core.tween

/**
 * kind is set once at construction and picks the branch; any value outside 0..28 falls to the last
 * branch, which expects a Float.
 */
class CaseFunction(
    @JvmField val kind: Byte
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0.toByte() -> {
                // Expects a saved list of at least two entries: index 0 holds the saved form of an
                // IntValue and index 1 a non-null Boolean flag.
                val list = p1 as List<*>
                val first = list[0]
                // The first entry goes through the saver unless it was stored as false or null
                val arg0 = (
                    if (first == false || first == null) {
                        null
                    } else {
                        (Savers.intValueSaver.restore as (Any?) -> Any?).invoke(first) as IntValue?
                    }
                    )!!
                // The !! above throws NullPointerException when the first entry is false or null
                // or restores to null, so this branch needs a real saved value.
                val arg1 = list[1]!! as Boolean
                // Only the plain int is taken from the restored IntValue; if the saver gives back
                // IntValue(7) and the flag is true, the result holds 7 and true.
                FlaggedIntValue(arg0.value, arg1)
            }
            1.toByte() -> {
                val arg0 = p1 as Int
                IntValue(arg0)
            }
            2.toByte() -> {
                val arg0 = p1 as Int
                IntBox(arg0)
            }
            3.toByte() -> {
                // Gives false only when the status is 2; a null holder gives true, because
                // null?.status == 2 is false.
                val arg0 = p1 as StatusHolder?
                !(arg0?.status == 2)
            }
            4.toByte() -> {
                val arg0 = p1 as SemanticsReceiver
                arg0.set(
                    androidx.compose.ui.semantics.d.e,
                    Unit
                )
                Unit
            }
            5.toByte() -> {
                val point = p1 as PackedPoint
                // The mask clears the sign bit of each 32-bit half, so the comparison below
                // ignores the sign of each half.
                val arg0 = point.packedValue
                // Both halves being NaN marks an unspecified point
                if ((arg0 and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L) {
                    // The high 32 bits become x and the low 32 bits y, the reverse of the packing
                    // in kind 6.
                    FloatPoint(
                        Float.fromBits((arg0 shr 32).toInt()),
                        Float.fromBits((arg0 and 0xFFFFFFFFL).toInt())
                    )
                } else {
                    FloatPointDefaults.unspecified
                }
            }
            6.toByte() -> {
                val arg0 = p1 as FloatPoint
                val x = arg0.x
                val y = arg0.y
                // y is masked to 32 bits because toLong sign-extends, so a negative y such as
                // -1.0f (bits 0xBF800000) would otherwise set every high bit and wipe out x; x =
                // 1.0f, y = 2.0f packs to 0x3F80000040000000.
                PackedPoint(
                    (
                        x.toRawBits().toLong().shl(32)
                        ) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                )
            }
            7.toByte() -> {
                val arg0 = p1 as Iterable<*>
                arg0.iterator()
            }
            8.toByte() -> {
                p1 == null
            }
            9.toByte() -> {
                val arg0 = p1 as ClassRef
                // Uses the class's own serializer when one is found; otherwise an interface gets
                // an InterfaceSerializer and any other class yields null.
                arg0.serializerOrNull() ?: if (arg0.toJavaClass().isInterface) InterfaceSerializer(arg0) else null
            }
            10.toByte() -> {
                val arg0 = (
                    p1 as ClassRef
                    ).serializerOrNull() ?: if ((
                        p1 as ClassRef
                        ).toJavaClass().isInterface
                    ) {
                    InterfaceSerializer(
                        p1 as ClassRef
                    )
                } else {
                    null
                }
                // Same lookup as kind 9, then wrapped so that the result also accepts null; a
                // failed lookup stays null instead of throwing.
                arg0?.nullable
            }
            11.toByte() -> {
                val inputs = p1 as VadInputs
                // Marks the detector ready only when server VAD is already on; otherwise the same
                // instance comes back unchanged.
                if (inputs.serverVad) inputs.copy(detectorReady = true) else inputs
            }
            // Unlike kind 11, turns on both server VAD and detector readiness whatever their
            // current values.
            12.toByte() -> {
                (p1 as VadInputs).copy(serverVad = true, detectorReady = true)
            }
            13.toByte() -> {
                val builder = p1 as SettingsBuilder
                // Kinds 13 and 14 do the same thing: they set enabled on the builder and return
                // Unit.
                builder.enabled = true
                Unit
            }
            14.toByte() -> {
                val builder = p1 as SettingsBuilder
                builder.enabled = true
                Unit
            }
            15.toByte() -> {
                val receiver = p1 as SemanticsReceiver
                Unit
            }
            16.toByte() -> {
                val line = p1 as LineEntry
                null == null
            }
            17.toByte() -> {
                val measurable = p1 as androidx.compose.runtime.snapshots.a
                Unit
            }
            18.toByte() -> {
                val arg0 = p1 as ConstraintScope
                Unit
            }
            19.toByte() -> {
                val event = p1 as String
                val logger = LogHolder.logger
                // The tag is set on the shared logger before the event string is logged.
                logger.tag("SpeakTrace")
                logger.log(event)
                Unit
            }
            20.toByte() -> {
                val arg0 = p1 as Long
                Unit
            }
            21.toByte() -> {
                val arg0 = p1 as Int
                arg0
            }
            22.toByte() -> {
                // Negation overflows for Int.MIN_VALUE, which comes back as itself; kind 23
                // behaves the same way.
                val arg0 = p1 as Int
                -arg0
            }
            23.toByte() -> {
                val arg0 = p1 as Int
                -arg0
            }
            24.toByte() -> {
                val arg0 = p1 as androidx.compose.animation.c
                // Joins two transitions that both use tween(400), a 400 millisecond duration, and
                // then sets sizeMode on the result.
                androidx.compose.animation.a.n(
                    androidx.compose.animation.i.b(
                        tween(400),
                        2
                    ),
                    androidx.compose.animation.i.c(
                        tween(400),
                        2
                    )
                ).apply {
                    sizeMode = androidx.compose.animation.a.k(2, false)
                }
            }
            25.toByte() -> {
                androidx.compose.ui.semantics.f.d(p1 as SemanticsReceiver)
                Unit
            }
            26.toByte() -> {
                val arg0 = p1 as Payload
                Unit
            }
            27.toByte() -> {
                val arg0 = p1 as ConstraintScope
                Unit
            }
            28.toByte() -> {
                val arg0 = p1 as androidx.compose.animation.c
                // Builds both transitions from the argument with 500 millisecond tweens that share
                // ColorSpace2.easing, then joins them.
                androidx.compose.animation.a.n(
                    androidx.compose.animation.c.b(
                        arg0,
                        tween(500, easing = ColorSpace2.easing)
                    ),
                    androidx.compose.animation.c.a(
                        arg0,
                        tween(500, easing = ColorSpace2.easing)
                    )
                )
            }
            else -> {
                // Every kind above 28 lands here, as does any negative kind.
                val arg0 = p1 as Float
                Unit
            }
        }
}
