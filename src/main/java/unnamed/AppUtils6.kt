/*
 * Collects unrelated static helpers in a companion object, next to a small abstract base that
 * builds zc8's neighbour navigation from two abstract accessors. findSerializerForClass looks for
 * kotlinx.serialization serializers by reflection in several places and hands each
 * generated-method call to findGeneratedSerializer. The Compose helpers cast the ou1 to pq3, reuse
 * an object when N() returns something other than nu1.a, and otherwise pass a new one to j0. Other
 * helpers decode SSLF payloads, images with an EXIF orientation and JSON alias entries. The
 * instance methods treat -1 from getNext or getPrev as no neighbour, and swap fields of an n1
 * while holding its monitor.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import androidx.compose.foundation.gestures.Orientation
import androidx.media3.common.ParserException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import java.io.ByteArrayInputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.serialization.KSerializer
import org.json.JSONObject

/**
 * Subclasses supply getNext and getPrev, and the zc8 overrides below are built on them. The
 * companion's helpers do not touch instance state.
 */
abstract class AppUtils6 : zc8 {

    companion object {
        /**
         * Created once when the companion is initialized. JvmField exposes it as a plain static
         * field, so every caller shares this one l5.
         */
        @JvmField
        val factory: l5 = l5(7.toByte())

        /**
         * Kept as a single static instance, so every use shares the same key 1307211600 and the
         * same lc0 body.
         */
        @JvmField
        val composableLambda: androidx.compose.runtime.internal.a =
            androidx.compose.runtime.internal.a(false, 1307211600, lc0(26.toByte()))

        /**
         * Types whose instances can be stored directly; checked by [isSerializableValue].
         */
        @JvmField
        val parcelableTypes: Array<Class<*>> = arrayOf(
            Serializable::class.java,
            Parcelable::class.java,
            String::class.java,
            SparseArray::class.java,
            Binder::class.java,
            Size::class.java,
            SizeF::class.java
        )

        /**
         * A zero-length array that callers can share instead of allocating their own. Having no
         * elements, it cannot be written to.
         */
        @JvmField
        val emptyStackTrace: Array<StackTraceElement?> = arrayOfNulls<StackTraceElement>(0)

        /**
         * Starts as null. As a JvmField var, any caller can replace it.
         */
        @JvmField
        var state: da4? = null

        /**
         * Calls the generated `serializer(...)` method declared on the class of [clazz],
         * passing one [KSerializer] per entry of [typeArgumentsSerializers].
         * Returns null if there is no such method or it does not return a [KSerializer].
         * A failure inside the call is rethrown as an [InvocationTargetException]
         * that carries the cause's message.
         */
        @JvmStatic
        fun findGeneratedSerializer(clazz: Any, vararg typeArgumentsSerializers: KSerializer<*>): KSerializer<*>? {
            // The parameter list is built from the argument count alone. With two type-argument
            // serializers the lookup is serializer(KSerializer, KSerializer), so a method with
            // another arity or other parameter types is not found.
            try {
                // getDeclaredMethod only sees methods declared on clazz's own class, not inherited
                // ones, so a serializer method on a superclass falls into the
                // NoSuchMethodException branch.
                val method: Method = clazz.javaClass.getDeclaredMethod(
                    "serializer", *Array<Class<*>>(typeArgumentsSerializers.size) { KSerializer::class.java })
                // clazz is used as the receiver, so it must be an instance such as a companion
                // object, not a Class. Only IllegalAccessException and other reflective failures
                // outside the two catches reach the caller.
                val result = method.invoke(clazz, *typeArgumentsSerializers)
                // A result of any other type, including null, falls through to the final return
                // null.
                if (result is KSerializer<*>) {
                    return result
                }
            } catch (e: NoSuchMethodException) {
                // no generated serializer on this class
            } catch (e: InvocationTargetException) {
                // The reflective wrapper is replaced by a fresh InvocationTargetException around
                // the real cause. Its message is the cause's message when it has one, and the
                // wrapper's otherwise. With no cause, the original exception is rethrown
                // unchanged.
                val failedWith = e.cause
                if (failedWith != null) throw InvocationTargetException(
                    failedWith,
                    if (failedWith.message != null) failedWith.message else e.message)
                else throw e
            }
            // Reached when no matching method exists or when the call returned something that is
            // not a KSerializer.
            return null
        }

        /**
         * Throws an [IllegalArgumentException] saying that no valid saved state exists under [key].
         */
        @JvmStatic
        fun throwMissingSavedState(key: String) {
            // Never returns normally. The key is inserted verbatim between quotes in the message.
            throw IllegalArgumentException("No valid saved state was found for the key '$key'. " +
                    "It may be missing, null, or not of the expected type. This can occur if the value " +
                    "was saved with a different type or if the saved state was modified unexpectedly.")
        }

        /**
         * Linearly interpolates each component of [a] and [b] by the fraction [t].
         */
        @JvmStatic
        fun lerpValues(
            a: cl8,
            b: cl8,
            t: Float
        ): cl8 {
            // The a components go through g10.A and the c components through coa.T, each with the
            // same t. The b field is handled separately below because it is a packed Long.
            val color = g10.A(a.a, b.a, t)
            // b carries two Float bit patterns in one Long, so it cannot be handed to coa.T as it
            // is.
            val startOffset = a.b
            val stopOffset = b.b
            // the offset packs x into the high and y into the low 32 bits
            val x = coa.T(
                Float.fromBits((startOffset shr 32).toInt()),
                Float.fromBits((stopOffset shr 32).toInt()),
                t)
            // Masking with 0xffffffffL keeps bits 0 to 31 before toInt, so the low float's bits
            // survive whatever the high word holds.
            val y = coa.T(
                Float.fromBits((startOffset and 0xffffffffL).toInt()),
                Float.fromBits((stopOffset and 0xffffffffL).toInt()),
                t)
            // Repacking mirrors the unpacking: x's raw bits go to the high word, and y's bits are
            // masked so that a negative Int does not sign-extend over x. Example: 1.0f (bits
            // 0x3F800000) and -1.0f (bits 0xBF800000) pack to 0x3F800000BF800000.
            val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            return cl8(
                color,
                offset,
                coa.T(a.c, b.c, t)
            )
        }

        /**
         * Builds an `ni9` from the current `pq1` and `jl9` locals,
         * filled with `r72` and `iq1` colors.
         */
        @JvmStatic
        fun buildMaterialTheme(ou: ou1): ni9
        {
            // Only four colour values feed the long argument list below. r72.a fills the accent
            // slots, r72.c one slot, iq1.g the muted slots and iq1.h every other slot. The single
            // null sits in the eleventh position.
            val accentColor = r72.a
            val accentVariantColor = r72.c
            val mutedColor = iq1.g
            val baseColor = iq1.h
            val colorsLocal = qq1.a
            // ou must be a pq3, or this cast throws ClassCastException. The same cast appears in
            // every composable helper below.
            val composer = ou as pq3
            // j is called with qq1.a and kl9.a, its results are cast to pq1 and jl9 for p.f, and
            // the a call on that result receives all the colours in order.
            return androidx.compose.material3.p.f(composer.j(colorsLocal) as pq1, composer.j(kl9.a) as jl9).a(
                baseColor, baseColor, baseColor, baseColor,
                accentColor, accentColor, accentColor, accentColor,
                accentVariantColor, baseColor,
                null,
                mutedColor, mutedColor, mutedColor,
                baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor,
                baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor,
                baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor, baseColor
            )
        }

        @JvmStatic
        fun createFunctionModifier(function: (Any?) -> Unit): o76 {
            // function goes in hn4's first slot with null in the second. appendFunctionModifier
            // uses the opposite arrangement.
            return hn4(function, null)
        }

        @JvmStatic
        fun appendFunctionModifier(first: o76, second: (Any?) -> Unit): o76 {
            // then places the new hn4 after first, so first's own elements keep their place in
            // front.
            return first.then(hn4(null, second))
        }

        /**
         * Parses an SSLF payload into an [SslfData].
         *
         * Layout: "SSLF" magic, version int32 (==1),
         * n int32, d int32, k int32, then n*d*k single-precision
         * values, all little-endian.
         *
         * Payloads shorter than 20 bytes or with another version throw an
         * [IllegalArgumentException]; a bad magic or a truncated value block
         * is reported and yields null.
         */
        @JvmStatic
        fun parseSslfData(url: String, bytes: ByteArray): SslfData? {
            // 20 bytes is the fixed header: 4 magic bytes plus four 32-bit ints (version, n, d,
            // k). Anything shorter would fail partway through the reads with a
            // BufferUnderflowException.
            if (bytes.size < 20) {
                throw IllegalArgumentException(url + ": SSLF too short: " + bytes.size + " bytes")
            }
            // Little-endian order applies to every getInt below and to the float view made from
            // this buffer, which inherits the byte order.
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            val magic = ByteArray(4)
            buffer.get(magic)
            // The four bytes are decoded with Charsets.b and compared as a string. A mismatch goes
            // to vb0.i and returns null, whereas the length and version failures throw.
            if ("SSLF" != String(magic, Charsets.b)) {
                vb0.i(url + ": bad SSLF magic")
                return null
            }
            val version = buffer.getInt()
            if (version != 1) {
                throw IllegalArgumentException(url + ": unsupported SSLF version " + version)
            }
            // The three dimension counts follow the version and can be any int, so they are
            // checked before any array is sized from them.
            val n = buffer.getInt()
            val d = buffer.getInt()
            val k = buffer.getInt()
            // Multiplying as Long avoids overflow. For example, n = d = k = 2000 gives
            // 8,000,000,000, which would wrap as an Int; here it exceeds Int.MAX_VALUE and is
            // rejected.
            val count = n.toLong() * d.toLong() * k.toLong()
            // Negative counts are rejected. A zero in any dimension gives count 0, and the result
            // is an SslfData with an empty array.
            if (n < 0 || d < 0 || k < 0 || count > Int.MAX_VALUE) {
                vb0.i(url + ": bad SSLF dimensions")
                return null
            }
            val total = count.toInt()
            // remaining()/4 counts whole floats after the 20-byte header. Floats beyond n*d*k, or
            // a partial final float, are ignored. Example: 44 bytes with n=2, d=3, k=1 leaves 24
            // bytes, which is 6 floats, exactly enough.
            if (buffer.remaining() / 4 < total) {
                // c94.o receives the message in pieces: url, the needed float count and the
                // available float count.
                c94.o(url, ": SSLF truncated: need ", total, " floats, have ", buffer.remaining() / 4)
                return null
            }

            val values = FloatArray(total)
            // The float view starts at the buffer's current position, just after the header, so
            // values receives the first total floats.
            buffer.asFloatBuffer().get(values)
            return SslfData(n, d, k, values)
        }

        /**
         * Remembers the composition context of the current composer and
         * updates it with the composer's current `z67`.
         */
        @JvmStatic
        fun rememberStateHolder(ou: ou1): androidx.compose.runtime.a {
            val composer = ou as pq3
            // W with key 206 opens a group that the p(false) at the end closes. There is no early
            // return between them.
            composer.W(206, su1.e)
            // Only when S is set does qr8.y receive composer.I, before F() is consulted.
            if (composer.S) {
                qr8.y(composer.I)
            }

            // Anything F() returns that is not a uq3 leads to a new holder being built.
            var holder: uq3? = composer.F() as? uq3
            if (holder == null) {
                // The new holder wraps an androidx.compose.runtime.a built from the composer
                // itself and its T, q, C and h.t, with -1 passed to g18. The holder is then handed
                // to k0.
                holder = g18(
                    nq3(
                        androidx.compose.runtime.a(composer, composer.T, composer.q, composer.C, composer.h.t)
                    ), -1)
                composer.k0(holder)
            }

            // provider is the androidx.compose.runtime.a inside the holder, so the same instance
            // comes back while the holder is reused. Its f value is overwritten with composer.l()
            // on every call, not only when the holder is created.
            val provider = (
                    holder.a as nq3
                    ).a

            (provider.f as ct8).value = composer.l()

            // Closes the group opened by W(206, ...).
            composer.p(false)
            return provider
        }

        /**
         * Remembers a saveable `jo7` whose initial value comes from a cached `cd7` factory.
         */
        @JvmStatic
        fun rememberRetainedState(ou: ou1): jo7
        {
            // An empty inputs array is handed to pr7.S, so no input of this call is passed along
            // with the factory.
            val inputs = arrayOfNulls<Any>(0)

            val composer =
                ou as pq3

            // A value identical to nu1.a means nothing usable was returned, and a new factory is
            // made.
            val cachedLambda =
                composer.N()

            val generateInitial =
                if (cachedLambda === nu1.a) {

                    // cd7(14) is created and passed to j0 only on that pass. Later passes reuse
                    // what N() returns, so pr7.S receives that same factory.
                    cd7(14.toByte()).also {
                        composer.j0(it)
                    }

                } else {
                    cachedLambda
                }

            // 0x180 is passed unchanged as pr7.S's last argument. The result is cast to jo7, which
            // throws if pr7.S returns another type.
            return pr7.S(inputs, jo7.b, generateInitial as Function0<*>, composer, 0x180)
                    as jo7
        }

        /**
         * Remembers a [bt9] for [initialValue] (recreated when it changes) and
         * updates it with the current value held by [initialValue].
         */
        @JvmStatic
        fun rememberAnimatedValue(initialValue: jb6, label: String?, ou: ou1, changed: Int): bt9 {
            // invalid combines two tests on changed's low bits. When (changed and 0xe) xor 6
            // exceeds 4, f(initialValue) decides; separately, (changed and 6) == 4 forces true.
            // Example: changed=4 gives 4 xor 6 = 2, so f is never called, but 4 and 6 = 4 makes
            // invalid true. With changed=0, 0 xor 6 = 6 > 4, so f decides.
            val invalid = (((changed and 0xe) xor 6) > 4 && (ou as pq3).f(initialValue))
                    || (changed and 6) == 4
            val composer = ou as pq3
            var currentInternal = composer.N()
            val empty = nu1.a
            // A new bt9 is built when invalid is true or when N() returned nu1.a. Otherwise the
            // returned bt9 is reused.
            if (invalid || currentInternal === empty) {
                // create the animation outside of any snapshot read observation
                val snapshot = g8b.z()
                val readObserver = snapshot?.e()
                val previous = g8b.D(snapshot)
                val created = try {
                    bt9(initialValue, null, label)
                } finally {
                    g8b.H(snapshot, previous, readObserver)
                }
                // The new bt9 goes to j0 and also becomes the value used below, so this pass does
                // not need a second N().
                composer.j0(created)
                currentInternal = created
            }

            val animatedValue = currentInternal as bt9
            // Z(-1356604288) and p(false) bracket the a call in a group of its own.
            composer.Z(-1356604288)
            // a receives the value currently held in initialValue.c, read through ct8 on every
            // call, not only when the bt9 was created.
            animatedValue.a((initialValue.c as ct8).value, composer, 0)
            composer.p(false)

            // The et9 is rebuilt when f reports a change for the bt9 or when N() returned nu1.a.
            // Otherwise the returned et9 is kept.
            val animatedValue2 =
                composer.f(animatedValue)

            var effect =
                composer.N()

            if (animatedValue2 || effect === empty) {

                effect =
                    et9(animatedValue, 1.toByte())

                composer.j0(effect)
            }

            // nf4.d gets the bt9 and the effect on every call, whether or not either was rebuilt.
            nf4.d(animatedValue, effect as Function1<Any?, Any?>, composer)

            return animatedValue
        }

        /**
         * Shifts or shrinks the packed range [range] to account for the packed range
         * [removed] being cut out.
         */
        @JvmStatic
        fun clipRange(range: Long, removed: Long): Long {
            // start and end come from fl9.f and fl9.e of range, and the same accessors read
            // removed's bounds. fl9.d of removed is the amount subtracted in the shift and shrink
            // cases.
            var start = fl9.f(range)
            var end = fl9.e(range)
            // The ranges overlap only if removed starts before range ends and range starts before
            // removed ends, so ranges that merely touch, such as 5..10 and 10..15, count as
            // disjoint. The infix and evaluates both sides.
            if ((fl9.f(removed) < fl9.e(range)) and (fl9.f(range) < fl9.e(removed))) {
                // If removed covers range, range collapses to removed's start: range 10..20 with
                // removed 5..25 becomes 5..5. If removed lies inside range, only end shrinks:
                // range 10..20 with removed 12..15 and fl9.d of 3 becomes 10..17.
                if ((fl9.f(removed) <= fl9.f(range)) and (fl9.e(range) <= fl9.e(removed))) {
                    // the removed part covers the whole range
                    start = fl9.f(removed)
                    end = start
                } else if ((fl9.f(range) <= fl9.f(removed)) and (fl9.e(removed) <= fl9.e(range))) {
                    // the removed part lies inside the range
                    end -= fl9.d(removed)
                } else {
                    // Partial overlap. If removed starts after start, it cuts range's tail and end
                    // moves to removed's start. Otherwise it cuts the head: start moves to
                    // removed's start and end shrinks by fl9.d. Example: range 10..20 with removed
                    // 5..15 and fl9.d of 10 gives 5..10; removed 15..25 gives 10..15.
                    val removedStart = fl9.f(removed)
                    if (start >= fl9.e(removed) || removedStart > start) {
                        end = fl9.f(removed)
                    } else {
                        start = fl9.f(removed)
                        end -= fl9.d(removed)
                    }
                }
            } else if (end > fl9.f(removed)) {
                // don't intersect, shift the given range
                start -= fl9.d(removed)
                // For disjoint ranges, a range that ends after removed starts lies wholly after
                // it, so both bounds move back by fl9.d. A range wholly before removed is returned
                // unchanged. Example: range 20..30 with removed 5..10 and fl9.d of 5 gives 15..25.
                end -= fl9.d(removed)
            }
            // pr7.o packs the adjusted start and end back into one Long.
            return pr7.o(start, end)
        }

        /**
         * Remembers a [bt9] created for [state] and moves it to [state] on every call.
         */
        @JvmStatic
        fun rememberAnimatedState(state: Any?, key: String?, ou: ou1, changed: Int, defaults: Int): bt9 {
            var key = key
            // Bit 0x2 of defaults discards the passed key and uses null instead.
            if ((defaults and 0x2) != 0) key = null
            val composer = ou as pq3
            var cached = composer.N()
            val empty = nu1.a
            // Unlike rememberAnimatedValue, the bt9 is built only when N() returns nu1.a, so a
            // later state does not replace it. New states reach it through the a call below.
            if (cached === empty) {
                cached = bt9(jb6(state), null, key)
                composer.j0(cached)
            }
            val animatedValue = cached as bt9
            // (changed and 0x8) already lies inside (changed and 0xe), so the flags are changed's
            // bits 1 to 3 plus 0x30. For changed=6 this gives 0x36.
            animatedValue.a(state, composer, (changed and 0x8) or 0x30 or (changed and 0xe))

            var effect =
                composer.N()

            // The et9 (byte 0 here, byte 1 in rememberAnimatedValue) is built once, when N()
            // returns nu1.a, and reused afterwards.
            if (effect === empty) {

                effect =
                    et9(animatedValue, 0.toByte())

                composer.j0(effect)
            }

            nf4.d(animatedValue, effect as Function1<Any?, Any?>, composer)

            return animatedValue
        }

        /**
         * Draws [text] inside a padded box whose background and paddings depend on [isSelected].
         */
        @JvmStatic
        fun ChipLabel(
            text: String,
            isSelected: Boolean,
            modifier: o76,
            ou: ou1,
            changed: Int
        ) {
            val composer = ou as pq3
            // b0(1423818449) opens the call. Both paths below then reach r(), one after p(true)
            // and one after T().
            composer.b0(1423818449)
            // Each parameter gets a bit pair OR-ed onto changed: text 4 or 2, isSelected 32 or 16,
            // modifier 256 or 128, chosen by the result of f or g.
            val flags = changed or (if (composer.f(text)) 4 else 2) or
                    (if (composer.g(isSelected)) 32 else 16) or (if (composer.f(modifier)) 256 else 128)
            // Mask 0x93 keeps bits 0, 1, 4 and 7. It equals 146 only when all three parameters
            // recorded their lower value and bit 0 is clear, and then Q gets false. Example: text
            // 2, isSelected 16 and modifier 128 sum to 146.
            if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                // J's result for the E value of the Context chooses 2 or 1 as the eleventh
                // argument of the text style built below.
                val alternateDirection =
                    w10.J(ti5.E(composer.j(androidx.compose.ui.platform.g.b) as Context))
                val backgroundColor = (composer.j(t72.a) as s72).B
                val shape: ma1
                // Both branches compute the same 4, 12 and 8 through n0 on the value j returns for
                // o.h. Only the final ma1 byte differs: 0 when selected, 1 otherwise. Each branch
                // sits in its own Z group closed by p(false).
                if (isSelected) {
                    composer.Z(-1805025054)
                    val density = androidx.compose.ui.platform.o.h
                    val smallPx = (composer.j(density) as tn2).n0(4.0F)
                    val largePx = (composer.j(density) as tn2).n0(12.0F)
                    val mediumPx = (composer.j(density) as tn2).n0(8.0F)
                    shape = ma1(smallPx, largePx, mediumPx, 0.toByte())
                    composer.p(false)
                } else {
                    composer.Z(-1805014333)
                    val density = androidx.compose.ui.platform.o.h
                    val smallPx = (composer.j(density) as tn2).n0(4.0F)
                    val largePx = (composer.j(density) as tn2).n0(12.0F)
                    val mediumPx = (composer.j(density) as tn2).n0(8.0F)
                    shape = ma1(smallPx, largePx, mediumPx, 1.toByte())
                    composer.p(false)
                }

                // ti5.s combines modifier, the B colour of the value j returns for t72.a, and the
                // chosen shape.
                val background = ti5.s(modifier, backgroundColor, shape)

                // qw0.c receives cb3.h and false; the result is written into the node by the first
                // f1a.e below.
                val bgBox = qw0.c(cb3.h, false)
                val compositeKeyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, background)
                val constructor = androidx.compose.ui.node.d.b
                // d0 starts the node. When S is set, k receives the d.b constructor; otherwise m0
                // is called. The f1a calls then write the policy, locals, hash, h_2 and the
                // modifier, in that order.
                composer.d0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                f1a.e(composer, bgBox, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                f1a.c(composer, compositeKeyHash, androidx.compose.ui.node.d.g)
                f1a.d(composer, androidx.compose.ui.node.d.h_2)
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)

                val textStyle = rl9.a((composer.j(m82.a) as j82).b0, 0L, 0L, null, null, null, 0L, null, null, 0,
                    if (alternateDirection) 2 else 1, 0L, null, 16711679)

                // Selected chips get 12 and 15 for the last two paddings, unselected ones 20 and
                // 7. The first two values, 12 and 7, are the same in both cases.
                val endPadding = if (isSelected) 12.0F else 20.0F

                val bottomPadding = if (isSelected) 15.0F else 7.0F

                // flags and 0xe passes only text's bits to ik9.b. 131068 is passed as its last
                // argument.
                ik9.b(text, k11.e0(l76.a, 12.0F, 7.0F, endPadding, bottomPadding), 0L, null, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, textStyle, composer, flags and 0xe, 0, 131068)
                // p(true) ends the node group that d0 started.
                composer.p(true)
            } else {
                // This path draws nothing and only calls T().
                composer.T()
            }
            // When r() returns a scope, its d receives an na1 holding text, isSelected, modifier
            // and changed.
            val scope = composer.r()
            if (scope != null) {
                scope.d = na1(text, isSelected, modifier, changed, 0.toByte())
            }
        }

        /**
         * Draws a full-width line in [color] (`r72.c` when bit 2 of [defaults] is set).
         */
        @JvmStatic
        fun ColoredSpacer(
            changed: Int,
            defaults: Int,
            color: Long,
            ou: ou1,
            modifier: o76
        ) {
            var color = color
            val composer = ou as pq3
            composer.b0(-785506250)
            // color contributes 32 or 16. With bit 2 of defaults set, the && skips e(color) and 16
            // is recorded.
            var flags = changed or (if ((defaults and 2) == 0 && composer.e(color)) 32 else 16)
            if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
                composer.V()
                // If bit 1 of changed is set and z() is false, the T() path keeps color as passed.
                // Otherwise a set defaults bit 2 replaces color with r72.c. In both cases the 0x70
                // bits are cleared whenever that defaults bit is set.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.T()
                    if ((defaults and 2) != 0) {
                        flags = flags and 0x70.inv()
                    }
                } else if ((defaults and 2) != 0) {
                    color = r72.c
                    flags = flags and 0x70.inv()
                }
                composer.q()
                // dq8.d gets modifier and 1.0F, and k11.f0 then gets 2.0F in its second position
                // and mask 13.
                val lineModifier = k11.f0(dq8.d(modifier, 1.0F), 0.0F, 2.0F, 0.0F, 0.0F, 13)
                // colorChanged is true when e(color) reports a change and color's bits, after the
                // xor, exceed 32, or when the 0x30 bits equal 32. Example: 0x20 gives 0x20 xor
                // 0x30 = 16, which is not above 32, but 0x20 and 0x30 = 32, so the lambda is
                // rebuilt; 0x10 leaves it reused.
                val colorChanged = !((((flags and 0x70) xor 0x30) <= 32 || !composer.e(color)) &&
                        (flags and 0x30) != 32)
                var onDraw = composer.N()
                // A cr holding color is passed to j0 and reused until colorChanged is true or N()
                // returns nu1.a.
                if (colorChanged || onDraw === nu1.a) {
                    onDraw = cr(color, 3.toByte())
                    composer.j0(onDraw)
                }
                // g10.b gets 0 as flags, the line modifier and the drawing object from above.
                g10.b(0, composer, lineModifier, onDraw as Function1<Any?, Any?>)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                // va2 captures modifier, the possibly replaced color, changed and defaults.
                scope.d = va2(modifier, color, changed, defaults)
            }
        }

        /**
         * Shows a vertical pager for [state]; parameters whose bit is set in [defaults]
         * fall back to their default values.
         */
        @JvmStatic
        fun VerticalPager(
            spacing: Float,
            extraPageCount: Int,
            changed: Int,
            defaults: Int,
            alignment: ls0,
            ou: ou1,
            pageSize: d36,
            modifier: o76,
            nestedScroll: ch6,
            overscroll: wx6,
            contentPadding: my6,
            snapPosition: ks8,
            flingBehavior: androidx.compose.foundation.gestures.snapping.a,
            state: androidx.compose.foundation.pager.d,
            content: androidx.compose.runtime.internal.a,
            key: Function1<Any?, Any?>?,
            userScrollEnabled: Boolean
        ) {
            var spacing = spacing
            var extraPageCount = extraPageCount
            var userScrollEnabled = userScrollEnabled
            val composer = ou as pq3
            composer.b0(1860873769)
            // state's 0x6 bits are taken from changed when present; otherwise the result of
            // f(state) adds 4 or 2.
            var flags = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            // Meaning of the defaults bits: 2 modifier, 4 contentPadding, 0x10 extraPageCount,
            // 0x20 spacing, 0x40 alignment, 0x80 flingBehavior, 0x100 userScrollEnabled and 0x400
            // key.
            val modifierDefault = defaults and 2
            var currentModifier: o76
            if (modifierDefault != 0) {
                // A defaulted parameter records both of its bits. The same pattern gives 0x180 for
                // the padding, and 0x30000, 0x180000 and 0x6000000 further on.
                flags = flags or 0x30
                currentModifier = modifier
            } else if ((changed and 0x30) == 0) {
                currentModifier = modifier
                flags = flags or (if (composer.f(modifier)) 32 else 16)
            } else {
                currentModifier = modifier
            }
            val paddingDefault = defaults and 4
            var currentPadding: my6
            if (paddingDefault != 0) {
                flags = flags or 0x180
                currentPadding = contentPadding
            } else if ((changed and 0x180) == 0) {
                currentPadding = contentPadding
                flags = flags or (if (composer.f(contentPadding)) 256 else 128)
            } else {
                currentPadding = contentPadding
            }
            // 0xc00 is set without any comparison. 0x6c00 on the next branch is built from flags,
            // so it includes it too.
            var flags2 = flags or 0xc00
            val countDefault = defaults and 0x10
            if (countDefault != 0) {
                flags2 = flags or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                flags2 = flags2 or (if (composer.d(extraPageCount)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                flags2 = flags2 or 0x30000
            } else if ((changed and 0x30000) == 0) {
                flags2 = flags2 or (if (composer.c(spacing)) 131072 else 65536)
            }
            val alignmentDefault = defaults and 0x40
            if (alignmentDefault != 0) {
                flags2 = flags2 or 0x180000
            } else if ((changed and 0x180000) == 0) {
                flags2 = flags2 or (if (composer.f(alignment)) 1048576 else 524288)
            }
            var currentFling: androidx.compose.foundation.gestures.snapping.a
            if ((changed and 0xc00000) == 0) {
                val flingFlag: Int
                // flingBehavior is compared only when not defaulted; a defaulted one records
                // 4194304.
                if ((defaults and 0x80) == 0) {
                    currentFling = flingBehavior
                    flingFlag = if (composer.f(flingBehavior)) 8388608 else 4194304
                } else {
                    currentFling = flingBehavior
                    flingFlag = 4194304
                }
                flags2 = flags2 or flingFlag
            } else {
                currentFling = flingBehavior
            }
            val scrollDefault = defaults and 0x100
            if (scrollDefault != 0) {
                flags2 = flags2 or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                flags2 = flags2 or (if (composer.g(userScrollEnabled)) 67108864 else 33554432)
            }
            // 0x30000000 is always added. flags4 holds key's 4 or 2 with 0x6000, or 24582 (0x6006)
            // when key is defaulted, plus the constant 0x590.
            var flags3 = flags2 or 0x30000000
            val keyDefault = defaults and 0x400
            val flags4 = (if (keyDefault != 0) 24582 else 0x6000 or (if (composer.h(key)) 4 else 2)) or 0x590
            val currentAlignment: ls0
            val currentPageSize: d36
            val currentNestedScroll: ch6
            val currentOverscroll: wx6
            val currentSnapPosition: ks8
            val currentKey: Function1<Any?, Any?>?
            if (composer.Q(flags3 and 1, (flags3 and 0x12492493) != 306783378 || (flags4 and 0x2493) != 9362)) {
                composer.V()
                val flags5: Int
                // With bit 1 of changed set and z() false, the given arguments are kept. Only the
                // fling bits are cleared, and only when flingBehavior was defaulted.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.T()
                    flags5 = flags4 and 0x1c70.inv()
                    currentPageSize = pageSize
                    currentNestedScroll = nestedScroll
                    currentSnapPosition = snapPosition
                    currentKey = key
                    flags3 = if ((defaults and 0x80) != 0) flags3 and 0x1c00000.inv() else flags3
                    currentAlignment = alignment
                    currentOverscroll = overscroll
                } else {
                    // Defaults used on this path are l76.a, a zero oy6 padding, 0 extra pages, 0
                    // spacing, cb3.r, a fling from l22.e0, scrolling on and no key. Whatever
                    // defaults holds, pageSize, nestedScroll, overscroll and snapPosition become
                    // d36.f, the qj2 below, xx6.a and lp1.h.
                    currentModifier = if (modifierDefault != 0) l76.a else currentModifier
                    currentPadding = if (paddingDefault != 0) oy6(0.0F, 0.0F, 0.0F, 0.0F) else currentPadding
                    currentPageSize = d36.f
                    extraPageCount = if (countDefault != 0) 0 else extraPageCount
                    if (spacingDefault != 0) {
                        spacing = 0.0F
                    }
                    currentAlignment = if (alignmentDefault != 0) cb3.r else alignment
                    if ((defaults and 0x80) != 0) {
                        currentFling = l22.e0(state, composer, (flags3 and 0xe) or 0x30000)
                        flags3 = flags3 and 0x1c00000.inv()
                    }
                    userScrollEnabled = if (scrollDefault != 0) true else userScrollEnabled
                    currentKey = if (keyDefault != 0) null else key
                    val orientation = Orientation.Vertical
                    val stateFlags = (flags3 and 0xe) or 0x1b0
                    // The qj2 is rebuilt when f(state) reports a change while state's bits xor 6
                    // exceed 4, or when state's bits equal 4. Otherwise the one returned by N() is
                    // reused unless it is nu1.a.
                    val stateChanged = !(((((stateFlags and 0xe) xor 6) <= 4 || !composer.f(state))) &&
                            (stateFlags and 6) != 4)
                    var cached = composer.N()
                    if (stateChanged || cached === nu1.a) {
                        cached = qj2(state)
                        composer.j0(cached)
                    }
                    val connection = cached as qj2
                    val start = lp1.h
                    currentOverscroll = xx6.a(composer)
                    flags5 = flags4 and 0x1c70.inv()
                    currentNestedScroll = connection
                    currentSnapPosition = start
                }
                composer.q()
                val orientation = Orientation.Vertical
                val shifted = flags3 shr 6
                val raised = flags3 shl 12
                // The shifts move each parameter's bit pair from flags3 and flags5 into the
                // positions passed to b.a. 0x6000, 0xc00 and 0x1b0000 are OR-ed in without any
                // condition.
                androidx.compose.foundation.pager.b.a(spacing, extraPageCount,
                    0x6000 or ((flags3 shr 3) and 0xe) or ((flags3 shl 3) and 0x70) or (flags3 and 0x380) or
                            ((flags3 shr 18) and 0x1c00) or (0x70000 and shifted) or (0x380000 and shifted) or
                            (raised and 0xe000000) or (raised and 0x70000000),
                    ((flags5 shl 6) and 0x380) or (((flags3 shr 9) and 0xe) or 0xc00) or (0xe000 and shifted) or
                            0x1b0000,
                    currentAlignment, composer, currentPageSize, currentModifier, currentNestedScroll,
                    currentOverscroll, currentPadding, currentSnapPosition, currentFling, state, content, currentKey,
                    userScrollEnabled)
            } else {
                // On this path the original arguments are recorded unchanged.
                composer.T()
                currentAlignment = alignment
                currentOverscroll = overscroll
                currentSnapPosition = snapPosition
                currentPageSize = pageSize
                currentKey = key
                currentNestedScroll = nestedScroll
            }
            val scope = composer.r()
            if (scope != null) {
                // vy6 captures the resolved modifier, padding, fling, spacing and page count, so
                // values chosen as defaults are stored rather than the raw parameters.
                scope.d = vy6(spacing, extraPageCount, changed, defaults, currentAlignment, currentPageSize,
                    currentModifier, currentNestedScroll, currentOverscroll, currentPadding, currentSnapPosition,
                    currentFling, state, content, currentKey, userScrollEnabled)
            }
        }

        /**
         * Shows a dialog whose content is built by `sn5`; parameters whose bit is set
         * in [defaults] fall back to their default values.
         */
        @JvmStatic
        fun ContentDialog(
            title: String,
            message: String,
            value: Int,
            onConfirm: () -> Unit,
            modifier: o76,
            contentModifier: o76,
            padding: my6,
            size: Float,
            titleStyle: rl9,
            messageStyle: rl9,
            extraStyle: rl9,
            isDismissible: Boolean,
            isOutsideDismissible: Boolean,
            onDismissRequest: () -> Unit,
            ou: ou1, changed: Int, changed1: Int, defaults: Int
        ) {
            var size = size
            val composer = ou as pq3
            composer.b0(948421682)
            // title, message, value and onConfirm use the 0x6, 0x30, 0x180 and 0xc00 slots. Each
            // slot not already set in changed is filled from f, d or h.
            var flags = if ((changed and 6) == 0) (if (composer.f(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.f(message)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.d(value)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (composer.h(onConfirm)) 2048 else 1024)
            }
            // 0x6000 is set without a comparison.
            var flags2 = flags or 0x6000
            // Meaning of the defaults bits: 0x20 contentModifier, 0x40 padding, 0x80 size, 0x100
            // titleStyle and 0x200 messageStyle.
            val contentDefault = defaults and 0x20
            var currentContent: o76
            if (contentDefault != 0) {
                // flags2 is rebuilt from flags here, and 0x36000 already contains the 0x6000 set
                // just above.
                flags2 = 0x36000 or flags
                currentContent = contentModifier
            } else if ((0x30000 and changed) == 0) {
                currentContent = contentModifier
                flags2 = flags2 or (if (composer.f(contentModifier)) 131072 else 65536)
            } else {
                currentContent = contentModifier
            }
            val paddingDefault = defaults and 0x40
            var currentPadding: my6
            if (paddingDefault != 0) {
                flags2 = flags2 or 0x180000
                currentPadding = padding
            } else {
                currentPadding = padding
                if ((changed and 0x180000) == 0) {
                    flags2 = flags2 or (if (composer.f(padding)) 1048576 else 524288)
                }
            }
            val sizeDefault = defaults and 0x80
            if (sizeDefault != 0) {
                flags2 = flags2 or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                flags2 = flags2 or (if (composer.c(size)) 8388608 else 4194304)
            }
            var currentTitleStyle: rl9
            if ((changed and 0x6000000) == 0) {
                val styleFlag: Int
                if ((defaults and 0x100) == 0) {
                    currentTitleStyle = titleStyle
                    styleFlag = if (composer.f(titleStyle)) 67108864 else 33554432
                } else {
                    currentTitleStyle = titleStyle
                    styleFlag = 33554432
                }
                flags2 = flags2 or styleFlag
            } else {
                currentTitleStyle = titleStyle
            }
            if ((changed and 0x30000000) == 0) {
                flags2 = flags2 or
                        (if ((defaults and 0x200) == 0 && composer.f(messageStyle)) 536870912 else 268435456)
            }
            // changed1 covers the second group of parameters. Its 0x6 slot becomes 2 without a
            // comparison, followed by the slots for isDismissible, isOutsideDismissible and
            // onDismissRequest.
            var flags3 = if ((changed1 and 6) == 0) changed1 or 2 else changed1
            if ((changed1 and 0x30) == 0) {
                flags3 = flags3 or (if (composer.g(isDismissible)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                flags3 = flags3 or (if (composer.g(isOutsideDismissible)) 256 else 128)
            }
            val flags4 = if ((changed1 and 0xc00) == 0)
                // The negated test still yields 2048 when h reports a change and 1024 otherwise.
                flags3 or (if (!composer.h(onDismissRequest)) 1024 else 2048) else flags3
            val currentModifier: o76
            val currentMessageStyle: rl9
            val currentExtraStyle: rl9
            // The same all-low-values test as in VerticalPager, with 0x493 against 1170 (0x492)
            // for the second group.
            if (composer.Q(flags2 and 1, (flags2 and 0x12492493) != 306783378 || (flags4 and 0x493) != 1170)) {
                composer.V()
                val flags5: Int
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.T()
                    flags5 = flags4 and 0xe.inv()
                    currentModifier = modifier
                    currentMessageStyle = messageStyle
                    currentExtraStyle = extraStyle
                } else {
                    // Defaults used here: contentModifier dq8.e(l76.a, 1.0F), padding k11.o(2,
                    // 24.0F), size 55, and titleStyle M0 and messageStyle f1 from j's value for
                    // m82.a. On this path extraStyle always becomes V0 and modifier always l76.a,
                    // whatever was passed.
                    val companion = l76.a
                    currentContent = if (contentDefault != 0) dq8.e(companion, 1.0F) else currentContent
                    currentPadding = if (paddingDefault != 0) k11.o(2, 24.0F) else currentPadding
                    size = if (sizeDefault != 0) 55.0F else size
                    if ((defaults and 0x100) != 0) {
                        currentTitleStyle = (composer.j(m82.a) as j82).M0
                    }
                    currentMessageStyle =
                        if ((defaults and 0x200) != 0) (composer.j(m82.a) as j82).f1 else messageStyle
                    currentExtraStyle = (composer.j(m82.a) as j82).V0
                    flags5 = flags4 and 0xe.inv()
                    currentModifier = companion
                }
                composer.q()
                // onDismissRequest and an iq2 built from 4 and the two dismiss flags go to
                // window.b.a. The body is an sn5 of the resolved values wrapped by l22.v0 under
                // key -101131191. (flags5 shr 9) and 0xe moves onDismissRequest's 0xc00 bits down
                // to 0x6.
                androidx.compose.ui.window.b.a(onDismissRequest, iq2(4, isOutsideDismissible, isDismissible),
                    l22.v0(-101131191,
                        sn5(currentModifier, title, currentTitleStyle, message, currentMessageStyle, value,
                            onConfirm, currentContent, currentExtraStyle, currentPadding, size), composer),
                    composer, ((flags5 shr 9) and 0xe) or 0x180, 0)
            } else {
                composer
                    .T()
                currentMessageStyle = messageStyle
                currentModifier = modifier
                currentExtraStyle = extraStyle
            }

            val scope = composer
                .r()
            if (scope != null) {
                // tn5 stores both changed words and defaults together with the resolved values.
                scope.d = tn5(title, message, value, onConfirm, currentModifier, currentContent, currentPadding,
                    size, currentTitleStyle, currentMessageStyle, currentExtraStyle, isDismissible,
                    isOutsideDismissible, onDismissRequest, changed, changed1, defaults)
            }
        }

        /**
         * Adds pull-to-refresh support to composable content.
         *
         * The content and the indicator are placed in a box whose modifier
         * reacts to pulls.
         *
         * @param isRefreshing Whether the content is currently refreshing
         * @param onRefresh Callback to trigger a refresh
         * @param modifier Modifier applied to the outer container
         * @param state State for tracking pull interaction
         * @param alignment Alignment inside the container (`cb3.h` by default)
         * @param indicator Indicator composable, drawn after the content
         * @param content Content to wrap with pull-to-refresh
         */
        @JvmStatic
        fun PullRefreshBox(
            isRefreshing: Boolean,
            onRefresh: () -> Unit,
            modifier: o76,
            state: jo7,
            alignment: ba,
            indicator: aq3,
            content: androidx.compose.runtime.internal.a,
            ou: ou1,
            changed: Int
        ) {
            val composer = ou as pq3
            composer.b0(-532332839)
            // Slots: isRefreshing 0x6, onRefresh 0x30, modifier 0x180 and state 0xc00, then 0x6000
            // set without a comparison, indicator 0x30000 and content 0x180000.
            var flags = if ((changed and 6) == 0) (if (composer.g(isRefreshing)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.h(onRefresh)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.f(modifier)) 256 else 128)
            }
            var flags2 = (if ((changed and 0xc00) == 0) flags or (if (composer.f(state)) 2048 else 1024) else flags) or
                    0x6000
            if ((0x30000 and changed) == 0) {
                flags2 = flags2 or (if (composer.h(indicator)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                flags2 = flags2 or (if (composer.h(content)) 1048576 else 524288)
            }
            val currentAlignment: ba
            // 0x92493 against 599186 (0x92492) is the all-low-values test over these seven slots.
            if (composer.Q(flags2 and 1, (0x92493 and flags2) != 599186)) {
                composer.V()
                // alignment is kept only when bit 1 of changed is set and z() is false. On the
                // other path cb3.h replaces it, whatever was passed.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.T()
                    currentAlignment = alignment
                } else {
                    currentAlignment = cb3.h
                }
                composer.q()

                // go7.c is the fourth argument of the pulltorefresh.a element, which is chained
                // after modifier.
                val threshold = go7.c
                val refreshModifier = modifier.then(
                    androidx.compose.material3.pulltorefresh.a(isRefreshing, onRefresh, state, threshold))
                val measurePolicy = qw0.c(currentAlignment, false)
                // Same value as ChipLabel's inline T.hashCode(), obtained through
                // getCompositeKeyHash.
                val compositeKeyHash = getCompositeKeyHash(composer)
                val locals = composer.l()
                val materialized = androidx.compose.ui.b.c(composer, refreshModifier)
                val constructor = androidx.compose.ui.node.d.b
                composer.d0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                f1a.e(composer, measurePolicy, androidx.compose.ui.node.d.f)
                f1a.e(composer, locals, androidx.compose.ui.node.d.e)
                val setCompositeKeyHash = androidx.compose.ui.node.d.g
                // The hash reaches m32.n only while S is set or N() returns something different.
                // ChipLabel, by contrast, always calls f1a.c.
                if (composer.S || composer.N() != compositeKeyHash) {
                    m32.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                f1a.e(composer, materialized, androidx.compose.ui.node.d.d)

                // Shifting right by 15 moves content's 0x180000 bits to 0x30, and 6 fills the
                // lowest slot. Example: content bits 0x100000 become 0x20, so contentFlags is
                // 0x26.
                val contentFlags = ((flags2 shr 15) and 0x70) or 6
                val boxScope = cx0.a
                content.invoke(boxScope, composer, contentFlags)

                // indicator is invoked after content, in the same box scope, with its 0x30000 bits
                // shifted right by 12 to 0x30.
                indicator.invoke(boxScope, composer, ((flags2 shr 12) and 0x70) or 6)

                composer.p(true)
            } else {
                composer.T()
                currentAlignment = alignment
            }

            val scope = composer.r()
            if (scope != null) {
                // r10 records the original modifier together with the alignment actually used.
                scope.d = r10(isRefreshing, onRefresh, modifier, state, currentAlignment, indicator, content, changed)
            }
        }

        /**
         * Moves [endpoint] to [targetValue]; while [transition] is running the
         * animation also restarts from [initialValue].
         */
        @JvmStatic
        fun AnimatedValueUpdate(
            transition: bt9,
            endpoint: xs9,
            initialValue: Any?,
            targetValue: Any?,
            animationSpec: ef3,
            ou: ou1,
            changed: Int
        ) {
            val composer = ou as pq3
            composer.b0(867041821)
            // transition and endpoint record 4 or 2 and 32 or 16 from f, unless changed already
            // fills their slots.
            var flags = if ((changed and 6) == 0) (if (composer.f(transition)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.f(endpoint)) 32 else 16)
            }
            // For initialValue, targetValue and animationSpec, bits 0x200, 0x1000 and 0x8000 of
            // changed choose h instead of f for the comparison.
            if ((changed and 0x180) == 0) {
                flags = flags or (if (if ((changed and 0x200) == 0) composer.f(initialValue)
                    else composer.h(initialValue)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (if ((changed and 0x1000) == 0) composer.f(targetValue)
                    else composer.h(targetValue)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (if ((0x8000 and changed) == 0) composer.f(animationSpec)
                    else composer.h(animationSpec)) 16384 else 8192)
            }

            // When Q allows it, transition.g() chooses between f on endpoint with both values and
            // g with only the target. The spec goes to either call.
            if (composer.Q(flags and 1, (flags and 0x2493) != 9362)) {
                if (transition.g())
                    endpoint.f(initialValue, targetValue, animationSpec)
                else
                    endpoint.g(targetValue, animationSpec)
            } else
                composer.T()

            val scope = composer.r()
            if (scope != null) {
                // i70 with byte 11 captures all the arguments and changed.
                scope.d = i70(transition, endpoint, initialValue, targetValue, animationSpec, changed, 11.toByte())
            }
        }

        @JvmStatic
        fun applyPointerHandler(
            modifier: o76,
            mm: mm5
        ): o76  {
            // s8 wraps mm and is chained after modifier, so modifier's own elements come first.
            return modifier.then(s8(mm))
        }

        /**
         * Creates a cold `kotlinx.coroutines.flow.b` that runs [builderAction] for each collector,
         * with the default buffer that suspends on overflow.
         */
        @JvmStatic
        fun createFlowFromBuilder(builderAction: Function2<Any?, Any?, Any?>): kotlinx.coroutines.flow.b {
            // -2 equals Channel.BUFFERED in kotlinx.coroutines, and EmptyCoroutineContext adds no
            // elements. Each call builds a new object around the same builderAction.
            return kotlinx.coroutines.flow.b(
                builderAction,
                EmptyCoroutineContext,
                -2,
                BufferOverflow.SUSPEND
            )
        }

        /**
         * Checks if the given value can be saved: state holders are checked by their
         * policy and their current value, other values by [parcelableTypes].
         */
        @JvmStatic
        fun isSerializableValue(value: Any?): Boolean {
            // For an at8, d() must be identical to lp1.f, rg4.l or rb4.g. Any other d() rejects
            // the value, whatever it holds.
            if (value is at8) {
                if ((value.d() !== lp1.f) && (value.d() !== rg4.l) &&
                    (value.d() !== rb4.g)
                ) {
                    return false
                }
                // A held null is accepted; otherwise the held value is checked recursively, so an
                // at8 inside an at8 is tested at both levels.
                val stateValue = value.value
                return if (stateValue != null) isSerializableValue(stateValue)
                else true
            }

            // An xp3 that is also Serializable is rejected before the type list is consulted, so
            // the Serializable entry never accepts it.
            if ((value is xp3<*>) && (value is Serializable)) {
                return false
            }

            // Any match returns true, so the order of the list does not matter. isInstance(null)
            // is false, so a bare null ends at false, unlike a null held by an at8.
            for (parcelableType in parcelableTypes) {
                if (parcelableType.isInstance(value)) {
                    return true
                }
            }
            return false
        }

        /**
         * Adds an [AliasEntry] for every object in [obj] that has a non-empty
         * comma-separated "k" list; "v" holds the entry's value.
         */
        @JvmStatic
        fun loadCacheEntries(obj: JSONObject) {
            // Keys are visited in the order the iterator gives. Each qualifying key adds one
            // entry, and nothing here removes earlier entries from the registry.
            val keys = obj.keys()
            while (keys.hasNext()) {

                val key = keys.next()

                // Keys whose value is not a JSONObject are skipped.
                val entry = obj.optJSONObject(key) ?: continue

                // optString returns an empty string for a missing field, so a missing k skips the
                // key while a missing v still produces an entry.
                val k = entry.optString("k")
                val v = entry.optString("v")
                if (k.isEmpty()) continue


                // Kotlin's split keeps the pieces exactly as written, without trimming, so "a, b"
                // yields "a" and " b" as separate aliases.
                AliasEntry.registry().add(AliasEntry(
                    Objects.requireNonNull<String>(key),
                    k.split(","),
                    Objects.requireNonNull<String>(v)
                )
                )
            }
        }

        /**
         * Finds the serializer for [kClass] by reflection.
         *
         * Enums without `qf8` or `cf7` get a `y33`; otherwise the generated serializer is
         * looked up on the companion, the object instance, a named companion or the nested
         * `$serializer` class. Classes annotated with `cf7`, or with `qf8` pointing to
         * `ef7`, get an [ef7]; anything else yields null.
         */
        @JvmStatic
        fun findSerializerForClass(
            kClass: Class<*>,
            vararg typeArguments: KSerializer<*>
        ): KSerializer<*>? {
            // 1. Plain enums
            if (kClass.isEnum &&
                (kClass.getAnnotation(qf8::class.java) == null) &&
                (kClass.getAnnotation(cf7::class.java) == null)
            ) {
                // y33 receives the canonical name and every constant. For a local or anonymous
                // enum, canonicalName is null.
                val enumConstants = kClass.enumConstants
                return y33(kClass.canonicalName, enumConstants as Array<Enum<*>>)
            }

            // 2. serializer() on the companion object
            var companion: Any? = null
            try {
                // Any failure here, such as a missing Companion field, leaves companion null, and
                // the search moves on to the next lookup.
                val declaredField = kClass.getDeclaredField("Companion")
                declaredField.isAccessible = true
                companion = declaredField.get(null)
            } catch (e: Throwable) {
                // no accessible companion
            }
            // The companion's serializer method must take one KSerializer per type argument;
            // otherwise findGeneratedSerializer returns null.
            val companionSerializer =
                if (companion == null) null else findGeneratedSerializer(companion, *typeArguments)
            if (companionSerializer != null) {
                return companionSerializer
            }

            // 3. serializer() on the object instance
            val canonicalName = kClass.canonicalName
            var objectSerializer: KSerializer<*>? = null
            // Classes whose canonical name starts with java. or kotlin., and classes without a
            // canonical name, skip the object lookup.
            if (canonicalName != null && !canonicalName.startsWith("java.") &&
                !canonicalName.startsWith("kotlin.")
            ) {
                // singleOrNull requires exactly one static INSTANCE field of the class's own type.
                // None or several skip this step.
                val instanceField = kClass.declaredFields.singleOrNull {
                    it.name == "INSTANCE" && it.type == kClass && Modifier.isStatic(it.modifiers)
                }
                if (instanceField != null) {
                    val instance = instanceField.get(null)
                    // methods lists public methods, inherited ones included. Exactly one public
                    // no-argument serializer returning KSerializer must exist.
                    val method = kClass.methods.singleOrNull {
                        it.name == "serializer" && it.parameterTypes.isEmpty() &&
                                it.returnType == KSerializer::class.java
                    }
                    if (method != null) {
                        val result = method.invoke(instance)
                        if (result is KSerializer<*>) {
                            objectSerializer = result
                        }
                    }
                }
            }
            if (objectSerializer != null) {
                return objectSerializer
            }

            // 4. serializer() on a named companion, then the nested $serializer object
            val namedCompanionField = kClass.declaredFields.firstOrNull {
                // The named companion is the first static field whose type carries md6, in the
                // order declaredFields returns them.
                Modifier.isStatic(it.modifiers) && it.type.getAnnotation(md6::class.java) != null
            }
            val namedCompanion: Any? = if (namedCompanionField != null) {
                try {
                    namedCompanionField.isAccessible = true
                    namedCompanionField.get(null)
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            var generatedSerializer: KSerializer<*>? =
                if (namedCompanion != null) findGeneratedSerializer(namedCompanion, *typeArguments) else null
            if (generatedSerializer == null) {
                try {
                    // Fallback when no named companion gave a result: a single nested class named
                    // $serializer, read through its public static INSTANCE. A missing field is
                    // caught, and a value that is not a KSerializer becomes null.
                    val serializerClass = kClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                    val instance = serializerClass?.getField("INSTANCE")?.get(null)
                    generatedSerializer = instance as? KSerializer<*>
                } catch (e: NoSuchFieldException) {
                    generatedSerializer = null
                }
            }
            if (generatedSerializer != null) {
                return generatedSerializer
            }

            // 5. ef7 for classes annotated with cf7 or with qf8 pointing to ef7
            if (kClass.getAnnotation(cf7::class.java) == null) {
                // Without cf7, a class reaches ef7 only if its qf8 names ef7 through with. No qf8,
                // or a qf8 naming another class, returns null.
                val annotation = kClass.getAnnotation(qf8::class.java)
                if (annotation == null || annotation.with != ef7::class) {
                    return null
                }
            }
            // kClass.kotlin converts the Java class to the KClass that ef7 takes.
            return ef7(kClass.kotlin)
        }

        @JvmStatic
        fun buildServiceComponent(name: String, value: String): ps1 {

            // oh0 pairs name and value. The builder is made for oh0::class.java, gets e = true and
            // an ns1 around the entry as f, and then b() builds the ps1.
            val entry = oh0(name, value)

            val builder = ps1.b(oh0::class.java)
            builder.e = true
            builder.f = ns1(entry, 0.toByte())
            val component = builder.b()

            return component
        }


        /**
         * Remembers a [ts9] for [transition] and, while the transition is running,
         * updates its animation from the transition's current segment.
         */
        @JvmStatic
        fun rememberDeferredAnimation(
            transition: bt9,
            converter: ey9,
            label: String?,
            ou: ou1,
            changed: Int,
            defaults: Int
        ): ts9 {
            var label = label
            // Bit 0x2 of defaults replaces any passed label with "DeferredAnimation".
            if ((defaults and 0x2) != 0) label = "DeferredAnimation"
            // f(transition) is read first. A change, or nu1.a from N(), creates a new ts9, so the
            // old one is not reused for a different transition.
            val deferred = (ou as pq3).f(transition)
            val composer = ou
            var animatingObj = composer.N()
            val empty = nu1.a
            if (deferred || animatingObj === empty) {
                animatingObj = ts9(transition, converter, label)
                composer.j0(animatingObj)
            }
            val animating =
                animatingObj as ts9
            // The infix or evaluates both f and h, so both comparisons always run.
            val required = composer.f(transition) or composer.h(animating)
            var cur = composer.N()
            if (required || cur === empty) {
                // r57 with byte 23 is passed to j0 and then handed to nf4.d together with the ts9.
                cur = r57(transition, animating, 23.toByte())
                composer.j0(cur)
            }
            nf4.d(animating, cur as Function1<Any?, Any?>, composer)
            // The ss9 in animating.b is read only while g() is true. A null endpoint skips the
            // update.
            if (transition.g()) {
                val endPoint = (animating.b as ct8).value as ss9?
                if (endPoint != null) {
                    val parent = animating.c
                    // endPoint.c maps the c() and e() of parent.f(), and endPoint.b derives the
                    // ef3 from parent.f(). The three go to endPoint.a.f in that order. parent is
                    // animating.c.
                    endPoint.a.f(
                        endPoint.c.invoke(parent.f().c()),
                        endPoint.c.invoke(parent.f().e()),
                        endPoint.b.invoke(parent.f()) as ef3)
                }
            }
            return animating
        }

        /**
         * Remembers an [xs9] for [transition] starting at [initialValue] and keeps
         * it moving towards [targetValue] with [animationSpec].
         */
        @JvmStatic
        fun rememberTransitionAnimation(
            transition: bt9,
            initialValue: Any?,
            targetValue: Any?,
            animationSpec: ef3,
            converter: ey9,
            ou: ou1,
            changed: Int
        ): xs9 {
            val deferred = (ou as pq3).f(transition)
            val composer = ou
            var cached = composer.N()
            val empty = nu1.a
            // A new xs9 is made when f(transition) reports a change or N() returns nu1.a, inside
            // the same g8b save and restore as rememberAnimatedValue.
            if (deferred || cached === empty) {
                // create the animation outside of any snapshot read observation
                val snapshot = g8b.z()
                val readObserver = snapshot?.e()
                val previous = g8b.D(snapshot)
                val created = try {
                    // converter.a turns targetValue into an fw, and d() is called on it before it
                    // goes to the xs9 constructor.
                    val vector = converter.a.invoke(targetValue) as fw
                    vector.d()
                    xs9(transition, initialValue, vector, converter)
                } finally {
                    g8b.H(snapshot, previous, readObserver)
                }
                composer.j0(created)
                cached = created
            }
            val animating =
                cached as xs9
            // Passing 0 as changed leaves every slot of AnimatedValueUpdate empty, so it compares
            // each argument itself.
            AnimatedValueUpdate(transition, animating, initialValue, targetValue, animationSpec, composer, 0)
            // The infix or evaluates both f calls.
            val required = composer.f(transition) or composer.f(animating)
            var effect = composer.N()
            if (required || effect === empty) {
                // r57 gets byte 24 here and byte 23 in rememberDeferredAnimation.
                effect = r57(transition, animating, 24.toByte())
                composer.j0(effect)
            }
            nf4.d(animating, effect as Function1<Any?, Any?>, composer)
            return animating
        }

        /**
         * Decodes the first [length] bytes of [data], halving the size until its longer
         * side fits [maxSize] (-1 decodes at full size), and rotates the result by its
         * EXIF orientation.
         */
        @JvmStatic
        fun decodeSampledBitmap(data: ByteArray, length: Int, maxSize: Int): Bitmap {
            var options: BitmapFactory.Options? = null
            // maxSize -1 leaves options null, so decodeByteArray decodes at full size.
            if (maxSize != -1) {
                options = BitmapFactory.Options()
                // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight
                // and returns no bitmap.
                options.inJustDecodeBounds = true

                BitmapFactory.decodeByteArray(data, 0, length, options)
                // If the bounds pass fails, Android sets outWidth and outHeight to -1, the loop
                // does not run, and the sample size stays 1.
                var scale = Math.max(options.outWidth, options.outHeight)

                options.inJustDecodeBounds = false
                options.inSampleSize = 1
                // The sample size doubles while the halved longer side is still above maxSize.
                // Example: 4000x3000 with maxSize 1000 goes 4000, 2000, 1000, which leaves
                // inSampleSize 4 and a bitmap of about 1000x750.
                while (scale > maxSize) {
                    options.inSampleSize *= 2
                    scale /= 2
                }
            }

            val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
            if (options != null) options.inSampleSize = 1

            // A null result from decodeByteArray is turned into the exception from
            // ParserException.a rather than returned.
            if (bitmap == null) {
                throw ParserException.a(
                    "Could not decode image data",
                    IllegalStateException())
            }

            // Metadata is read from all of data, not only the first length bytes, and use closes
            // the stream afterwards.
            val metadata = ByteArrayInputStream(data).use { k63(it) }

            // Orientation stays 1 when the tag is missing or its value throws
            // NumberFormatException.
            var orientation = 1
            val attribute = metadata.c("Orientation")
            if (attribute != null) {
                try {
                    orientation = attribute.e(metadata.f)
                } catch (e: NumberFormatException) {
                    // keep the default orientation
                }
            }

            // when takes the first matching branch: 6 and 7 rotate by 90, 3 and 4 by 180, 5 and 8
            // by 270, and 1, 2 and any other value by 0. 6 and 7 never reach the 5..8 branch.
            val rotation = when (orientation) {
                in 6..7 -> 90
                3, 4 -> 180
                in 5..8 -> 270
                else -> 0
            }

            return if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // The matrix produces a new bitmap without filtering. For 90 and 270, width and
                // height swap.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            } else {
                bitmap
            }
        }

        @JvmStatic
        fun buildContextComponent(key: String, info: q73): ps1 {
            // Same as buildServiceComponent, except that a(...) adds zn2.c(Context::class.java)
            // and f is an mp1 holding key and info instead of a prebuilt entry.
            val builder = ps1.b(oh0::class.java)
            builder.e = true
            builder.a(zn2.c(Context::class.java))
            builder.f = mp1(key, info, 9.toByte())
            val factory = builder.b()

            return factory
        }

        @JvmStatic
        fun toApiException(status: Status): ApiException {
            // A status whose c is set becomes a ResolvableApiException, which is a subclass of
            // ApiException; otherwise a plain ApiException is returned.
            return if (status.c != null) {
                ResolvableApiException(status)
            } else {
                ApiException(status)
            }
        }

        @JvmStatic
        fun getCompositeKeyHash(ou: ou1): Int {
            // Hashes the composer's T, the same value ChipLabel computes inline.
            return (ou as pq3).T.hashCode()
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String? {
            // yg6.b is checked first, and a name found through the annotation is put there, so
            // later calls for the same class skip the annotation.
            var name = yg6.b
                .get(navigatorClass) as String?
            if (name == null) {
                val navigatorName = navigatorClass
                    .getAnnotation(wg6::class.java)
                name = (navigatorName)?.value
                // A missing annotation or an empty value passes a message to vb0.i and returns
                // null without writing to yg6.b, so the next call reads the annotation again.
                if (name == null || name.length <= 0) {
                    vb0.i(
                        "No @Navigator.Name annotation found for "
                                + navigatorClass.simpleName
                    )

                    return null
                }
                yg6.b.put(navigatorClass, name)
            }
            return name
        }
    }

    fun setTargetNode(targetNode: m1?, node: m1?) {
        // The !! throws NullPointerException when targetNode is null. node itself may be null and
        // is stored as is.
        targetNode!!.b = node
    }

    fun setOwnerThread(node: m1?, thread: Thread?) {
        // The !! throws when node is null. A null thread is stored as is.
        node!!.a = thread
    }

    override fun nextSecond(index: Int): Int {
        // Returns next only when next has a successor of its own; -1 at either step gives -1.
        // Example: for a chain 1, 2, 3 ending in -1, nextSecond(1) is 2 and nextSecond(2) is -1.
        val next: Int = getNext(index)
        if ((next == -1) ||
            (getNext(next) == -1)
        ) {
            return -1
        }
        return next
    }

    override fun prevSecond(index: Int): Int {
        // Mirror of nextSecond using getPrev: prev is returned only when it has a predecessor of
        // its own.
        val prev: Int = getPrev(index)
        if ((prev == -1) ||
            (getPrev(prev) == -1)
        ) {
            return -1
        }
        return prev
    }

    override fun prev(index: Int): Int {
        // prev and next forward straight to getPrev and getNext, so a -1 passes through unchanged.
        return getPrev(index)
    }

    override fun next(index: Int): Int {
        return getNext(index)
    }

    fun compareAndSetHead(future: n1, expect: g1?, update: g1?): Boolean {
        // Holding the future's monitor makes the check and the write one step with respect to
        // every caller that locks the same future. The comparison uses !==, so an equal but
        // distinct expect fails.
        synchronized(future) {
            if (future.b !== expect) return false
            future.b = update
        }
        return true
    }

    fun compareAndSetItem(future: n1, expect: Any?, update: Any?): Boolean {
        // The same compare-and-set, applied to the a_2 field under the same monitor.
        synchronized(future) {
            if (future.a_2 !== expect) return false
            future.a_2 = update
        }
        return true
    }

    fun compareAndSetTail(future: n1, expect: m1?, update: m1?): Boolean {
        // The same compare-and-set, applied to the c field.
        synchronized(future) {
            if (future.c !== expect) return false
            future.c = update
        }
        return true
    }

    /**
     * Returning -1 marks the end of a chain, which nextSecond and prevSecond test for at each
     * step.
     */
    abstract fun getNext(i: Int): Int

    abstract fun clearIndex(i: Int)

    abstract fun applyTypeface(typeface: Typeface?, isBold: Boolean)

    abstract fun getPrev(i: Int): Int
}
