/*
 * Gathers standalone helpers, most of them @JvmStatic members of the companion: packing,
 * interpolating and blending colors held in 64-bit longs, building modifier chains and a few
 * composable screens, checking whether an input starts like an ISO base media (MP4-style) file,
 * setting up GL textures with error checks, binary search, comparing reflective Types, ellipsis
 * offsets for text layouts, and wrapping file errors. The color helpers share one long layout. It
 * is either an 8-bit ARGB int in the upper 32 bits, or three half-float components, a 10-bit alpha
 * and a 6-bit color-space id. lerpColor and blendColors read colors through ColorValue2 and write
 * them back through packColorFloats. Each composable reads and extends a changed-flags integer,
 * then stores a restart object built from its final arguments. parseAtoms keeps all its state in
 * locals plus the knownBoxTypes table, and tryAcquire and release guard a Gate's state field under
 * the gate's own monitor.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.opengl.GLES20
import android.opengl.GLException
import android.os.Build
import android.text.Layout
import com.rentavo.app.R
import com.rentavo.audio.recording.SilentAudioException
import com.rentavo.audio.recording.SmallAudioFileException
import com.rentavo.domain.entities.TakeawayType
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import java.io.File
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Locale
import livekit.org.webrtc.GlUtil

abstract class UiUtils {

    companion object {
    @JvmField
    var cachedFlag: Boolean? = null
    @JvmField
    val composableLambdaDark: androidx.compose.runtime.internal.a =
        androidx.compose.runtime.internal.a(false, -1357803046, ComposeLambdaAdapter(1))
    @JvmField
    val composableLambdaLight: androidx.compose.runtime.internal.a =
        androidx.compose.runtime.internal.a(false, 636288403, ComposeLambdaAdapter(0))
    @JvmField
    var cachedString: String? = null
    @JvmField
    val DEFAULT_INSTANCE: ProviderFactory3 = ProviderFactory3(1)
    @JvmField
    val EMPTY_LONG_ARRAY: LongArray = LongArray(0)
    @JvmField
    val EMPTY_INT_ARRAY: IntArray = IntArray(0)
    @JvmField
    val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls(0)
    /**
     * Brand codes that parseAtoms compares against the ftyp major and compatible brands. The table
     * has exactly 29 entries, and the loops there hard-code that count, so adding or removing an
     * entry means changing both loops.
     */
    @JvmField
    val knownBoxTypes: IntArray = intArrayOf(
        1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593,
        1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718,
        862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
        1297305174, 1684175153, 1769172332, 1885955686,
    )

    /**
     * Converts both colors into ColorSpaces.x, interpolates each of red, green, blue and alpha
     * separately there, and converts the result into color2's color space. The result therefore
     * always takes color2's space, whatever space color1 was in.
     */
    @JvmStatic
    fun lerpColor(color1: Long, color2: Long, fraction: Float): Long {
        val space = ColorSpaces.x
        val c1 = ColorValue2.convert(color1, space)
        val c2 = ColorValue2.convert(color2, space)
        val a1 = ColorValue2.alpha(c1)
        val r1 = ColorValue2.red(c1)
        val g1 = ColorValue2.green(c1)
        val b1 = ColorValue2.blue(c1)
        val a2 = ColorValue2.alpha(c2)
        val r2 = ColorValue2.red(c2)
        val g2 = ColorValue2.green(c2)
        val b2 = ColorValue2.blue(c2)

        // The fraction is clamped, so it never extrapolates: 1.5 acts as 1 and gives color2's
        // components, and -0.2 acts as 0 and gives color1's components, both as seen in space x.
        val t = fraction.coerceIn(0f, 1f)

        return ColorValue2.convert(
            packColorFloats(
                MathUtils.lerp(r1, r2, t),
                MathUtils.lerp(g1, g2, t),
                MathUtils.lerp(b1, b2, t),
                MathUtils.lerp(a1, a2, t),
                space,
            ),
            ColorValue2.colorSpaceOf(color2),
        )
    }

    @JvmStatic
    fun withCallback(o: Modifier2, function: (Any?) -> Unit): Modifier2 {
        return o.then(OffsetPxModifier(function, ConsumerLambda(function, 1)))
    }

    @JvmStatic
    fun offsetModifier(o: Modifier2, offsetX: Float, offsetY: Float): Modifier2 {
        val element = OffsetElement(offsetX, offsetY, OffsetInspector(8))
        return o.then(element)
    }

    // Bit 1 of the mask resets offsetX to 0, bit 2 resets offsetY to 0.
    @JvmStatic
    fun offsetModifierWithDefaults(offsetX: Float, o: Modifier2, offsetY: Float, mask: Int): Modifier2 {
        // Example: mask 2 with offsetX 5 and offsetY 7 applies an offset of (5, 0); mask 3 gives
        // (0, 0).
        return offsetModifier(
            o,
            if ((mask and 1) != 0) 0f else offsetX,
            if ((mask and 2) != 0) 0f else offsetY,
        )
    }

    @JvmStatic
    fun setSlot(uv: CommandBuffer, i: Int, o: Any?) {
        val ops = uv.ops
        uv.refData[uv.refSlots - ops[uv.opCount - 1].refOffset + i] = o
    }

    @JvmStatic
    fun setTwoSlots(uv: CommandBuffer, i: Int, o: Any?, i2: Int, o2: Any?) {
        val ops = uv.ops
        // Both writes share one base, so i and i2 index within the same last-op block.
        val refSlots = uv.refSlots - ops[uv.opCount - 1].refOffset
        uv.refData[i + refSlots] = o
        uv.refData[refSlots + i2] = o2
    }

    @JvmStatic
    fun describeObject(o: Any): String {
        // Anonymous classes have an empty simple name in Java, so the full binary name is used for
        // them instead.
        val simpleName = if (o.javaClass.isAnonymousClass) {
            o.javaClass.getName()
        } else {
            o.javaClass.getSimpleName()
        }
        val sb = StringBuilder(simpleName)
        sb.append('@')

        val obj = String.Companion

        // The identity hash is passed with a "%07x" pattern, so 0x1a2b would be written as 0001a2b
        // after the '@' already in the builder.
        return MiscUtils.formatInto(
            arrayOf<Any?>(Integer.valueOf(System.identityHashCode(o))),
            1,
            "%07x",
            sb,
        )
    }

    @JvmStatic
    fun parseAtoms(s: ExtractorInput, z: Boolean): ParseResult? {
        val length = s.h()
        // A length of -1 is treated as unknown. The window is the length capped at 4096: 1000
        // gives 1000, while 10000 or -1 give 4096.
        var bytesToSearch = (if (length != -1L && length <= 4096L) length else 4096L).toInt()
        val buffer = ByteRegion(64)
        var offset = 0

        var isFragmented = false

        var foundCompatibleBrand = false

        while (offset < bytesToSearch) {
            buffer.reserve(8)
            // When the 8-byte header cannot be read, the scan stops with whatever flags it has
            // collected so far.
            if (!s.d(buffer.data, 0, 8, true)) break
            var atomSize = buffer.readUnsignedInt()
            val atomType = buffer.readInt()

            val headerSize: Int
            // A size field of 1 means a 64-bit size follows in the next 8 bytes. Those bytes are
            // read into positions 8 to 15, and the header then counts as 16 bytes.
            if (atomSize == 1L) {
                s.o(buffer.data, 8, 8)
                headerSize = 16
                buffer.setPosition(8)
                atomSize = buffer.readLong()
            } else {
                if (atomSize == 0L) {
                    // A size field of 0 means the atom runs to the end of the input. It is
                    // resolved from s.h() minus s.e() plus the 8 header bytes, but only when s.h()
                    // is not -1; otherwise it stays 0 and is caught by the size check below.
                    val endPosition = s.h()
                    if (endPosition != -1L) {
                        atomSize = endPosition - s.e() + 8L
                    }
                }
                headerSize = 8
            }
            val headerSizeLong = headerSize.toLong()

            // Any other atom whose size is below its header length makes the stream unsupported.
            // For example, a size of 4 with an 8-byte header returns UnsupportedAtom(4, type, 8).
            if (atomSize < headerSizeLong) {
                // A 'free' atom with a short header that declares a too small size is read as header only.
                if (atomType != 1718773093 || headerSize != 8) {
                    return UnsupportedAtom(atomSize, atomType, headerSize)
                }
                atomSize = headerSizeLong
            }
            // Only the header is counted here. Containers that continue below therefore leave the
            // read position at their first child, whose header is the next one read.
            offset += headerSize
            // 'moov' or 'udta'
            if (atomType == 1836019574 || atomType == 1970628964) {
                // Example: with length 50000 and an initial window of 4096, a 3000-byte moov
                // widens the window to 7096; a 60000-byte moov would be capped at 50000.
                bytesToSearch += atomSize.toInt()
                if (length != -1L && bytesToSearch > length) {
                    bytesToSearch = length.toInt()
                }
                // A moov continues into its children, while a udta only widens the window and then
                // falls through to be skipped whole.
                if (atomType == 1836019574) {
                    continue
                }
            }
            // 'trak', 'mdia' or 'minf'
            if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                // These containers are entered without skipping their payload, so their child
                // atoms are scanned in turn.
                continue
            }
            // 'moof' or 'mvex'
            if (atomType == 1836019558 || atomType == 1836475768) {
                // Any fragment atom settles the fragmentation question, so the scan ends at the
                // first one.
                isFragmented = true
                break
            }
            // 'mdat'
            if (atomType == 1835295092) {
                // An mdat counts as acceptance even when no ftyp is present.
                foundCompatibleBrand = true
            }
            // An oversized 'stbl' or an atom beyond the search range ends the scan.
            if ((atomType == 1937007212 && atomSize > 1000000L) || offset + atomSize - headerSizeLong >= bytesToSearch) {
                // This check also keeps the payload size below the window, which is an Int, so the
                // toInt conversion on the next line cannot overflow.
                break
            }
            val bytesRemaining = (atomSize - headerSizeLong).toInt()
            offset += bytesRemaining
            // 'ftyp'
            if (atomType == 1718909296) {
                // An ftyp needs at least 8 payload bytes, for the major brand plus the 4 bytes
                // skipped after it.
                if (bytesRemaining < 8) {
                    return UnsupportedAtom(bytesRemaining.toLong(), atomType, 8)
                }
                buffer.reserve(bytesRemaining)
                s.o(buffer.data, 0, bytesRemaining)
                val majorBrand = buffer.readInt()
                // Brands starting with '3gp' are always accepted.
                if (majorBrand ushr 8 != 3368816) {
                    // 29 is the length of knownBoxTypes.
                    for (j in 0 until 29) {
                        if (knownBoxTypes[j] == majorBrand) {
                            foundCompatibleBrand = true
                            break
                        }
                    }
                } else {
                    foundCompatibleBrand = true
                }
                // The skipped 4 bytes follow the major brand. Every whole 4-byte group left after
                // them is read as a compatible brand; a trailing partial group is ignored.
                buffer.skip(4)
                val compatibleBrandCount = buffer.bytesLeft() / 4
                var compatibleBrands: IntArray? = null

                // This array is only allocated when the major brand did not match. The loop exits
                // at the first match, but the array is only returned when nothing matched, and in
                // that case every slot has been filled.
                if (!foundCompatibleBrand && compatibleBrandCount > 0) {
                    compatibleBrands = IntArray(compatibleBrandCount)
                    for (j in 0 until compatibleBrandCount) {
                        val brand = buffer.readInt()
                        compatibleBrands[j] = brand

                        if (brand ushr 8 != 3368816) {
                            for (brandIndex in 0 until 29) {
                                if (knownBoxTypes[brandIndex] == brand) {
                                    foundCompatibleBrand = true
                                    break
                                }
                            }
                        } else {
                            foundCompatibleBrand = true
                        }
                        if (foundCompatibleBrand) {
                            break
                        }
                    }
                }

                if (!foundCompatibleBrand) {
                    return UnsupportedBrands(majorBrand, compatibleBrands)
                }
            } else if (bytesRemaining != 0) {
                s.f(bytesRemaining)
            }
        }

        // z is the fragmentation the caller expects. For example, a stream with a moof while z is
        // false returns FRAGMENTED, and null comes back only when a brand or mdat was found and
        // the fragmentation agrees with z.
        if (!foundCompatibleBrand) {
            return AlignmentConstants.NO_DECLARED_BRAND
        } else if (z != isFragmented) {
            if (isFragmented) {
                return FragmentationMismatch.FRAGMENTED
            }
            return FragmentationMismatch.NOT_FRAGMENTED
        }

        return null
    }

    @JvmStatic
    fun toTileMode(i: Int): Shader.TileMode {
        // Mode 3 maps to the decal mode only on API 31 and later. Below 31, and for any unknown
        // value, CLAMP is returned.
        return when (i) {
            0 -> Shader.TileMode.CLAMP
            1 -> Shader.TileMode.REPEAT
            2 -> Shader.TileMode.MIRROR
            3 -> if (Build.VERSION.SDK_INT >= 31) TileMode2.decal() else Shader.TileMode.CLAMP
            else -> Shader.TileMode.CLAMP
        }
    }

    @JvmStatic
    fun toIntBits(l: Long): Int {
        val a1 = ColorSpaces.a
        val shifted = ColorValue2.convert(l, ColorSpaces.e) ushr 32
        val b1 = ColorUtils.instance
        return shifted.toInt()
    }

    @JvmStatic
    fun copyWithType(bf: TakeawayItemResponse, type: TakeawayType): TakeawayItem {
        return TakeawayItem(bf.lessonUuid, bf.takeawayId, type, bf.title, bf.date)
    }

    @JvmStatic
    fun toPersonalizationMessage(d1: PersonalizationConversationEntry): LessonPersonalizationMessage {
        return LessonPersonalizationMessage(d1.entryId, d1.text, d1.audio, d1.visemes)
    }

    @JvmStatic
    fun ThemedContainer(
        l: Long,
        hl: ShapeSpec,
        o2: Modifier2,
        o3: Modifier2,
        a1: androidx.compose.runtime.internal.a,
        ou: Composer,
        i3: Int,
        i4: Int,
    ) {
        // Draws a column whose modifier chain is shadow, then background with color l and shape
        // hl, then o3. The a1 content lambda runs inside that column.
        val pq = ou as ComposerImpl
        pq.b0(1216649944)

        var i6 = i3
        // Each parameter owns a 3-bit field of the flags: l uses bits 1 to 3 (2 or 4), hl uses 16
        // or 32, o2 uses 128 or 256, o3 uses 1024 or 2048, and a1 uses 8192 or 16384. A field is
        // only filled when the caller left it at zero.
        if (i3 and 6 == 0) {
            i6 = i3 or if (pq.e(l)) 4 else 2
        }
        var i9 = i6
        if (i3 and 48 == 0) {
            i9 = i6 or if (pq.f(hl)) 32 else 16
        }

        var o4 = o2
        // In i4, bit 4 marks o2 as defaulted and bit 8 marks o3 as defaulted. Those fields are
        // then forced to 384 or 3072, and the parameter is replaced by ModifierCompanion.INSTANCE
        // before drawing.
        if (i4 and 4 != 0) {
            i9 = i9 or 384
            o4 = o2
        } else if (i3 and 384 == 0) {
            i9 = i9 or if (pq.f(o2)) 256 else 128
            o4 = o2
        }

        var o5 = o3
        if (i4 and 8 != 0) {
            i9 = i9 or 3072
            o5 = o3
        } else if (i3 and 3072 == 0) {
            i9 = i9 or if (pq.f(o3)) 2048 else 1024
            o5 = o3
        }

        if (i3 and 24576 == 0) {
            i9 = i9 or if (pq.h(a1)) 16384 else 8192
        }

        // The second argument is false only when bit 0 is clear and every masked field equals the
        // pattern 9362. That pattern has bit 1 set in each parameter's field, i.e. every field
        // holds the value 2 that the pq checks above store when they return false.
        if (pq.Q(i9 and 1, ((i9 and 9363) != 9362))) {
            val a2 = ModifierCompanion.INSTANCE
            if (i4 and 4 != 0) {
                o4 = a2
            }
            if (i4 and 8 != 0) {
                o5 = a2
            }
            // The order matters. Putting the shadow and background first makes them hug the shape,
            // and o3 applies outside them.
            val o7 = AppUtils4.applyBackground(
                DispatcherUtils.shadow(o4, 1.0f, hl, 0L, 28),
                l,
                hl,
            ).then(o5)
            val measurePolicy = PairMemo.measurePolicy(ArrangementConstants.Top, AlignmentConstants.Start, pq, 0)
            val hashCode = java.lang.Long.hashCode(pq.T)
            val compositionContext = pq.l()
            val o8 = androidx.compose.ui.b.c(pq, o7)
            val setBlock = androidx.compose.ui.node.d.b

            pq.d0()
            if (pq.S) {
                pq.k(setBlock)
            } else {
                pq.m0()
            }

            ComposeNodeUpdater.set(pq, measurePolicy, androidx.compose.ui.node.d.f)
            ComposeNodeUpdater.set(pq, compositionContext, androidx.compose.ui.node.d.e)
            ComposeNodeUpdater.setHash(pq, hashCode, androidx.compose.ui.node.d.g)
            ComposeNodeUpdater.attach(pq, androidx.compose.ui.node.d.h_2)
            ComposeNodeUpdater.set(pq, o8, androidx.compose.ui.node.d.d)
            // The a1 field is moved from bits 13 to 15 down to bits 4 to 6, and 6 is added. For
            // example, i9 with 16384 set gives 16384 shr 9 = 32, and 32 and 0x70 = 32, so
            // contentFlags = 38.
            val contentFlags: Int = (i9 shr 9 and 0x70) or 0x6
            a1.invoke(DividerFactory.INSTANCE, pq, contentFlags)
            pq.p(true)
        } else {
            pq.T()
        }

        // The restart object keeps o4 and o5, which are the defaulted values when the i4 bits were
        // set, together with the original i3 and i4.
        val dt = pq.r()
        if (dt != null) {
            dt.d = ThemedContainerRestart(l, hl, o4, o5, a1, i3, i4)
        }
    }

    @JvmStatic
    fun ContentBox(i: Int, ou: Composer, o: Modifier2, function: (Any?) -> Unit) {
        var i3 = i
        val pq = ou as ComposerImpl
        pq.b0(-932836462)
        if (i3 and 6 == 0) {
            i3 = i3 or if (pq.f(o)) 4 else 2
        }
        if (i and 48 == 0) {
            i3 = i3 or if (pq.h(function)) 32 else 16
        }

        if (pq.Q(i3 and 1, ((i3 and 19) != 18))) {
            ModifierHelpers.emptyLayout(pq, ModifierChains.chainWithMask(o, function))
        } else {
            pq.T()
        }

        val dt = pq.r()
        if (dt != null) {
            dt.d = ContentBoxRestart(i, o, function)
        }
    }

    /**
     * The first branch yields an 8-bit ARGB int in the upper 32 bits. The other branch stores red,
     * green and blue as half floats in bits 48, 32 and 16, alpha as 10 bits at bit 6, and the
     * color-space id in the low 6 bits. All inputs are clamped first.
     */
    @JvmStatic
    fun packColor(
        f: Float,
        f2: Float,
        f3: Float,
        f4: Float,
        rq: ColorSpace4,
    ): Long {
        // Example: r 0.5, g 0, b 1, a 1 give 128, 0, 255, 255, because 0.5 × 255 + 0.5 = 128 after
        // truncation.
        if (rq.isWideGamut()) {
            val a = (clamp(f4) * 255f + 0.5f).toInt()
            val r = (clamp(f) * 255f + 0.5f).toInt()
            val g = (clamp(f2) * 255f + 0.5f).toInt()
            val b = (clamp(f3) * 255f + 0.5f).toInt()

            val l = (a shl 24) or (r shl 16) or (g shl 8) or b
            val b1 = ColorUtils.instance
            val stable = ColorValue2.stable
            // Alpha at or above 128 makes the Int negative, so toLong sign-extends it. The shift
            // by 32 discards those extension bits, which leaves the ARGB int intact in the upper
            // half and zeros below it.
            return l.toLong() shl 32
        }

        val id = rq.id
        // An id of -1 cannot be stored in the 6-bit id field, so it is rejected here.
        if (id == -1) {
            ErrorHelpers.fail("Unknown color space, please use a color space in ColorSpaces")
        }

        // Each component is clamped to the range the color space reports for it, so wide ranges
        // are kept rather than cut to 0 to 1.
        val r =
            clamp(
                value = f,
                min = rq.minComponentValue(0),
                max = rq.maxComponentValue(0),
            )
        val g =
            clamp(
                value = f2,
                min = rq.minComponentValue(1),
                max = rq.maxComponentValue(1),
            )
        val b =
            clamp(
                value = f3,
                min = rq.minComponentValue(2),
                max = rq.maxComponentValue(2),
            )
        val a = clamp(f4)

        val r16 = floatToHalf(r).toLong() and 0xFFFF
        val g16 = floatToHalf(g).toLong() and 0xFFFF
        val b16 = floatToHalf(b).toLong() and 0xFFFF
        // Example: an alpha of 1.0 gives 1023 (1023 + 0.5 truncated), and 0.5 gives 512.
        val a10 = (a * 1023f + 0.5f).toInt().toLong() and 0x3FFL

        val dst =
            (r16 shl 48) or (g16 shl 32) or (b16 shl 16) or (a10 shl 6) or
                (id.toLong() and 0x3FL)
        val b1 = ColorUtils.instance
        val stable = ColorValue2.stable
        return dst
    }

    @JvmStatic
    fun packIntColor(i: Int): Long {
        val b1 = ColorUtils.instance
        val stable = ColorValue2.stable
        return i.toLong() shl 32
    }

    @JvmStatic
    fun toHighBits(l: Long): Long {
        val b1 = ColorUtils.instance
        val stable = ColorValue2.stable
        return l shl 32
    }

    @JvmStatic
    fun packRgb(
        i: Int,
        i2: Int,
        i3: Int,
    ): Long {
        val i = (i and 0xFF) shl 16
        val i2 = (i2 and 0xFF) shl 8
        val i3 = i3 and 0xFF
        val alpha = (0xFF000000).toInt()
        return packIntColor(alpha or i or i2 or i3)
    }

    @JvmStatic
    fun LessonChallengeContent(
        o: Modifier2,
        state: LessonChallengeUiState,
        z: Boolean,
        i: Int,
        function: () -> Unit,
        function2: (Any?) -> Unit,
        ou: Composer,
        i3: Int,
    ) {
        val pq = ou as ComposerImpl
        pq.b0(-1607027513)

        // These fields are OR-ed in whatever bits the caller already set, unlike the other
        // composables here. The modifier field at 2 or 4 is taken from i3 as given.
        val i5 = i3 or
            (if (pq.f(state)) 32 else 16) or
            (if (pq.g(z)) 256 else 128) or
            (if (pq.d(i)) 2048 else 1024) or
            (if (pq.h(function)) 16384 else 8192) or
            (if (pq.h(function2)) 131072 else 65536)

        // The mask covers bit 0 and the low bit of each field, from state at 16 up to function2 at
        // 65536. Drawing is skipped only when every field holds the "unchanged" value 2 and bit 0
        // is clear.
        if (pq.Q(i5 and 1, ((i5 and 74899) != 74898))) {
            when (state.type.ordinal) {
                0 -> {
                    pq.Z(1834797447)
                    // Shifting right by 3 drops the field of the first parameter, which the
                    // callees do not take. The masks then keep the fields in the callee's
                    // parameter order, and the constant OR values fill fields for arguments passed
                    // as literals.
                    DailyWordCard.showDailyWordCard(state, z, o, function, pq, (i5 shr 3 and 126) or 384 or (i5 shr 3 and 7168))
                    pq.p(false)
                }
                1, 2 -> {
                    pq.Z(1834806666)
                    ChallengeBody.LessonChallengeBody(state, z, i, o, function2, pq, (i5 shr 3 and 1022) or 3072 or (i5 shr 3 and 57344))
                    pq.p(false)
                }
                3 -> {
                    pq.Z(1834815361)
                    ChallengeVariants.LessonChallengeNoAction(state, z, i, o, null, pq, ((i5 shr 3) and 0x3FE) or 0xC00)
                    pq.p(false)
                }
                else -> throw HashUtils.unmatchedBranch(pq, 1834795961, false)
            }
        } else {
            pq.T()
        }

        val dt = pq.r()
        if (dt != null) {
            dt.d = LessonChallengeRestart(o, state, z, i, function, function2, i3)
        }
    }

    @JvmStatic
    fun CloseButton(
        function: () -> Unit,
        o: Modifier2,
        ou: Composer,
        i: Int,
        i2: Int,
    ) {
        var i3 = i
        val pq = ou as ComposerImpl
        pq.b0(-16716503)
        if (i and 6 == 0) {
            i3 = i3 or if (pq.h(function)) 4 else 2
        }

        val i5 = i2 and 2
        if (i5 != 0) {
            i3 = i3 or 48
        } else if (i and 48 == 0) {
            i3 = i3 or if (pq.f(o)) 32 else 16
        }

        val a1: Modifier2
        // The button's flags come from moving the function field from bits 1 to 2 into bits 7 to
        // 9. For example, 4 shl 6 = 256, which survives the mask 896.
        if (pq.Q(i3 and 1, ((i3 and 19) != 18))) {
            if (i5 != 0) {
                a1 = ModifierCompanion.INSTANCE
            } else {
                a1 = o
            }
            // The clip is applied before the size and the background, so the tint is drawn inside
            // the clipped shape.
            AppHelpers.iconButton(
                R.drawable.ic_close_2,
                AppUtils4.applyBackground(
                    ModifierExtensions.size(AppUtils2.clip(a1, CornerRadiusUtils.DefaultCorners), 32f),
                    ColorValue2.copy(ColorConstants.closeButtonBackground, 0.6f, 0f, 0f, 0f, 14),
                    ComposeHelpers.defaultShape,
                ),
                function,
                null,
                0L,
                null,
                0f,
                false,
                false,
                pq,
                (i3 shl 6) and 896,
                504,
            )
        } else {
            pq.T()
            a1 = o
        }

        val dt = pq.r()
        if (dt != null) {
            // a1 holds the modifier actually used, ModifierCompanion.INSTANCE when defaulted, so a
            // restart reuses the same choice.
            dt.d = CloseButtonRestart(function, a1, i, i2, 0)
        }
    }

    @JvmStatic
    fun createRectSpec(
        rect: Offset2,
        l: Long,
        l2: Long,
    ): RoundRect {
        return RoundRect(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            l,
            l2,
            0L,
            0L,
        )
    }

    @JvmStatic
    fun createRoundedRect(
        f: Float,
        f2: Float,
        f3: Float,
        f4: Float,
        l: Long,
    ): RoundRect {
        val f5 = java.lang.Float.intBitsToFloat((l shr 32).toInt())
        val f6 = java.lang.Float.intBitsToFloat((l and 0xFFFFFFFF).toInt())
        
        val upper = java.lang.Float.floatToRawIntBits(f5).toLong() and 0xFFFFFFFFL
        val lower = java.lang.Float.floatToRawIntBits(f6).toLong() and 0xFFFFFFFFL
        val packed = (upper shl 32) or lower
        
        return RoundRect(f, f2, f3, f4, packed, packed, packed, packed)
    }

    @JvmStatic
    fun SectionTitle(i: Int, ou: Composer, o: Modifier2, s: String) {
        // OR-ing 0x16 fills both parameter fields. As a result, (i2 and 19) equals 18 exactly when
        // bit 0 of i is clear: for example, i = 0 gives 22 and 19 = 18, and i = 1 gives 19.
        var i2 = i or 0x16
        val pq = ou as ComposerImpl
        pq.b0(-829992667)
        val o4: Modifier2
        val s2: String
        if (pq.Q(i2 and 1, ((i2 and 19) != 18))) {
            pq.V()
            
            // The passed o and s are kept only when bit 0 of i is set and pq.z() is false. In
            // every other case the empty modifier and the resource string replace them.
            if ((i and 1) != 0 && !pq.z()) {
                pq.T()
                o4 = o
                s2 = s
            } else {
                val str = ReaderLines.stringResource(pq, R.string.TODAY)
                s2 = str
                o4 = ModifierCompanion.INSTANCE
            }
            
            pq.q()
            // The order is height 22, then width wrapping to the content, then a background
            // rounded by 22, then padding of 10, so the padding lies outside the pill.
            val height = ModifierExtensions.height(o4, 22f)
            val padded = ModifierExtensions.wrapContentWidth(height, null, 3)
            val bg = AppUtils4.applyBackground(padded, ColorConstants.sectionTitleBackground, CornerRadiusUtils.uniform(22f))
            val rounded = AppHelpers.padded(10f, bg, 0f, 2)
            
            val align = BoxComposables.measurePolicy(AlignmentConstants.TopStart, false)
            val hashCode = java.lang.Long.hashCode(pq.T)
            val compositionContext = pq.l()
            val o5 = androidx.compose.ui.b.c(pq, rounded)
            val setBlock = androidx.compose.ui.node.d.b

            pq.d0()
            if (pq.S) {
                pq.k(setBlock)
            } else {
                pq.m0()
            }

            ComposeNodeUpdater.set(pq, align, androidx.compose.ui.node.d.f)
            ComposeNodeUpdater.set(pq, compositionContext, androidx.compose.ui.node.d.e)
            ComposeNodeUpdater.setHash(pq, hashCode, androidx.compose.ui.node.d.g)
            ComposeNodeUpdater.attach(pq, androidx.compose.ui.node.d.h_2)
            ComposeNodeUpdater.set(pq, o5, androidx.compose.ui.node.d.d)
            
            val locale = Locale.ROOT
            // Example: "TODAY" becomes "today" and then "Today". ROOT is used so the result does
            // not change with the device locale, and an empty string is left empty.
            var title = s2.lowercase(locale)
            if (title.length > 0) {
                val first = title.get(0).toString()
                val upper = first.uppercase(locale)
                title = upper + title.substring(1)
            }
            
            val typography = pq.j(CodecHolder.CODEC) as CustomTypography
            Text.label(
                title,
                null,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                typography.interSmallSecondaryNormalText,
                pq,
                0,
                0,
                131070,
            )
            pq.p(true)
        } else {
            pq.T()
            o4 = o
            s2 = s
        }

        val dt = pq.r()
        if (dt != null) {
            // The restart object receives the title and modifier actually chosen, so a restart
            // does not repeat the default lookup.
            dt.d = FeedbackTextLambda(o4, s2, i, 6)
        }
    }

    @JvmStatic
    fun packColorFloats(
        f: Float,
        f2: Float,
        f3: Float,
        f4: Float,
        rq: ColorSpace4,
    ): Long {
        if (rq.isWideGamut()) {
            val r = (f * 255f + 0.5f).toInt()
            val g = (f2 * 255f + 0.5f).toInt()
            val b = (f3 * 255f + 0.5f).toInt()
            val a = (f4 * 255f + 0.5f).toInt()

            val l = (a shl 24) or (r shl 16) or (g shl 8) or b
            val b1 = ColorUtils.instance
            val stable = ColorValue2.stable
            return l.toLong() shl 32
        }

        val half = floatToHalf(f)
        val half2 = floatToHalf(f2)
        val half3 = floatToHalf(f3)
        // Only alpha is clamped, to the range 0 to 1, and stored as 10 bits, so 1.0 gives 1023.
        val alpha = (Math.max(0.0f, Math.min(f4, 1.0f)) * 1023.0f + 0.5f).toInt()

        val dst =
            (half.toLong() and 0xFFFFL shl 48) or
                (half2.toLong() and 0xFFFFL shl 32) or
                (half3.toLong() and 0xFFFFL shl 16) or
                (alpha.toLong() and 0x3FFL shl 6) or
                (rq.id.toLong() and 0x3FL)

        val b1 = ColorUtils.instance
        val stable = ColorValue2.stable
        return dst
    }

    // Keeps NaN as it is, like the comparisons it replaces.
    private fun clamp(value: Float, min: Float, max: Float): Float {
        val atLeastMin = if (value < min) min else value
        return if (atLeastMin > max) max else atLeastMin
    }

    private fun clamp(value: Float): Float = clamp(value, 0.0f, 1.0f)

    // Converts a float to its half-precision bit pattern.
    private fun floatToHalf(value: Float): Short {
        val bits = java.lang.Float.floatToRawIntBits(value)
        val sign = bits ushr 31
        var exponent = (bits ushr 23) and 0xff
        val mantissa = bits and 0x7fffff
        val out: Int
        // An input exponent of 255 means infinity or NaN. Any NaN keeps a non-zero mantissa of
        // 512, so it stays NaN after conversion.
        if (exponent == 255) {
            val outMantissa = if (mantissa != 0) 512 else 0
            out = outMantissa or (sign shl 15) or (31 shl 10)
        } else {
            // The float exponent bias is 127 and the half bias is 15, hence the difference of 112.
            // For example, 1.0f has exponent 127, which becomes 15, so the result is 15 shl 10 =
            // 0x3C00.
            exponent -= 112
            // An exponent of 31 or more overflows the half range and becomes infinity with the
            // same sign. For example, 70000f has exponent 143, and 143 - 112 = 31.
            if (exponent >= 31) {
                out = (sign shl 15) or (31 shl 10)
            } else if (exponent <= 0) {
                var outMantissa = 0
                if (exponent >= -10) {
                    val shifted = (mantissa or 0x800000) shr (1 - exponent)
                    outMantissa = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                }
                out = outMantissa or (sign shl 15)
            } else {
                val outMantissa = mantissa shr 13
                // When the highest dropped mantissa bit is set, the result is rounded up by adding
                // 1. That carry may move into the exponent and can reach infinity.
                out = if ((bits and 0x1000) != 0) {
                    ((exponent shl 10) or outMantissa) + 1 or (sign shl 15)
                } else {
                    outMantissa or (sign shl 15) or (exponent shl 10)
                }
            }
        }
        return out.toShort()
    }

    @JvmStatic
    fun wrapFileException(file: File, e: IOException): IOException {
        val sb = StringBuilder()
        sb.append("Inoperable file:")
        // getCanonicalPath can itself throw. In that case only a fallback note is added, so the
        // method always returns instead of throwing.
        try {
            sb.append(" canonical[${file.getCanonicalPath()}] freeSpace[${file.getFreeSpace()}]")
        } catch (ex: IOException) {
            sb.append(" failed to attach additional metadata")
        }
        return IOException(sb.toString(), e)
    }

    @JvmStatic
    fun wrapFileAccessError(file: File, e: IOException): IOException {
        val parent = file.parentFile ?: return wrapFileException(file, e)
        if (!parent.exists()) return wrapFileException(file, e)

        return if (parent.isFile) {
            if (parent.canRead()) {
                if (parent.canWrite()) wrapFileException(file, e) else wrapFileException(file, e)
            } else {
                if (parent.canWrite()) wrapFileException(file, e) else wrapFileException(file, e)
            }
        } else {
            if (parent.canRead()) {
                if (parent.canWrite()) wrapFileException(file, e) else wrapFileException(file, e)
            } else {
                if (parent.canWrite()) wrapFileException(file, e) else wrapFileException(file, e)
            }
        }
    }

    @JvmStatic
    fun binarySearchInt(size: Int, key: Int, values: IntArray): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = values[mid]

            if (midVal < key) {
                low = mid + 1
            } else if (midVal <= key) {
                return mid
            } else {
                high = mid - 1
            }
        }
        return low.inv()
    }

    @JvmStatic
    fun binarySearchLong(ls: LongArray, size: Int, key: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = ls[mid]

            if (midVal < key) {
                low = mid + 1
            } else if (midVal <= key) {
                return mid
            } else {
                high = mid - 1
            }
        }
        return low.inv()
    }

    @JvmStatic
    fun checkGlError(s: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            val message = "$s: GLES20 error: $error"
            val throwable = if (error == GLES20.GL_OUT_OF_MEMORY) {
                GlUtil.GlOutOfMemoryException(error, s)
            } else {
                GLException(error, message)
            }
            throw throwable
        }
    }

    @JvmStatic
    fun blendColors(
        l: Long,
        l2: Long,
    ): Long {
        val converted =
            ColorValue2.convert(
                l,
                ColorValue2.colorSpaceOf(l2),
            )

        val alpha = ColorValue2.alpha(l2)
        val convertedAlpha = ColorValue2.alpha(converted)
        val remaining = 1.0f - convertedAlpha
        
        val outAlpha = alpha * remaining + convertedAlpha

        fun calculateComponent(component: Float, convertedComponent: Float): Float {
            // A fully transparent result gives zero components instead of dividing by zero.
            if (outAlpha == 0.0f) return 0.0f
            return (component * alpha * remaining + convertedComponent * convertedAlpha) / outAlpha
        }

        return packColorFloats(
            calculateComponent(
                ColorValue2.red(l2),
                ColorValue2.red(converted),
            ),
            calculateComponent(
                ColorValue2.green(l2),
                ColorValue2.green(converted),
            ),
            calculateComponent(
                ColorValue2.blue(l2),
                ColorValue2.blue(converted),
            ),
            outAlpha,
            ColorValue2.colorSpaceOf(l2),
        )
    }

    @JvmStatic
    fun containsPoint(
        rect: Offset2,
        f: Float,
        f2: Float,
    ): Boolean {
        return if (f <= rect.right && rect.left <= f && f2 <= rect.bottom && rect.top <= f2) {
            true
        } else {
            false
        }
    }

    @JvmStatic
    fun typesEqual(type1: Type, type2: Type): Boolean {
        if (type1 === type2) return true

        if (type1 is Class<*>) {
            return type1 == type2
        } else if (type1 is ParameterizedType) {
            if (type2 !is ParameterizedType) return false
            // contentEquals compares type arguments with their own equals, not with typesEqual.
            return type1.ownerType == type2.ownerType &&
                type1.rawType == type2.rawType &&
                type1.actualTypeArguments.contentEquals(type2.actualTypeArguments)
        } else if (type1 is GenericArrayType) {
            if (type2 !is GenericArrayType) return false
            return typesEqual(type1.genericComponentType, type2.genericComponentType)
        } else if (type1 is WildcardType) {
            if (type2 !is WildcardType) return false
            return type1.upperBounds.contentEquals(type2.upperBounds) &&
                type1.lowerBounds.contentEquals(type2.lowerBounds)
        } else if (type1 is TypeVariable<*>) {
            if (type2 !is TypeVariable<*>) return false
            return type1.genericDeclaration == type2.genericDeclaration &&
                type1.name == type2.name
        } else {
            // Type implementations other than these five are only equal when they are the same
            // instance.
            return false
        }
    }

    @JvmStatic
    fun createTexture(i: Int): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        val textureId = textures[0]

        GLES20.glBindTexture(i, textureId)

        GLES20.glTexParameterf(i, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(i, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(i, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(i, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())

        checkGlError("generateTexture")
        return textureId
    }

    @JvmStatic
    fun getEllipsisStartOffset(layout: Layout, i: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(i)
        val threadLocal = LayoutCache.threadLocal

        if (layout.getEllipsisCount(i) > 0) {
            if (layout.getParagraphDirection(i) == 1) {
                if (lineLeft < 0.0f) {
                    val lineStart = layout.getLineStart(i)
                    val offset =
                        layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart) -
                            lineLeft
                    val ellipsisWidth = paint.measureText("…") + offset

                    return if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
                        kotlin.math.abs(lineLeft) +
                            (layout.getWidth().toFloat() - ellipsisWidth) /
                            2.0f
                    } else {
                        kotlin.math.abs(lineLeft) +
                            (layout.getWidth().toFloat() - ellipsisWidth)
                    }
                }
                return 0.0f
            }
        }
        return 0.0f
    }

    @JvmStatic
    fun getEllipsisEndOffset(layout: Layout, i: Int, paint: Paint): Float {
        val threadLocal = LayoutCache.threadLocal

        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == -1 && layout.getWidth().toFloat() < layout.getLineRight(i)
        ) {
            val lineStart = layout.getLineStart(i)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart)
            val offset = layout.getLineRight(i) - primaryHorizontal
            val ellipsisWidth = paint.measureText("…") + offset
            return if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
                (layout.getWidth().toFloat() - layout.getLineRight(i)) -
                    ((layout.getWidth().toFloat() - ellipsisWidth) /
                        2.0f)
            } else {
                (layout.getWidth().toFloat() - layout.getLineRight(i)) -
                    (layout.getWidth().toFloat() - ellipsisWidth)
            }
        }
        return 0.0f
    }

    @JvmStatic
    fun wrapWithModifier(
        o: Modifier2,
        ka: SubchannelPicker
    ): Modifier2 {
        return o.then(BackgroundElement(ka))
    }

    @JvmStatic
    fun isUniformColor(u: RoundRect): Boolean {
        val topLeft = u.topLeft

        return topLeft ushr 32 == topLeft and 0xFFFFFFFFL &&
            topLeft == u.topRight &&
            topLeft == u.bottomRight &&
            topLeft == u.bottomLeft
    }
    }

    /**
     * A non-blocking claim: state 0 means free, and a successful call sets it to -1. A second
     * caller gets false until release, and holding the gate's monitor makes the check and the set
     * happen as one step.
     */
    fun tryAcquire(cg: Gate): Boolean {
        synchronized(cg) {
            if (cg.state != 0) {
                return false
            } else {
                cg.state = -1
                return true
            }
        }
    }

    /**
     * Resets the state to 0 without checking who claimed the gate.
     */
    fun release(cg: Gate) {
        synchronized(cg) {
            cg.state = 0
        }
    }
}
