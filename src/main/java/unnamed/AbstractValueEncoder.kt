/*
 * Provides a base for value-style kotlinx.serialization encoders, plus a large set of static
 * helpers in the companion. The encoder sends every primitive and element call into two
 * overridable hooks. encodeElement receives the descriptor and index first, and the typed call
 * then ends in encodeValue, which throws unless a subclass accepts the value. The Compose
 * functions in the companion all follow one protocol: compute per-parameter change slots, then
 * either skip or emit nested layout nodes, then register a restart lambda with the resolved
 * arguments. The other helpers cover Graph API response parsing, collection of navigation
 * controllers across fragment trees, JSON element-name lookup backed by a per-descriptor cache,
 * readers for memory-mapped binary assets, and coroutine resume and dispatch. The only state
 * shared across calls is the companion fields, the composer slot table (read and written strictly
 * in call order) and the JSON schema cache.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import app.rive.runtime.kotlin.core.Loop
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.rentavo.app.R
import com.rentavo.avatar.ml.runtime.impl.ModelAssetException
import com.rentavo.presentation.ui.composeviews.text.HighlightedText
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Subclasses get each value through encodeValue and each element position through encodeElement.
 * Because beginStructure and encodeInline both return this, nested objects and inline values are
 * flattened into one sequence of calls on the same instance, and a subclass that needs nesting
 * must track it itself.
 */
abstract class AbstractValueEncoder : Encoder, CompositeEncoder {

    /**
     * Every element method here keeps the same order: encodeElement first announces the descriptor
     * and index, then the matching single-value method writes the value. A subclass that records
     * the current element therefore always sees the position before the value.
     */
    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    /**
     * Long, like every primitive in this class, arrives at encodeValue boxed, so a subclass that
     * overrides only encodeValue receives all primitive types through one method.
     */
    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    /**
     * Announces the element, then asks for an inline encoder for that element's own descriptor.
     * Since encodeInline returns this, the inline value is written by this same instance.
     */
    override fun encodeInlineElement(descriptor: GeneratedSerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    /**
     * Same two-step pattern as the double element: position first, then the boxed Long through
     * encodeLong and encodeValue.
     */
    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    /**
     * Strings go straight to encodeValue and get no escaping or quoting here; any formatting
     * belongs to the subclass.
     */
    override fun encodeString(value: String) {
        encodeValue(value)
    }

    /**
     * There is nothing to close, because beginStructure hands back this encoder instead of a
     * child. A subclass that keeps a stack of open structures has to override both methods
     * together.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * The position hook does nothing by default, so a plain subclass sees only a flat sequence of
     * values with no element indices.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {
    }

    /**
     * Default rejection for every value type. For example, encodeInt(3) without an override throws
     * a SerializationException naming the boxed Int class and the concrete encoder class.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Returning this means begin and end calls add no nesting, and element indices from different
     * structures arrive on the same hooks.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    /**
     * Null is refused unless a subclass overrides this. encodeNullableSerializableElement reaches
     * here for a null value whose serializer is not nullable.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    /**
     * Non-nullable element: the position is announced, then the serializer drives further encode
     * calls back into this same instance.
     */
    override fun encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<Any?>,
        value: Any?,
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    /**
     * Byte, short and char elements take a GeneratedSerialDescriptor but follow the same
     * position-then-value order as the other element methods.
     */
    override fun encodeByteElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * Announces the element once, then picks one of three paths, depending on whether the
     * serializer accepts null and whether the value is null.
     */
    override fun encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<Any?>,
        value: Any?,
    ) {
        encodeElement(descriptor, index)
        // A nullable serializer handles null itself, so the value is passed through even when it
        // is null, and encodeNull is not reached on this path.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }
        // With a non-nullable serializer, a null value goes to encodeNull, which throws by
        // default. A non-null value falls through to the serializer below.
        if (value == null) {
            encodeNull()
            return
        }
        encodeSerializableValue(serializer, value)
    }

    override fun encodeShortElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    /**
     * Enums are written as their element index in the enum descriptor, boxed as Int. For the third
     * constant the subclass receives 2, not the name.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    override fun encodeCharElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    /**
     * Inline classes are encoded by this instance with no wrapper, so their underlying value
     * reaches encodeValue directly.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    companion object {
        @JvmField
        var animatedItem: DaAnimatedItem? = null

        @JvmField
        val defaultCallback = TaggedCallback(6.toByte())

        /**
         * Three shared composable wrappers, each built once when the class loads, around a
         * ComposableBlock with its own tag byte and its own integer key. Callers reuse these exact
         * instances instead of allocating new ones.
         */
        @JvmField
        val firstSingleton = androidx.compose.runtime.internal.a(false, 1644414573, ComposableBlock(23.toByte()))

        @JvmField
        val secondSingleton = androidx.compose.runtime.internal.a(false, 228965197, ComposableBlock(24.toByte()))

        @JvmField
        val thirdSingleton = androidx.compose.runtime.internal.a(false, 398172868, ComposableBlock(25.toByte()))

        /**
         * Two named Symbol instances built with the same byte argument; they differ only in their
         * name string.
         */
        @JvmField
        val UNDEFINED = Symbol("UNDEFINED", 4.toByte())

        @JvmField
        val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED", 4.toByte())

        // Cache key for the alternative-names map of a descriptor
        @JvmField
        val jsonNamesKey = ContextKey(14.toByte())

        /**
         * A zero-length array shared so that code needing an empty stack trace does not allocate a
         * new one each time.
         */
        @JvmField
        val emptyStackTrace = arrayOf<StackTraceElement>()

        /**
         * Five distinct plain objects. Each one equals only itself, so they can serve as unique
         * sentinels that no real value collides with.
         */
        @JvmField
        val firstMarker = Any()

        @JvmField
        val secondMarker = Any()

        @JvmField
        val thirdMarker = Any()

        @JvmField
        val fourthMarker = Any()

        @JvmField
        val fifthMarker = Any()

        /**
         * Packs the bitmap size into one Long, with the width in the high 32 bits and the height
         * in the low 32 bits. For a 100 by 50 bitmap the value is (100 shl 32) or 50 =
         * 429496729650.
         */
        @JvmStatic
        fun bitmapPainter(image: ImageBitmap, filterFlag: Int): MutableThing {
            val width = image.bitmap.width
            // Masking the height with 0xffffffff keeps a negative Int from sign-extending into the
            // width half of the packed value.
            val size = (image.bitmap.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
            val painter = MutableThing(image, size)
            // Any non-zero flag turns filtering on; only 0 leaves it off.
            painter.filtered = filterFlag != 0
            return painter
        }

        /**
         * Draws a bordered box holding a row with text followed by an icon. Each parameter has a
         * 3-bit slot in the change mask, and slot k starts at bit 3k+1. When the caller left a
         * slot at zero, the composer is asked, and the slot gets 4 for changed or 2 for unchanged;
         * for example 32 or 16 for the second parameter.
         */
        @JvmStatic
        fun IconTextChip(
            modifier: Modifier,
            iconRes: Int,
            textColor: Long,
            text: String,
            verticalPadding: Int,
            horizontalPadding: Int,
            backgroundColor: Long,
            iconModifier: Modifier,
            textStyle: TextStyle,
            composer: Composer,
            changed: Int,
        ) {
            // The cast assumes the composer is a ComposerImpl. The restart group opened here must
            // be closed by endRestartGroup on every path, which is why both branches fall through
            // to the end of the function.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1272228572)
            var padding = horizontalPadding
            var background = backgroundColor
            // A non-zero slot from the caller is kept as given, because the caller already knows
            // whether the value changed. Only an unknown slot costs a comparison against the
            // previous composition.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(iconRes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(textColor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(text)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(verticalPadding)) 16384 else 8192)
            }
            // The last four parameters are not compared. Fixed values are put into their slots
            // instead, and a slightly different value is used when the caller supplied nothing for
            // the 0x180000 or 0x6000000 bits.
            var dirty1 = 0x30000 or dirty
            if ((0x180000 and changed) == 0) {
                dirty1 = 0xb0000 or dirty
            }
            var dirty2 = 0xc00000 or dirty1
            if ((0x6000000 and changed) == 0) {
                dirty2 = 0x2c00000 or dirty1
            }
            val finalIconModifier: Modifier
            val finalTextStyle: TextStyle
            // The body runs when bit 0 forces it, or when any bit picked out by mask 0x2492493
            // differs from 0x2492492 (38347922), which is the pattern of every slot reading
            // unchanged. Otherwise the group is skipped and the previous output is kept.
            if (composerImpl.shouldExecute(dirty2 and 1, (0x2492493 and dirty2) != 38347922)) {
                composerImpl.startDefaults()
                val base = BaseModifier.instance
                val flags: Int
                // Bit 0 of changed with valid defaults means a restart, so the previous defaults
                // stand. Otherwise the theme background, the caption style, the bare base modifier
                // and a horizontal padding of 4 replace the passed backgroundColor, textStyle,
                // iconModifier and horizontalPadding.
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    finalIconModifier = iconModifier
                    finalTextStyle = textStyle
                    // Both branches clear the same bits, so the text and painter calls below read
                    // only the slots they forward: text, textColor and iconRes.
                    flags = dirty2 and 0x0e380000.inv()
                } else {
                    background = (composerImpl.consume(ThemeColorLocal.localColors) as ThemeColors).background
                    finalTextStyle = (composerImpl.consume(ThemeTypographyLocal.localTypography) as ThemeTypography).caption
                    flags = dirty2 and 0x0e380000.inv()
                    finalIconModifier = base
                    padding = 4
                }
                // endDefaults must pair with startDefaults on both branches before any node is
                // emitted. Otherwise the defaults group and the node groups would nest
                // incorrectly.
                composerImpl.endDefaults()
                val center = Alignments.center
                val outline = ThemePalette.outline
                val shapesLocal = ThemeShapesLocal.localShapes
                // The modifiers wrap from the inside out: a 1 dp outline border on the caller's
                // modifier, a background in the same medium shape, symmetric padding, and finally
                // wrap-content sizing. The padding therefore sits inside the border.
                val boxModifier = SizeModifiers.wrapContentSize(
                    PaddingModifiers.symmetricPadding(
                        BackgroundModifiers.background(
                            BorderModifiers.border(modifier, 1.0f, outline, (composerImpl.consume(shapesLocal) as ThemeShapes).medium),
                            background,
                            (composerImpl.consume(shapesLocal) as ThemeShapes).medium,
                        ),
                        padding.toFloat(),
                        verticalPadding.toFloat(),
                    ),
                    3,
                )
                // A centre-aligned box whose measure policy does not propagate minimum constraints
                // to its child (false).
                val boxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                // Materializes the modifier for this composer, so that composed modifiers in the
                // chain are resolved within the current composition.
                val materialized = androidx.compose.ui.b.c(composerImpl, boxModifier)
                val createNode = androidx.compose.ui.node.d.b
                // Every layout in this class emits its nodes in this order. A reusable node is
                // started, created on first insertion or reused afterwards, and then given its
                // measure policy, composition locals, composite hash, initializer and finally its
                // modifier. A matching end(true) closes it later.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(composerImpl, localMap, setLocalMap)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setCompositeHash(composerImpl, hash, setHash)
                val initNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(composerImpl, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composerImpl, materialized, setModifier)
                // The inner row is aligned to the centre of the box and wraps its content, so the
                // chip hugs the text and icon.
                val rowModifier = SizeModifiers.wrapContentSize(BoxScopeInstance.instance.align(base, center), 3)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, centerVertically, composerImpl, 54)
                val rowHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocalMap = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
                CompositeKeyHelpers.updateCompositeKeyHash(rowHash, composerImpl, setHash, composerImpl, initNode)
                NodeUpdater.set(composerImpl, rowMaterialized, setModifier)
                // (flags shr 9) and 0xe moves the text slot (bits 10 to 12) into the first slot,
                // and flags and 0x380 keeps the textColor slot where text() expects its colour.
                // The style is a copy of the resolved style with a single field changed.
                TextComposables.text(
                    text, PaddingModifiers.sidePadding(EmptyLayoutModifier(), 0.0f, 2.0f, 0.0f, 0.0f, 13), textColor, null,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.copyOf(finalTextStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, 16711679),
                    composerImpl, ((flags shr 9) and 0xe) or (flags and 0x380), 0, 131064,
                )
                // The icon gets 1 dp of start padding on top of the resolved icon modifier, which
                // keeps it clear of the text.
                val iconBoxModifier = PaddingModifiers.sidePadding(finalIconModifier, 1.0f, 0.0f, 0.0f, 0.0f, 14).then(EmptyLayoutModifier())
                ImageComposables.image(
                    PainterResources.painterResource(iconRes, composerImpl, (flags and 0x70) or 6), iconBoxModifier, null, null,
                    composerImpl, 48, 120,
                )
                // The two end(true) calls close the row node and then the box node, in the reverse
                // order of opening. Dropping either would leave the slot table unbalanced.
                composerImpl.end(true)
                composerImpl.end(true)
            } else {
                // Skipped: nothing is emitted, and the passed iconModifier and textStyle are kept
                // so the restart lambda can replay them.
                composerImpl.skipToGroupEnd()
                finalIconModifier = iconModifier
                finalTextStyle = textStyle
            }
            // A non-null scope gets an update lambda that re-runs this function with the resolved
            // padding, background, icon modifier and style. A restart therefore reuses the values
            // chosen in this run.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IconTextChipUpdate(
                    modifier, iconRes, textColor, text, verticalPadding, padding, background, finalIconModifier,
                    finalTextStyle, changed,
                )
            }
        }

        /**
         * Chooses a channel implementation from a requested capacity and overflow policy. Bit 1 of
         * defaultsMask first resets the capacity to 0, and bit 2 resets the policy to SUSPEND.
         */
        @JvmStatic
        fun createChannel(capacity: Int, defaultsMask: Int, overflow: BufferOverflow): kotlinx.coroutines.channels.a? {
            var size = capacity
            var onOverflow = overflow
            if ((defaultsMask and 1) != 0) {
                size = 0
            }
            if ((defaultsMask and 2) != 0) {
                onOverflow = BufferOverflow.SUSPEND
            }
            // Capacity -2 gives the default capacity when suspending, else a one-slot
            // ConflatedChannel with the given policy. -1 gives a one-slot DROP_OLDEST channel, but
            // only with SUSPEND. 0 gives a zero-capacity channel or a one-slot conflated one.
            // Int.MAX_VALUE is unbounded for any policy. Any other size suspends, or else becomes
            // ConflatedChannel(size, policy). For example, (5, 0, DROP_LATEST) returns
            // ConflatedChannel(5, DROP_LATEST).
            if (size != -2) {
                if (size != -1) {
                    if (size != 0) {
                        if (size != Int.MAX_VALUE) {
                            if (onOverflow == BufferOverflow.SUSPEND) {
                                return kotlinx.coroutines.channels.a(size)
                            }
                            return ConflatedChannel(size, onOverflow)
                        }
                        return kotlinx.coroutines.channels.a(Int.MAX_VALUE)
                    }
                    if (onOverflow == BufferOverflow.SUSPEND) {
                        return kotlinx.coroutines.channels.a(0)
                    }
                    return ConflatedChannel(1, onOverflow)
                }
                if (onOverflow == BufferOverflow.SUSPEND) {
                    val dropOldest = BufferOverflow.DROP_OLDEST
                    return ConflatedChannel(1, dropOldest)
                }
                // -1 with any policy other than SUSPEND is reported through the argument-error
                // helper. null is returned only if that helper returns instead of throwing.
                ArgumentErrors.illegal("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }
            if (onOverflow == BufferOverflow.SUSPEND) {
                val defaultCapacity = ChannelDefaults.defaultCapacity
                return kotlinx.coroutines.channels.a(defaultCapacity)
            }
            return ConflatedChannel(1, onOverflow)
        }

        /**
         * Draws a white, full-width row with a clickable 56 dp avatar, then a column holding the
         * name and an edit link. Only onAction and profile are tracked.
         */
        @JvmStatic
        fun ProfileHeader(onAction: (Any?) -> Unit, profile: ProfileSummary, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(187989883)
            // Both parameters are always compared, and the caller's own bits are OR-ed in
            // unchanged. For example, a changed profile with an unchanged callback gives changed
            // or 2 or 32.
            val dirty = changed or (if (composerImpl.changedInstance(onAction)) 4 else 2) or
                (if (composerImpl.changed(profile)) 32 else 16)
            // Mask 0x13 takes bit 0 and the low bit of each of the two slots. Comparing against 18
            // (2 in the first slot, 16 in the second) skips the body only when both read unchanged
            // and nothing forces it.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val centerVertically = Alignments.centerVertically
                val white = ThemePalette.white
                val rectangle = Shapes.rectangle
                val base = BaseModifier.instance
                val rowModifier = SizeModifiers.fillMaxWidth(BackgroundModifiers.background(base, white, rectangle), 1.0f)
                val start = Arrangements.start
                val rowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composerImpl, 48)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(composerImpl, localMap, setLocalMap)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setCompositeHash(composerImpl, hash, setHash)
                val initNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(composerImpl, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composerImpl, materialized, setModifier)
                // The avatar URL is read from profile on each run, so a new profile instance with
                // the same URL still re-emits the avatar call.
                val avatarUrl = profile.avatarUrl
                val avatarModifier = PaddingModifiers.sidePadding(base, 20.0f, 12.0f, 0.0f, 24.0f, 4)
                val actionChanged = dirty and 0xe
                val profileChanged = dirty and 0x70
                // The avatar click lambda is rebuilt when onAction reports changed (4 in the first
                // slot), when profile reports changed (32 in the second), or on first composition.
                // Otherwise the remembered instance is reused, so the avatar keeps a stable
                // callback.
                val avatarInvalid = (if (actionChanged == 4) 1 else 0) or (if (profileChanged == 32) 1 else 0)
                var avatarClick = composerImpl.rememberedValue()
                val empty = SlotMarkers.empty
                if (avatarInvalid != 0 || avatarClick == empty) {
                    // Byte 0 here and byte 1 for the edit link build two ProfileClick instances
                    // from the same onAction and profile; the byte is passed through as given.
                    avatarClick = ProfileClick(onAction, profile, 0.toByte())
                    composerImpl.updateRememberedValue(avatarClick)
                }
                @Suppress("UNCHECKED_CAST")
                ProfileFunctions.avatar(56.0f, avatarUrl, avatarModifier, avatarClick as () -> Unit, composerImpl, 6, 0)
                val columnModifier = PaddingModifiers.sidePadding(base, 12.0f, 0.0f, 0.0f, 12.0f, 6)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val columnHash = composerImpl.compoundKeyHash.hashCode()
                val columnLocalMap = composerImpl.currentCompositionLocalMap()
                val columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
                CompositeKeyHelpers.updateCompositeKeyHash(columnHash, composerImpl, setHash, composerImpl, initNode)
                NodeUpdater.set(composerImpl, columnMaterialized, setModifier)
                // The name uses the theme's title style, read from the typography local at this
                // point in the composition.
                val name = profile.name
                val typographyLocal = ThemeTypographyLocal.localTypography
                TextComposables.text(
                    name, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.consume(typographyLocal) as ThemeTypography).title, composerImpl, 0, 0, 131070,
                )
                val editModifier = PaddingModifiers.sidePadding(base, 0.0f, 4.0f, 4.0f, 4.0f, 1)
                // Same invalidation rule as the avatar click. The two rememberedValue reads must
                // stay in this order, because remembered slots are matched by call position.
                val editInvalid = (if (profileChanged == 32) 1 else 0) or (if (actionChanged == 4) 1 else 0)
                var editClick = composerImpl.rememberedValue()
                if (editInvalid != 0 || editClick == empty) {
                    editClick = ProfileClick(onAction, profile, 1.toByte())
                    composerImpl.updateRememberedValue(editClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = ClickableModifiers.clickable(editModifier, false, null, null, editClick as () -> Unit, 15)
                val editRowPolicy = RowPolicies.rowMeasurePolicy(start, Alignments.top, composerImpl, 0)
                val editHash = composerImpl.compoundKeyHash.hashCode()
                val editLocalMap = composerImpl.currentCompositionLocalMap()
                val editMaterialized = androidx.compose.ui.b.c(composerImpl, clickableModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, editRowPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, editLocalMap, setLocalMap)
                CompositeKeyHelpers.updateCompositeKeyHash(editHash, composerImpl, setHash, composerImpl, initNode)
                NodeUpdater.set(composerImpl, editMaterialized, setModifier)
                // The edit link label comes from a string resource, so it follows the current
                // locale.
                val editTitle = StringResources.stringResource(composerImpl, R.string.edit_profile_title)
                val locale = Locale.ROOT
                // Locale.ROOT keeps the case change independent of the device language. For
                // example, "EDIT Profile" becomes "edit profile" here and "Edit profile" after the
                // next step.
                var label = editTitle.lowercase(locale)
                // Capitalize only the first letter of the lower-cased title
                if (label.length > 0) {
                    val first = label[0].toString()
                    val upper = first.uppercase(locale)
                    label = upper + label.substring(1)
                }
                TextComposables.text(
                    label, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composerImpl.consume(typographyLocal) as ThemeTypography).link, composerImpl, 0, 0, 131070,
                )
                NodeEnds.endNodes(composerImpl, true, true, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The restart lambda carries changed together with both inputs, so a restart repeats
            // the same change-slot logic.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProfileHeaderUpdate(16.toByte(), changed, onAction, profile)
            }
        }

        /**
         * Wraps a basic text field with a password visibility state, line and length limits, theme
         * colours and an optional error line. The defaults bits 0x80 through 0x10000 mark, in
         * order, keyboardOptions, singleLine, enabled, maxLines, maxLength, focusedColor,
         * unfocusedColor, errorText, errorPadding and errorStyle. A defaulted parameter gets a
         * fixed slot value instead of a comparison.
         */
        @JvmStatic
        fun ThemedTextField(
            textStyle: TextStyle,
            labelStyle: TextStyle,
            placeholderRes: Int,
            isSecure: Boolean,
            valueState: State,
            onValueChange: (Any?) -> Unit,
            modifier: Modifier,
            keyboardOptions: KeyboardOptions,
            singleLine: Boolean,
            enabled: Boolean,
            maxLines: Int,
            maxLength: Int?,
            focusedColor: Long,
            unfocusedColor: Long,
            errorText: String?,
            errorPadding: PaddingValues,
            errorStyle: TextStyle,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            // changed holds the slots of the first ten parameters and changed1 the slots of the
            // remaining ones, three bits each. dirty collects the first group, and dirty1 through
            // dirty4 collect the second.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1603350623)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(textStyle)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(labelStyle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(placeholderRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(isSecure)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(valueState)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 1048576 else 524288)
            }
            // A defaulted keyboardOptions gets slot value 0xc00000 without any comparison. options
            // still starts as the passed value and is replaced only on the defaults path below.
            val keyboardDefault = defaults and 0x80
            var options: KeyboardOptions
            if (keyboardDefault != 0) {
                dirty = dirty or 0xc00000
                options = keyboardOptions
            } else {
                options = keyboardOptions
                if ((changed and 0xc00000) == 0) {
                    dirty = dirty or (if (composerImpl.changed(keyboardOptions)) 8388608 else 4194304)
                }
            }
            // singleLine, enabled and maxLines follow the same rule. A default bit means a preset
            // slot value, and otherwise the caller's slot or a comparison decides.
            val singleLineDefault = defaults and 0x100
            if (singleLineDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(singleLine)) 67108864 else 33554432)
            }
            val enabledDefault = defaults and 0x200
            if (enabledDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 536870912 else 268435456)
            }
            val maxLinesDefault = defaults and 0x400
            var dirty1 = if (maxLinesDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changedInt(maxLines)) 4 else 2)
            } else {
                changed1
            }
            // maxLength is nullable, and changed() compares it as an object, so null and a number
            // count as different values.
            val maxLengthDefault = defaults and 0x800
            if (maxLengthDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(maxLength)) 32 else 16)
            }
            // The two colour slots are compared only when not defaulted. A defaulted colour is
            // recorded as unchanged, 128 or 1024, so a new theme colour does not by itself re-run
            // the body.
            val dirty2 = dirty1 or
                (if ((defaults and 0x1000) == 0 && composerImpl.changedLong(focusedColor)) 256 else 128) or
                (if ((defaults and 0x2000) == 0 && composerImpl.changedLong(unfocusedColor)) 2048 else 1024)
            // errorText uses 0x6000 when defaulted. Otherwise 8192 means unchanged and 16384
            // changed, the same encoding as the other slots but written with the test inverted.
            val errorTextDefault = defaults and 0x4000
            var dirty3 = if (errorTextDefault != 0) {
                dirty2 or 0x6000
            } else {
                dirty2 or (if (!composerImpl.changed(errorText)) 8192 else 16384)
            }
            val errorPaddingDefault = defaults and 0x8000
            if (errorPaddingDefault != 0) {
                dirty3 = dirty3 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirty3 = dirty3 or (if (composerImpl.changed(errorPadding)) 131072 else 65536)
            }
            var dirty4 = dirty3 or
                (if ((defaults and 0x10000) == 0 && composerImpl.changed(errorStyle)) 1048576 else 524288)
            // The resolved values start as the parameters and are replaced only on the defaults
            // path, so the restart lambda records exactly what this run used.
            var finalSingleLine = singleLine
            var finalEnabled = enabled
            var finalMaxLines = maxLines
            var finalFocused = focusedColor
            var finalUnfocused = unfocusedColor
            val finalMaxLength: Int?
            val finalErrorPadding: PaddingValues
            val finalErrorText: String?
            val finalErrorStyle: TextStyle
            // The body runs when bit 0 forces it, or when either mask differs from its
            // all-unchanged pattern. Both dirty and dirty4 must read fully unchanged for the field
            // to be skipped.
            if (composerImpl.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (0x92493 and dirty4) != 599186,
                )
            ) {
                composerImpl.startDefaults()
                // On a restart with valid defaults the defaults are not recomputed. The slots of
                // defaulted colours and the error style are cleared to 0, so they read as unknown
                // rather than unchanged.
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 0x1000) != 0) {
                        dirty4 = dirty4 and 0x380.inv()
                    }
                    if ((defaults and 0x2000) != 0) {
                        dirty4 = dirty4 and 0x1c00.inv()
                    }
                    finalErrorText = errorText
                    finalErrorPadding = errorPadding
                    finalErrorStyle = errorStyle
                    dirty4 = if ((defaults and 0x10000) != 0) dirty4 and 0x380000.inv() else dirty4
                    finalMaxLength = maxLength
                } else {
                    // The default values are KeyboardOptions.defaults, single line, enabled, one
                    // line, no length limit, the theme accent and surface colours, no error text,
                    // zero error padding and the body style.
                    if (keyboardDefault != 0) {
                        options = KeyboardOptions.defaults
                    }
                    if (singleLineDefault != 0) {
                        finalSingleLine = true
                    }
                    finalEnabled = if (enabledDefault != 0) true else finalEnabled
                    if (maxLinesDefault != 0) {
                        finalMaxLines = 1
                    }
                    finalMaxLength = if (maxLengthDefault != 0) null else maxLength
                    if ((defaults and 0x1000) != 0) {
                        finalFocused = (composerImpl.consume(ThemeColorLocal.localColors) as ThemeColors).accent
                        dirty4 = dirty4 and 0x380.inv()
                    }
                    if ((defaults and 0x2000) != 0) {
                        finalUnfocused = (composerImpl.consume(ThemeColorLocal.localColors) as ThemeColors).surface
                        dirty4 = dirty4 and 0x1c00.inv()
                    }
                    finalErrorText = if (errorTextDefault != 0) null else errorText
                    finalErrorPadding = if (errorPaddingDefault != 0) FixedPadding(0.0f, 0.0f, 0.0f, 0.0f) else errorPadding
                    if ((defaults and 0x10000) != 0) {
                        finalErrorStyle = (composerImpl.consume(ThemeTypographyLocal.localTypography) as ThemeTypography).body
                        dirty4 = dirty4 and 0x380000.inv()
                    } else {
                        finalErrorStyle = errorStyle
                    }
                }
                composerImpl.endDefaults()
                // One interaction source is kept per call site and shared by the focus state and
                // the field, so focus changes drive the decoration lambda.
                val remembered = composerImpl.rememberedValue()
                val empty = SlotMarkers.empty
                val interactionSource = (
                    if (remembered == empty) InteractionSources.rememberNew(composerImpl) else remembered
                    ) as MutableInteractionSource
                val focusedState = androidx.compose.foundation.interaction.a.a(interactionSource, composerImpl, 6)
                // The visibility state is created once from !isSecure and survives recomposition.
                // A secure field therefore starts hidden, and a later change of isSecure does not
                // reset an already remembered state.
                var visible = composerImpl.rememberedValue()
                if (visible == empty) {
                    visible = androidx.compose.runtime.l.g(!isSecure)
                    composerImpl.updateRememberedValue(visible)
                }
                val visibleState = visible as MutableState
                // The keyboard controller is read from a composition local, and the change handler
                // below is rebuilt whenever it differs.
                val keyboard = composerImpl.consume(androidx.compose.ui.platform.o.q) as KeyboardController
                // The state's value is cast to String, so a state holding any other type fails
                // here.
                val value = valueState.value as String
                val cursorBrush = SolidBrush((composerImpl.consume(ThemeColorLocal.localColors) as ThemeColors).accent)
                // While the visibility state is false the text is masked with a new
                // PasswordTransformation; while it is true the text is shown without
                // transformation.
                val transformation: VisualTransformation =
                    if (visibleState.value as Boolean) VisualTransformations.none else PasswordTransformation()
                // The change handler is rebuilt when maxLines changed (4 in the first slot of
                // dirty4), maxLength changed (32 in its second slot), onValueChange changed
                // (131072 in dirty), or the keyboard controller changed. The limits it applies
                // therefore never lag behind the parameters.
                val invalid = ((dirty4 and 0x70) == 32) or ((dirty4 and 0xe) == 4) or
                    ((dirty and 0x70000) == 131072) or composerImpl.changed(keyboard)
                var onChange = composerImpl.rememberedValue()
                if (invalid || onChange == empty) {
                    onChange = TextFieldValueChange(finalMaxLines, onValueChange, finalMaxLength, keyboard)
                    composerImpl.updateRememberedValue(onChange)
                }
                // The inner field's flags are built by shifting each parameter's slot from dirty
                // and dirty4 to the position it has in basicTextField's parameter list. The
                // decoration lambda is remembered under a fixed key and receives the focus state,
                // value state, colours, visibility state, placeholder and label style.
                @Suppress("UNCHECKED_CAST")
                BasicTextFields.basicTextField(
                    value, onChange as (Any?) -> Unit, modifier, finalEnabled, textStyle, options, null, finalSingleLine,
                    finalMaxLines, 0, transformation, null, interactionSource, cursorBrush,
                    rememberComposableLambda(
                        1519770012,
                        TextFieldDecoration(
                            focusedState, valueState, finalFocused, finalUnfocused, isSecure, visibleState,
                            placeholderRes, labelStyle,
                        ),
                        composerImpl,
                    ),
                    composerImpl,
                    ((dirty shr 12) and 0x380) or ((dirty shr 18) and 0x1c00) or ((dirty shl 15) and 0x70000) or
                        ((dirty shr 3) and 0x380000) or (dirty and 0xe000000) or ((dirty4 shl 27) and 0x70000000),
                    199680, 5264,
                )
                // The two branches open replace groups with different keys, so the error text
                // appearing or disappearing replaces that subtree instead of mismatching slots.
                if (finalErrorText != null) {
                    composerImpl.startReplaceGroup(1091232026)
                    val errorColor = ThemePalette.error
                    // The test tag differs for secure fields, so each field's error line can be
                    // found on its own.
                    val tag = if (isSecure) "rentavoSecureField.error.text" else "rentavoField.error.text"
                    TextComposables.text(
                        finalErrorText,
                        PaddingModifiers.padding(ComposeFactories.testTag(BaseModifier.instance, tag), finalErrorPadding),
                        errorColor, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, finalErrorStyle, composerImpl,
                        (dirty4 shr 12) and 0xe, (dirty4 shl 3) and 0x1c00000, 131064,
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1091554147)
                    composerImpl.end(false)
                }
            } else {
                // Skipped: the passed values are kept for the restart lambda, and nothing is
                // emitted.
                composerImpl.skipToGroupEnd()
                finalMaxLength = maxLength
                finalErrorText = errorText
                finalErrorPadding = errorPadding
                finalErrorStyle = errorStyle
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextFieldUpdate(
                    textStyle, labelStyle, placeholderRes, isSecure, valueState, onValueChange, modifier, options,
                    finalSingleLine, finalEnabled, finalMaxLines, finalMaxLength, finalFocused, finalUnfocused,
                    finalErrorText, finalErrorPadding, finalErrorStyle, changed, changed1, defaults,
                )
            }
        }

        /**
         * Shows a localized suggestion sentence containing word, with parts of it highlighted. The
         * formatted sentence is split by the tryInLesson regex into three groups, and a missing
         * match or group falls back to empty text in most places.
         */
        @JvmStatic
        fun LessonSuggestionText(word: String, languageCode: String, composer: Composer, changed: Int) {
            val center = Alignments.center
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-129580729)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(word)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(languageCode)) 32 else 16)
            }
            // Only word and languageCode are tracked. Mask 0x13 against 18 skips the body when
            // both slots read unchanged and bit 0 is clear.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The word is inserted through the string resource's format arguments, so its
                // position in the sentence depends on the translation, and the regex groups must
                // match that translation.
                val sentence = StringResources.formattedString(
                    R.string.str_try_using_in_todays_lesson, arrayOf<Any>(word), composerImpl,
                )
                val match = LessonPatterns.tryInLesson.find(sentence)
                // Only the exact code "en" selects the two-row layout. Any other code, such as
                // "EN" or "en-US", gets the single styled paragraph.
                val isEnglish = languageCode == "en"
                val base = BaseModifier.instance
                if (isEnglish) {
                    composerImpl.startReplaceGroup(836393177)
                    val boxModifier = PaddingModifiers.sidePadding(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                    val hash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = androidx.compose.ui.b.c(composerImpl, boxModifier)
                    val createNode = androidx.compose.ui.node.d.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d.f
                    NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.d.e
                    NodeUpdater.set(composerImpl, localMap, setLocalMap)
                    val setHash = androidx.compose.ui.node.d.g
                    NodeUpdater.setCompositeHash(composerImpl, hash, setHash)
                    val initNode = androidx.compose.ui.node.d.h_2
                    NodeUpdater.initialize(composerImpl, initNode)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.set(composerImpl, materialized, setModifier)
                    val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, centerVertically, composerImpl, 54)
                    val rowHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
                    CompositeKeyHelpers.updateCompositeKeyHash(rowHash, composerImpl, setHash, composerImpl, initNode)
                    NodeUpdater.set(composerImpl, rowMaterialized, setModifier)
                    val typographyLocal = ThemeTypographyLocal.localTypography
                    val paragraph = (composerImpl.consume(typographyLocal) as ThemeTypography).paragraph
                    val highlight = (composerImpl.consume(typographyLocal) as ThemeTypography).highlight
                    val highlight2 = (composerImpl.consume(typographyLocal) as ThemeTypography).highlight
                    // The prefix and keyword are built into one annotated string through
                    // HighlightedText.build, with the paragraph style and the highlight style used
                    // for both spans.
                    var prefix = match?.groups?.get(1)?.value
                    if (prefix == null) {
                        prefix = ""
                    }
                    val keyword = match?.groups?.get(2)?.value
                    TextComposables.annotatedText(
                        HighlightedText.build(paragraph, highlight, highlight2, prefix, keyword ?: ""), null, 0L,
                        0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 0, 524286,
                    )
                    // Group 3 is trimmed and split on single spaces. Its first word follows the
                    // highlighted part on the same row after a space; for example, "next lesson
                    // today" gives "next" here and "lesson today" below.
                    val firstWord = match?.groups?.get(3)?.value?.trim()?.split(" ")?.firstOrNull()
                    TextComposables.text(
                        " " + firstWord, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.consume(typographyLocal) as ThemeTypography).headline, composerImpl, 0, 0, 131070,
                    )
                    // Closes the row, so the remaining words are placed in the box beneath it,
                    // offset by the padding given below.
                    composerImpl.end(true)
                    // drop(1) removes the word already shown. A group with one word yields an
                    // empty rest, and a null group also yields "".
                    val rest = match?.groups?.get(3)?.value?.trim()?.split(" ")?.drop(1)?.joinToString(" ") ?: ""
                    val headline = (composerImpl.consume(typographyLocal) as ThemeTypography).headline
                    TextComposables.text(
                        rest, PaddingModifiers.sidePadding(base, 0.0f, 50.0f, 0.0f, 0.0f, 13), 0L, null, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, headline, composerImpl, 48, 0, 131068,
                    )
                    // end(true) closes the box node, and end(false) closes the replace group
                    // opened for the English branch.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    // The non-English branch uses its own replace-group key, so switching
                    // languages replaces the subtree instead of reusing the English slots.
                    composerImpl.startReplaceGroup(837907496)
                    val boxModifier = PaddingModifiers.sidePadding(SizeModifiers.fillMaxWidth(base, 1.0f), 20.0f, 0.0f, 20.0f, 16.0f, 2)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                    val hash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = androidx.compose.ui.b.c(composerImpl, boxModifier)
                    val createNode = androidx.compose.ui.node.d.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                    NodeUpdater.setCompositeHash(composerImpl, hash, androidx.compose.ui.node.d.g)
                    NodeUpdater.initialize(composerImpl, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                    val typographyLocal = ThemeTypographyLocal.localTypography
                    val paragraph = (composerImpl.consume(typographyLocal) as ThemeTypography).paragraph
                    val highlight = (composerImpl.consume(typographyLocal) as ThemeTypography).highlight
                    val highlight2 = (composerImpl.consume(typographyLocal) as ThemeTypography).highlight
                    val highlight3 = (composerImpl.consume(typographyLocal) as ThemeTypography).highlight
                    // Each of the three groups falls back to "" when the match or the group is
                    // missing, so the builder always receives three strings.
                    var prefix = match?.groups?.get(1)?.value
                    if (prefix == null) {
                        prefix = ""
                    }
                    var keyword = match?.groups?.get(2)?.value
                    if (keyword == null) {
                        keyword = ""
                    }
                    val suffix = match?.groups?.get(3)?.value ?: ""
                    // The nested push, try, finally and pop pairs keep the builder's style stack
                    // balanced even if an append throws. Each pop receives the index that its own
                    // push returned.
                    val builder = AnnotatedStringBuilder()
                    val paragraphIndex = builder.pushParagraphStyle(paragraph)
                    try {
                        val prefixIndex = builder.pushSpanStyle(highlight)
                        try {
                            builder.append(prefix)
                        } finally {
                            builder.pop(prefixIndex)
                        }
                        val keywordIndex = builder.pushSpanStyle(highlight2)
                        try {
                            builder.append(keyword)
                        } finally {
                            builder.pop(keywordIndex)
                        }
                        // The plain space between keyword and suffix carries only the paragraph
                        // style, not a highlight span.
                        builder.append(" ")
                        val suffixIndex = builder.pushSpanStyle(highlight3)
                        try {
                            builder.append(suffix)
                        } finally {
                            builder.pop(suffixIndex)
                        }
                    } finally {
                        builder.pop(paragraphIndex)
                    }
                    TextComposables.annotatedText(
                        builder.toAnnotatedString(), null, 0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        null, null, composerImpl, 0, 0, 523262,
                    )
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
            } else {
                // Skipped: the previous text stays on screen, and the restart lambda below replays
                // word and languageCode.
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TaggedUpdate(2.toByte(), changed, word, languageCode)
            }
        }

        /**
         * Shows a search field inside an elevated Surface. Only query, onQueryChange and modifier
         * are compared, and 0x32400 presets the slots of placeholderRes, shape and elevation
         * without asking the composer.
         */
        @JvmStatic
        fun LanguageSearchField(
            query: String,
            onQueryChange: (Any?) -> Unit,
            modifier: Modifier,
            placeholderRes: Int,
            shape: CornerShape,
            elevation: Float,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(329557963)
            val dirty = changed or (if (composerImpl.changed(query)) 4 else 2) or
                (if (composerImpl.changedInstance(onQueryChange)) 32 else 16) or
                (if (composerImpl.changed(modifier)) 256 else 128) or 0x32400
            var finalPlaceholder = placeholderRes
            var finalElevation = elevation
            val finalShape: CornerShape
            // Mask 0x12493 against 74898 skips the body only when all tracked slots read unchanged
            // and bit 0 is clear.
            if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composerImpl.startDefaults()
                val resolvedShape: CornerShape
                // On a composition that is not a restart, the shape, placeholder and elevation
                // parameters are replaced by a 24 dp rounded shape, the search-languages string
                // and 6 dp, whatever the caller passed.
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedShape = shape
                } else {
                    resolvedShape = CornerShapes.rounded(24.0f)
                    finalPlaceholder = R.string.str_search_languages
                    finalElevation = 6.0f
                }
                composerImpl.endDefaults()
                // The field always fills the caller's width, because fillMaxWidth(1.0f) is applied
                // to the given modifier.
                val fieldModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                finalShape = resolvedShape
                // The content lambda is remembered under a fixed key and refreshed with the
                // current placeholder, shape, query and callback, so the Surface keeps one lambda
                // instance across recompositions.
                val content = rememberComposableLambda(
                    -814373978,
                    SearchFieldContent(23.toByte(), finalPlaceholder, finalShape, query, onQueryChange),
                    composerImpl,
                )
                Surfaces.surface(fieldModifier, finalShape, 0L, 0L, 0.0f, finalElevation, null, content, composerImpl, 12779520, 92)
            } else {
                composerImpl.skipToGroupEnd()
                finalShape = shape
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchFieldUpdate(query, onQueryChange, modifier, finalPlaceholder, finalShape, finalElevation, changed)
            }
        }

        /**
         * Supplies both a text context menu provider and a toolbar provider to content. A nullable
         * state, remembered once, holds the open menu, and a dismiss callback bound to that state
         * is remembered next to it. Both providers and the content therefore share one state.
         */
        @JvmStatic
        fun ProvideTextContextMenus(
            modifier: Modifier,
            content: androidx.compose.runtime.internal.a,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(790527681)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            // Tracks modifier and content only. Content is compared by instance, so a new lambda
            // object counts as a change.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var remembered = composerImpl.rememberedValue()
                val empty = SlotMarkers.empty
                if (remembered == empty) {
                    remembered = androidx.compose.runtime.l.f(null, StatePolicies.defaultPolicy)
                    composerImpl.updateRememberedValue(remembered)
                }
                val menuState = remembered as MutableState
                // The dismiss callback is created once and closes over the remembered state, so it
                // stays valid for the lifetime of this call site.
                var dismiss = composerImpl.rememberedValue()
                if (dismiss == empty) {
                    dismiss = StateCallback(menuState, 22.toByte())
                    composerImpl.updateRememberedValue(dismiss)
                }
                // Both locals are provided in a single call, so content sees the new menu provider
                // and toolbar provider together.
                val provided = arrayOfNulls<ProvidedValue>(2)
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismiss as () -> Unit
                val toolbarProvider = TextSupport.rememberToolbarProvider(ToolbarStyles.defaultStyle, composerImpl, 6)
                val menuProvider = TextMenuSupport.rememberMenuProvider(onDismiss, composerImpl, 2)
                provided[0] = TextContextMenuLocals.contextMenuProvider.provides(menuProvider)
                provided[1] = TextContextMenuLocals.toolbarProvider.provides(toolbarProvider)
                CompositionLocalProviders.provide(
                    provided,
                    rememberComposableLambda(
                        1070596993,
                        ContextMenuContent(modifier, menuState, content, toolbarProvider, onDismiss),
                        composerImpl,
                    ),
                    composerImpl,
                    56,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContextMenuUpdate(modifier, content, changed, 4.toByte())
            }
        }

        /**
         * Decides what to add from what the ancestors already provide. With both providers
         * present, content goes in a plain box; with only the toolbar provider, a context menu is
         * added; with only the context menu provider, a toolbar is added; with neither,
         * ProvideTextContextMenus supplies both.
         */
        @JvmStatic
        fun TextContextMenuArea(
            modifier: Modifier,
            content: androidx.compose.runtime.internal.a,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(155925518)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Each provider local is read once, and only whether it is null matters here.
                val hasToolbar = if (composerImpl.consume(TextContextMenuLocals.toolbarProvider) != null) 1 else 0
                val hasContextMenu = if (composerImpl.consume(TextContextMenuLocals.contextMenuProvider) != null) 1 else 0
                // Each of the four cases has its own replace-group key, so moving between cases
                // rebuilds that part of the tree.
                if (hasToolbar != 0 && hasContextMenu != 0) {
                    composerImpl.startReplaceGroup(-1977187922)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, true)
                    val hash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = androidx.compose.ui.b.c(composerImpl, modifier)
                    val createNode = androidx.compose.ui.node.d.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                    NodeUpdater.set(composerImpl, hash, androidx.compose.ui.node.d.g)
                    NodeUpdater.initialize(composerImpl, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                    // (dirty shr 3) and 0xe moves the content slot (bits 4 to 6) down to bits 1 to
                    // 3 before content is invoked.
                    content.invoke(composerImpl, (dirty shr 3) and 0xe)
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else if (hasToolbar != 0) {
                    composerImpl.startReplaceGroup(-1976997706)
                    // dirty and 0x7e forwards both parameter slots and drops bit 0, so the callee
                    // decides on its own whether to skip.
                    TextMenuSupport.provideContextMenu(modifier, content, composerImpl, dirty and 0x7e)
                    composerImpl.end(false)
                } else if (hasContextMenu != 0) {
                    composerImpl.startReplaceGroup(-1976846922)
                    ToolbarSupport.provideToolbar(modifier, content, composerImpl, dirty and 0x7e)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1976716505)
                    ProvideTextContextMenus(modifier, content, composerImpl, dirty and 0x7e)
                    composerImpl.end(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContextMenuUpdate(modifier, content, changed, 3.toByte())
            }
        }

        /**
         * Draws a clickable chip with a shadow, a border, a background that depends on its state,
         * optional leading content and an animated text colour. The defaults bits are: 0x10
         * modifier, 0x20 enabledState, 0x40 disabledBackground, 0x80 background, 0x200 textStyle,
         * 0x400 contentPadding, 0x1000 selectedBackground, 0x2000 borderColor and 0x4000
         * leadingContent.
         */
        @JvmStatic
        fun ThemedChip(
            text: String,
            textColor: Long,
            hasShadow: Boolean,
            isSelected: Boolean,
            modifier: Modifier,
            enabledState: State,
            disabledBackground: Long,
            background: Long,
            onClick: () -> Unit,
            textStyle: TextStyle,
            contentPadding: PaddingValues,
            pressedTextColor: Long,
            selectedBackground: Long,
            borderColor: Long,
            leadingContent: ((Any?, Any?) -> Unit)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(15355269)
            // The first ten parameters fill dirty and the rest fill dirty1 and dirty2. A defaulted
            // parameter is recorded as unchanged without a comparison.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(textColor)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(hasShadow)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(isSelected)) 2048 else 1024)
            }
            val modifierDefault = defaults and 0x10
            var finalModifier: Modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
                finalModifier = modifier
            } else if ((changed and 0x6000) == 0) {
                finalModifier = modifier
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            } else {
                finalModifier = modifier
            }
            // enabledState is compared as a State object, not by its current value. A changed
            // value inside the same state is picked up when .value is read below, not here.
            var finalEnabledState: State
            if ((changed and 0x30000) == 0) {
                finalEnabledState = enabledState
                dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.changed(enabledState)) 131072 else 65536)
            } else {
                finalEnabledState = enabledState
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changedLong(disabledBackground)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.changedLong(background)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if ((defaults and 0x200) == 0 && composerImpl.changed(textStyle)) 536870912 else 268435456)
            }
            val paddingDefault = defaults and 0x400
            val dirty1 = if (paddingDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(contentPadding)) 4 else 2)
            } else {
                changed1
            }
            // 0x10 presets the pressedTextColor slot, so that colour is never compared. On the
            // defaults path it is always replaced by the theme's pressed colour.
            var dirty2 = dirty1 or 0x10 or
                (if ((defaults and 0x1000) == 0 && composerImpl.changedLong(selectedBackground)) 256 else 128) or
                (if ((defaults and 0x2000) == 0 && composerImpl.changedLong(borderColor)) 2048 else 1024)
            // leadingContent is compared by instance, with the test written inverted: unchanged
            // adds 8192 and changed adds 16384.
            val leadingDefault = defaults and 0x4000
            var leading: ((Any?, Any?) -> Unit)?
            if (leadingDefault != 0) {
                dirty2 = dirty2 or 0x6000
                leading = leadingContent
            } else if ((changed1 and 0x6000) == 0) {
                leading = leadingContent
                dirty2 = dirty2 or (if (!composerImpl.changedInstance(leadingContent)) 8192 else 16384)
            } else {
                leading = leadingContent
            }
            var finalDisabledBackground = disabledBackground
            var finalBackground = background
            var finalPressedTextColor = pressedTextColor
            var finalSelectedBackground = selectedBackground
            var finalBorderColor = borderColor
            val finalPadding: PaddingValues
            val finalTextStyle: TextStyle
            // The body runs when bit 0 forces it, or when either dirty or the second mask differs
            // from its all-unchanged pattern.
            if (composerImpl.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty2 and 0x2493) != 9362,
                )
            ) {
                composerImpl.startDefaults()
                val base = BaseModifier.instance
                var flags: Int
                // On a restart with valid defaults the passed values are kept, and the slots of
                // defaulted parameters are cleared to 0.
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0x01c00000.inv()
                    }
                    if ((defaults and 0x200) != 0) {
                        dirty = dirty and 0x70000000.inv()
                    }
                    // flags is dirty2 with the defaulted colour slots cleared. Only its
                    // leading-content slot, shifted down by 12, is read later.
                    var masked = dirty2 and 0x70.inv()
                    if ((defaults and 0x1000) != 0) {
                        masked = dirty2 and 0x3f0.inv()
                    }
                    finalTextStyle = textStyle
                    flags = if ((defaults and 0x2000) != 0) masked and 0x1c00.inv() else masked
                    finalPadding = contentPadding
                } else {
                    // Defaults path: each parameter whose bit is set gets its theme or fixed
                    // value, and its slot is cleared.
                    if (modifierDefault != 0) {
                        finalModifier = base
                    }
                    if ((defaults and 0x20) != 0) {
                        // A defaulted enabledState is replaced by a new state built from true, so
                        // the chip is enabled unless the caller passes a state.
                        finalEnabledState = androidx.compose.runtime.l.g(true)
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        finalDisabledBackground = (composerImpl.consume(ThemeColorLocal.localColors) as ThemeColors).inactive
                        dirty = dirty and 0x380000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        finalBackground = (composerImpl.consume(ThemeColorLocal.localColors) as ThemeColors).background
                        dirty = dirty and 0x01c00000.inv()
                    }
                    if ((defaults and 0x200) != 0) {
                        finalTextStyle = (composerImpl.consume(ThemeTypographyLocal.localTypography) as ThemeTypography).label
                        dirty = dirty and 0x70000000.inv()
                    } else {
                        finalTextStyle = textStyle
                    }
                    finalPadding = if (paddingDefault != 0) PaddingModifiers.paddingValues(2, 24.0f) else contentPadding
                    // pressedTextColor is replaced on every run that is not a restart, including
                    // when the caller passed one.
                    finalPressedTextColor = ThemePalette.pressed
                    flags = dirty2 and 0x70.inv()
                    if ((defaults and 0x1000) != 0) {
                        finalSelectedBackground = ThemePalette.selectedFill
                        flags = dirty2 and 0x3f0.inv()
                    }
                    if ((defaults and 0x2000) != 0) {
                        finalBorderColor = ThemePalette.border
                        flags = flags and 0x1c00.inv()
                    }
                    // A defaulted leading slot becomes null, so no leading group is emitted below.
                    if (leadingDefault != 0) {
                        leading = null
                    }
                }
                composerImpl.endDefaults()
                // The interaction source is remembered per call site and shared by the pressed
                // state and the click modifier, so pressing the chip updates both.
                val remembered = composerImpl.rememberedValue()
                val interactionSource = (
                    if (remembered == SlotMarkers.empty) InteractionSources.rememberNew(composerImpl) else remembered
                    ) as MutableInteractionSource
                val pressedState = androidx.compose.foundation.interaction.a.b(interactionSource, composerImpl, 6)
                val center = Alignments.center
                // The shadow shows only when hasShadow is set and the chip is not pressed: 5 dp at
                // rest and 0 while pressed.
                val elevation = if (hasShadow && !(pressedState.value as Boolean)) 5.0f else 0.0f
                val shapesLocal = ThemeShapesLocal.localShapes
                // The modifiers apply from the inside out: shadow on the caller's modifier, a 1 dp
                // border, the background, a clip to the medium shape, click handling with a
                // textColor ripple, and then padding. Selected wins over disabled, so a selected
                // chip uses selectedBackground even when its enabled state is false.
                val chipModifier = PaddingModifiers.padding(
                    ClickableModifiers.clickableWith(
                        ClipModifiers.clip(
                            BackgroundModifiers.background(
                                BorderModifiers.border(
                                    ShadowModifiers.shadow(finalModifier, elevation, (composerImpl.consume(shapesLocal) as ThemeShapes).medium, 0L, 28),
                                    1.0f,
                                    finalBorderColor,
                                    (composerImpl.consume(shapesLocal) as ThemeShapes).medium,
                                ),
                                if (isSelected) finalSelectedBackground else if (!(finalEnabledState.value as Boolean)) finalDisabledBackground else finalBackground,
                                (composerImpl.consume(shapesLocal) as ThemeShapes).medium,
                            ),
                            (composerImpl.consume(shapesLocal) as ThemeShapes).medium,
                        ),
                        interactionSource,
                        Indications.ripple(250.0f, textColor, false),
                        finalEnabledState.value as Boolean,
                        null,
                        null,
                        onClick,
                        24,
                    ),
                    finalPadding,
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, chipModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(composerImpl, localMap, setLocalMap)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setCompositeHash(composerImpl, hash, setHash)
                val initNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(composerImpl, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composerImpl, materialized, setModifier)
                // The text colour animates linearly over 100 ms toward the pressed colour while
                // the chip is pressed, and back to textColor when it is released.
                val textColorState = androidx.compose.animation.k.a(
                    if (pressedState.value as Boolean) finalPressedTextColor else textColor,
                    ComposeFactories.tween(100, 0, Easings.linear, 2), "", composerImpl, 384, 8,
                )
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, centerVertically, composerImpl, 54)
                val rowHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocalMap = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = androidx.compose.ui.b.c(composerImpl, base)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
                CompositeKeyHelpers.updateCompositeKeyHash(rowHash, composerImpl, setHash, composerImpl, initNode)
                NodeUpdater.set(composerImpl, rowMaterialized, setModifier)
                // Leading content runs inside its own replace group. An empty group with a
                // different key is emitted when it is null, so the text group keeps a stable
                // position.
                if (leading != null) {
                    composerImpl.startReplaceGroup(-625761941)
                    NodeEnds.invokeAndEnd((flags shr 12) and 0xe, leading, composerImpl, false)
                } else {
                    composerImpl.startReplaceGroup(2076231687)
                    composerImpl.end(false)
                }
                // Empty text emits only an empty group. A chip with no text and no leading content
                // is therefore a padded, bordered box.
                if (text.length > 0) {
                    composerImpl.startReplaceGroup(2076273661)
                    TextComposables.text(
                        text, null, (textColorState.value as ColorBox).packed, null, 0L, null, null, 0L, TextAlignment(3),
                        0L, 0, false, 0, 0, finalTextStyle, composerImpl, dirty and 0xe, (dirty shr 6) and 0x1c00000, 130042,
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(2076437031)
                    composerImpl.end(false)
                }
                composerImpl.end(true)
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
                finalTextStyle = textStyle
                finalPadding = contentPadding
            }
            // The restart lambda records the resolved modifier, state, colours, style, padding and
            // leading content, so a restart does not recompute defaults.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ChipUpdate(
                    text, textColor, hasShadow, isSelected, finalModifier, finalEnabledState, finalDisabledBackground,
                    finalBackground, onClick, finalTextStyle, finalPadding, finalPressedTextColor, finalSelectedBackground,
                    finalBorderColor, leading, changed, changed1, defaults,
                )
            }
        }

        /**
         * Full-screen splash: a centred logo column, plus bottom-aligned buttons whose visibility
         * animates with showButtons. The logo is an animation when the remembered check passes,
         * and otherwise a tinted static image of the same 135 by 46 size.
         */
        @JvmStatic
        fun SplashContent(
            showButtons: Boolean,
            buttonFlag: Boolean,
            onPrimaryClick: () -> Unit,
            onSecondaryClick: () -> Unit,
            onExtraClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-293317227)
            val dirty = changed or (if (composerImpl.changedBoolean(showButtons)) 4 else 2) or 0x30 or
                (if (composerImpl.changedBoolean(buttonFlag)) 256 else 128) or
                (if (composerImpl.changedInstance(onPrimaryClick)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onSecondaryClick)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onExtraClick)) 131072 else 65536)
            // Mask 0x12493 against 74898 skips the body only when every tracked slot reads
            // unchanged and bit 0 is clear.
            if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val base = BaseModifier.instance
                val boxModifier = SizeModifiers.fillMaxSize(base, 1.0f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, boxModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(composerImpl, localMap, setLocalMap)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setCompositeHash(composerImpl, hash, setHash)
                val initNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(composerImpl, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composerImpl, materialized, setModifier)
                // The context and the inspection flag are read from composition locals, so
                // previews can switch the animation off.
                val context = composerImpl.consume(androidx.compose.ui.platform.g.b) as Context
                val inspecting = composerImpl.consume(androidx.compose.ui.platform.s.a) as Boolean
                // The animation choice is remembered on first composition: off in inspection mode,
                // otherwise whatever AnimationSupport reports for this context. Later changes are
                // not picked up.
                var remembered = composerImpl.rememberedValue()
                if (remembered == SlotMarkers.empty) {
                    remembered = !inspecting && AnimationSupport.instance.canPlay(context)
                    composerImpl.updateRememberedValue(remembered)
                }
                val showAnimation = remembered as Boolean
                val centerHorizontally = Alignments.centerHorizontally
                val columnModifier = SizeModifiers.fillMaxSize(base, 1.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, centerHorizontally, composerImpl, 54)
                val columnHash = composerImpl.compoundKeyHash.hashCode()
                val columnLocalMap = composerImpl.currentCompositionLocalMap()
                val columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
                CompositeKeyHelpers.updateCompositeKeyHash(columnHash, composerImpl, setHash, composerImpl, initNode)
                NodeUpdater.set(composerImpl, columnMaterialized, setModifier)
                // The animated and static logos use separate replace-group keys, so the choice can
                // differ between call sites without slot conflicts.
                if (showAnimation) {
                    composerImpl.startReplaceGroup(1377180217)
                    val loop = Loop.LOOP
                    RiveComposables.riveAnimation(
                        R.raw.splash_logo, "Timeline 1", SizeModifiers.size(base, 135.0f, 46.0f), loop, composerImpl, 3504, 16,
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1377461325)
                    val logoModifier = SizeModifiers.size(base, 135.0f, 46.0f)
                    val logo = PainterResources.painterResource(R.drawable.ic_rentavo_logo, composerImpl, 6)
                    val tint = ThemePalette.logo
                    ImageComposables.image(logo, logoModifier, null, TintFilter(tint, 5), composerImpl, 432, 56)
                    composerImpl.end(false)
                }
                composerImpl.startReplaceGroup(1378324489)
                composerImpl.end(false)
                composerImpl.end(true)
                // Enter and exit transitions are built with default arguments and are shared by
                // the button block.
                val enter = androidx.compose.animation.i.b(null, 3)
                val exit = androidx.compose.animation.i.c(null, 3)
                val bottomCenter = Alignments.bottomCenter
                // (dirty and 0xe) forwards the showButtons slot, so the visibility call can avoid
                // re-comparing it. The buttons are aligned to the bottom centre of the outer box.
                androidx.compose.animation.a.e(
                    showButtons, BoxScopeInstance.instance.align(base, bottomCenter), enter, exit, null,
                    rememberComposableLambda(169554423, SplashButtons(onPrimaryClick, onSecondaryClick, buttonFlag), composerImpl),
                    composerImpl, (dirty and 0xe) or 0x30d80, 16,
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SplashUpdate(showButtons, buttonFlag, onPrimaryClick, onSecondaryClick, onExtraClick, changed)
            }
        }

        /**
         * Draws a rounded button with the start-lesson label and a small icon in a circle. The
         * parameter order here is (changed, composer, onClick, enabled), unlike the other
         * functions, and enabled selects the background between the enabled and disabled palette
         * entries.
         */
        @JvmStatic
        fun StartLessonButton(changed: Int, composer: Composer, onClick: () -> Unit, enabled: Boolean) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(896854770)
            // onClick is compared by instance and enabled by value. Each counts only when the
            // caller's slot is 0.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changedInstance(onClick)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 32 else 16)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val center = Alignments.center
                val shape = (composerImpl.consume(ThemeShapesLocal.localShapes) as ThemeShapes).medium
                val buttonColor = if (enabled) ThemePalette.buttonEnabled else ThemePalette.buttonDisabled
                val base = BaseModifier.instance
                val buttonModifier = SizeModifiers.wrapContentSize(
                    PaddingModifiers.symmetricPadding(BackgroundModifiers.background(base, buttonColor, shape), 14.0f, 10.0f),
                    3,
                )
                val remembered = composerImpl.rememberedValue()
                // The click modifier uses a remembered interaction source and no indication
                // (null), so no ripple is drawn.
                val clickModifier = ClickableModifiers.clickableWith(
                    buttonModifier,
                    (if (remembered == SlotMarkers.empty) InteractionSources.rememberNew(composerImpl) else remembered) as MutableInteractionSource,
                    null, false, null, null, onClick, 28,
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, clickModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(composerImpl, localMap, setLocalMap)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setCompositeHash(composerImpl, hash, setHash)
                val initNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(composerImpl, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composerImpl, materialized, setModifier)
                val rowModifier = SizeModifiers.wrapContentSize(BoxScopeInstance.instance.align(base, center), 3)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceEvenly, centerVertically, composerImpl, 54)
                val rowHash = composerImpl.compoundKeyHash.hashCode()
                val rowLocalMap = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
                CompositeKeyHelpers.updateCompositeKeyHash(rowHash, composerImpl, setHash, composerImpl, initNode)
                NodeUpdater.set(composerImpl, rowMaterialized, setModifier)
                val label = StringResources.stringResource(composerImpl, R.string.button_start_lesson)
                val labelModifier = EmptyLayoutModifier()
                val white = ThemePalette.white
                val fontFamily = ThemeFonts.family
                // Font size and line height are both 14 sp, so the label occupies exactly one 14
                // sp line.
                val fontSize = TextUnits.sp(14)
                val lineHeight = TextUnits.sp(14)
                TextComposables.text(
                    label, labelModifier, white, null, fontSize, FontWeights.bold, fontFamily, 0L, null, lineHeight, 0,
                    false, 0, 0, null, composerImpl, 14180352, 48, 259880,
                )
                LayoutFunctions.spacer(composerImpl, SizeModifiers.width(base, 4.0f))
                // A 16 dp square with a 1 dp white circular border frames a 7 dp icon, centred by
                // its own box.
                val iconBoxModifier = BorderModifiers.border(SizeModifiers.squareSize(base, 16.0f), 1.0f, white, CornerShapes.circle)
                val iconBoxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val iconHash = composerImpl.compoundKeyHash.hashCode()
                val iconLocalMap = composerImpl.currentCompositionLocalMap()
                val iconMaterialized = androidx.compose.ui.b.c(composerImpl, iconBoxModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, iconBoxPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, iconLocalMap, setLocalMap)
                CompositeKeyHelpers.updateCompositeKeyHash(iconHash, composerImpl, setHash, composerImpl, initNode)
                NodeUpdater.set(composerImpl, iconMaterialized, setModifier)
                val iconModifier = SizeModifiers.squareSize(base, 7.0f)
                ImageComposables.image(
                    PainterResources.painterResource(R.drawable.ic_vector_white, composerImpl, 6), iconModifier, null, null,
                    composerImpl, 432, 120,
                )
                NodeEnds.endNodes(composerImpl, true, true, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ButtonUpdate(onClick, enabled, changed, 5.toByte())
            }
        }

        /**
         * Shifts a value into the 3-bit slot for parameter slot, skipping bit 0 and wrapping every
         * ten slots. For example, shiftFlags(1, 1) = 1 shl 4 = 16, and slot 12 uses shift 12 % 10
         * * 3 + 1 = 7.
         */
        @JvmStatic
        fun shiftFlags(flags: Int, slot: Int): Int {
            return flags shl (slot % 10 * 3 + 1)
        }

        /**
         * Builds one error response per request, in request order, all sharing the same kind of
         * FacebookRequestError built from error. An empty list gives an empty result.
         */
        @JvmStatic
        fun errorResponses(
            requests: List<GraphRequest>,
            connection: HttpURLConnection?,
            error: FacebookException,
        ): ArrayList<GraphResponse> {
            val responses = ArrayList<GraphResponse>(requests.size)
            for (request in requests) {
                responses.add(GraphResponse(request, connection, FacebookRequestError(error)))
            }
            return responses
        }

        @JvmStatic
        fun containsKey(bundle: Bundle, key: String): Boolean {
            return bundle.containsKey(key)
        }

        /**
         * Copies by index into a fresh default instance. The count comes from the new instance, so
         * the source must hold at least that many components.
         */
        @JvmStatic
        fun copyOf(source: FloatSeries): FloatSeries {
            val copy: FloatSeries = source.newDefault()
            val count: Int = copy.componentCount
            for (index in 0 until count) {
                copy.setValue(index, source.getValue(index))
            }
            return copy
        }

        /**
         * Turns one batch item into a GraphResponse. A JSONObject item with a code is first
         * checked for an error: a nested error object, flat error_code, error_msg or error_reason
         * fields, or a status code outside 200 to 299 each produce an error response. Without an
         * error the body becomes the payload, and a non-object item must be JSONObject.NULL,
         * otherwise a FacebookException is thrown.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun createResponse(
            request: GraphRequest,
            connection: HttpURLConnection?,
            result: Any,
            originalResult: Any?,
        ): GraphResponse {
            var value: Any = result
            if (result is JSONObject) {
                val json = result
                // Parsing runs in a labelled block, so a detailed error can return early. Any
                // JSONException while reading the item means no error is reported, and the body is
                // then used as a normal payload.
                val error: FacebookRequestError? = try {
                    run parse@{
                        if (json.has("code")) {
                            val code = json.getInt("code")
                            // Reads the item's body, passing "FACEBOOK_NON_JSON_RESULT" as the
                            // third argument to getPropertyAsJson. Only a JSONObject body is
                            // searched for error fields.
                            val body = JsonHelpers.getPropertyAsJson(json, "body", "FACEBOOK_NON_JSON_RESULT")
                            if (body != null && body is JSONObject) {
                                val hasError = body.has("error")
                                val userMessage: String?
                                val userTitle: String?
                                val isTransient: Boolean
                                val subcode: Int
                                val hasDetails: Boolean
                                val type: String?
                                val errorCode: Int
                                val message: String?
                                if (hasError) {
                                    // The nested error object supplies type, message, code,
                                    // subcode, user title, user message and the transient flag.
                                    // Each falls back to null, -1 or false when absent, including
                                    // when the object itself is missing.
                                    val errorJson = JsonHelpers.getPropertyAsJson(body, "error", null) as JSONObject?
                                    type = errorJson?.optString("type", null)
                                    message = errorJson?.optString("message", null)
                                    errorCode = errorJson?.optInt("code", -1) ?: -1
                                    subcode = errorJson?.optInt("error_subcode", -1) ?: -1
                                    userMessage = errorJson?.optString("error_user_msg", null)
                                    userTitle = errorJson?.optString("error_user_title", null)
                                    isTransient = errorJson?.optBoolean("is_transient", false) ?: false
                                    hasDetails = true
                                } else if (!body.has("error_code") && !body.has("error_msg") && !body.has("error_reason")) {
                                    // A body with none of the error keys has no details, so only
                                    // the status code decides below.
                                    userTitle = null
                                    userMessage = null
                                    hasDetails = false
                                    isTransient = false
                                    subcode = -1
                                    errorCode = -1
                                    type = null
                                    message = null
                                } else {
                                    // Flat error fields fill type, message, code and subcode. The
                                    // user title and message stay null, and the error is never
                                    // marked transient.
                                    type = body.optString("error_reason", null)
                                    message = body.optString("error_msg", null)
                                    errorCode = body.optInt("error_code", -1)
                                    subcode = body.optInt("error_subcode", -1)
                                    userTitle = null
                                    userMessage = null
                                    isTransient = false
                                    hasDetails = true
                                }
                                // Details win over the status code: a 200 item with an error
                                // object still yields an error carrying that 200 code.
                                if (hasDetails) {
                                    return@parse FacebookRequestError(
                                        code, errorCode, subcode, type, message, userTitle, userMessage, originalResult,
                                        null, isTransient,
                                    )
                                }
                            }
                            // Outside 200 to 299, a bare error holding only the status code is
                            // built. For example, code 404 with no error keys gives 404 and -1 for
                            // both inner codes, while 204 gives no error.
                            if (code > 299 || 200 > code) {
                                if (json.has("body")) {
                                    val errorBody = JsonHelpers.getPropertyAsJson(json, "body", "FACEBOOK_NON_JSON_RESULT") as JSONObject?
                                }
                                FacebookRequestError(code, -1, -1, null, null, null, null, originalResult, null, false)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                } catch (e: JSONException) {
                    null
                }
                if (error != null) {
                    // Every detected error is logged at error level before any token handling.
                    Log.e("zv3", error.toString())
                    // An invalid-token error (190) clears or refreshes the current access token
                    if (error.b == 190) {
                        val token = request.accessToken
                        if (token != null) {
                            // Only a token that this request used and that is also the current
                            // token is touched. Requests carrying other tokens leave the current
                            // token alone.
                            if (token == AccessTokens.current()) {
                                // When error.c differs from 493, the current token is cleared.
                                // Otherwise the token is replaced only if now is not after the
                                // current token's a field.
                                if (error.c != 493) {
                                    AccessTokens.setCurrent(null)
                                } else {
                                    val current = AccessTokens.current()
                                    // The replacement copies the managed token's fields as they
                                    // are, with expiry and last refresh both set to now.
                                    if (current != null && !Date().after(current.a)) {
                                        val managed = AccessTokenManagerHolder.companion.getInstance().currentToken as AccessToken?
                                        if (managed != null) {
                                            val tokenString = managed.e
                                            val applicationId = managed.h
                                            val userId = managed.i
                                            @Suppress("UNCHECKED_CAST")
                                            val permissions = managed.b as Collection<String>?
                                            @Suppress("UNCHECKED_CAST")
                                            val declinedPermissions = managed.c as Collection<String>?
                                            @Suppress("UNCHECKED_CAST")
                                            val expiredPermissions = managed.d as Collection<String>?
                                            val source = managed.f
                                            val expires = Date()
                                            val lastRefresh = Date()
                                            val dataAccessExpiration = managed.j
                                            AccessTokens.setCurrent(
                                                AccessToken(
                                                    tokenString, applicationId, userId, permissions, declinedPermissions,
                                                    expiredPermissions, source, expires, lastRefresh, dataAccessExpiration,
                                                ),
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Error responses return here, so the body is not inspected again.
                    return GraphResponse(request, connection, error)
                }
                // Without an error, a JSONObject body yields a response with its text and object,
                // and a JSONArray body a response with its text and array. A missing or other body
                // falls through as JSONObject.NULL.
                val body = JsonHelpers.getPropertyAsJson(json, "body", "FACEBOOK_NON_JSON_RESULT")
                if (body is JSONObject) {
                    val text = body.toString()
                    return GraphResponse(request, connection, text, body)
                }
                if (body is JSONArray) {
                    val text = body.toString()
                    return GraphResponse(request, connection, text, body, null)
                }
                value = JSONObject.NULL
            }
            // Reached for items that are not objects. JSONObject.NULL gives a response with text
            // "null" and no payload, and any other type throws with its simple class name.
            if (value !== JSONObject.NULL) {
                val message = "Got unexpected object type in response, class: " + value.javaClass.simpleName
                throw FacebookException(message)
            }
            val text = value.toString()
            return GraphResponse(request, connection, text, null)
        }

        /**
         * Reads the whole stream, parses one JSON value and maps it onto the batch's requests by
         * index. The result must be a JSONArray with exactly one item per request, otherwise a
         * FacebookException is thrown. A failing item becomes an error response in its place, so
         * responses stay aligned with requests.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseResponses(
            stream: InputStream,
            connection: HttpURLConnection,
            batch: GraphRequestBatch,
        ): ArrayList<GraphResponse> {
            val responseString = JsonHelpers.readStreamToString(stream)
            synchronized(LoggingLocks.lock) {}
            // nextValue returns whatever the text starts with (object, array, string, number or
            // JSONObject.NULL), and the shape is checked below.
            val resultObject = JSONTokener(responseString).nextValue()
            val size = batch.requests.size
            val responses = ArrayList<GraphResponse>(size)
            var results: Any
            // A single request's result is wrapped so it has the same shape as a batch result
            if (size == 1) {
                // For a single request, the raw value is wrapped as a body with the HTTP status as
                // code and placed in a one-item array. createResponse then sees the same shape as
                // a batch item.
                val request = batch.get(0) as GraphRequest
                try {
                    val wrapper = JSONObject()
                    wrapper.put("body", resultObject)
                    // responseCode can throw IOException, which is caught below and turned into an
                    // error response for this single request.
                    wrapper.put("code", connection.responseCode)
                    val array = JSONArray()
                    results = array
                    array.put(wrapper)
                } catch (e: JSONException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                    results = resultObject
                } catch (e: IOException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                    results = resultObject
                }
            } else {
                results = resultObject
            }
            if (results is JSONArray) {
                // For example, a batch of three requests with a two-item array throws, while three
                // items are each converted in order.
                if (results.length() == size) {
                    val length = results.length()
                    for (index in 0 until length) {
                        val request = batch.get(index) as GraphRequest
                        try {
                            val item = results.get(index)
                            // resultObject is passed as the original result for every item, so
                            // each error carries the whole parsed response.
                            responses.add(createResponse(request, connection, item, resultObject))
                        } catch (e: JSONException) {
                            responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                        } catch (e: FacebookException) {
                            responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                        }
                    }
                    synchronized(LoggingLocks.lock) {}
                    return responses
                }
            }
            throw FacebookException("Unexpected number of results")
        }

        /**
         * Gathers the current destination of every navigation controller reachable from the
         * activity's fragments plus navController, and passes them as one list. Nothing is called
         * when no controller has a destination.
         */
        @JvmStatic
        fun notifyCurrentDestinations(
            activity: androidx.fragment.app.q,
            navController: NavController,
            onDestinations: (Any?) -> Unit,
        ) {
            // The controllers come back as a Set, so one reached from several fragments
            // contributes once.
            val controllers = allNavControllers(activity, navController)
            val destinations = ArrayList<NavDestination>()
            for (controller in controllers) {
                val destination = controller.navState.currentDestination()
                if (destination != null) {
                    destinations.add(destination)
                }
            }
            // An empty list returns early, so onDestinations never receives an empty list.
            if (destinations.isEmpty()) {
                return
            }
            onDestinations.invoke(destinations)
        }

        /**
         * Draws an edge gradient inset by the four given amounts, using the theme's base colour
         * and edge colour.
         */
        @JvmStatic
        fun edgeFade(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier {
            val edgeColor = ThemePalette.edge
            val baseColor = ThemePalette.base
            return DrawModifiers.drawWith(modifier, EdgeGradientElement(start, top, end, bottom, baseColor, edgeColor))
        }

        /**
         * Recursively collects controllers from the whole child-fragment tree, depth first, then
         * adds this fragment's own controller. The Set drops duplicates.
         */
        @JvmStatic
        fun childNavControllers(fragment: Fragment): Set<NavController> {
            val fragments: Iterable<Fragment> = fragment.childFragmentManager.c.f()
            return fragments.map { childNavControllers(it) }
                .flatten()
                .plus(ProfileFunctions.navControllerOf(fragment))
                .toSet()
        }

        /**
         * Same as the fragment version, starting from the activity's top-level fragments and
         * adding the given controller.
         */
        @JvmStatic
        fun allNavControllers(activity: androidx.fragment.app.q, navController: NavController): Set<NavController> {
            val fragments: Iterable<Fragment> = activity.supportFragmentManager.c.f()
            return fragments.map { childNavControllers(it) }
                .flatten()
                .plus(navController)
                .toSet()
        }

        /**
         * Remembers one snap behaviour per call site and rebuilds it when the pager state, decay,
         * spring, tracker, density or layout direction changes.
         */
        @JvmStatic
        fun rememberPagerSnapBehavior(
            pagerState: androidx.compose.foundation.pager.d,
            composer: Composer,
            changed: Int,
        ): androidx.compose.foundation.gestures.snapping.a {
            val tracker = SnapTracker()
            val decay = DecaySpecs.rememberSplineDecay(composer)
            val spring = ComposeFactories.spring(0.0f, 400.0f, 1.0f, 1)
            val densityLocal = androidx.compose.ui.platform.o.h
            val composerImpl = composer as ComposerImpl
            val density = composerImpl.consume(densityLocal) as Density
            val direction = composerImpl.consume(androidx.compose.ui.platform.o.n) as LayoutDirection
            // For pagerState the caller's slot decides. 4 forces a rebuild, 2 or 6 skip the
            // comparison, and 0 asks the composer, because 0 xor 6 = 6 exceeds 4 while 2, 4 and 6
            // give 4, 2 and 0.
            val invalid = ((((changed and 0xe) xor 6) > 4 && composerImpl.changed(pagerState)) || (changed and 6) == 4) or
                composerImpl.changed(decay) or composerImpl.changed(spring) or
                ((((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(tracker)) || (changed and 0x30) == 32) or
                // The layout direction is compared by ordinal, so switching between left-to-right
                // and right-to-left rebuilds the behaviour.
                composerImpl.changed(density) or composerImpl.changedInt(direction.ordinal)
            var behavior = composerImpl.rememberedValue()
            if (invalid || behavior == SlotMarkers.empty) {
                // The position provider captures the layout direction, which is why a direction
                // change has to rebuild it.
                val positionProvider = SnapPositionProvider(pagerState, direction, 10.toByte())
                val snapInfo = PagerSnapInfo(pagerState, positionProvider, tracker)
                val created = androidx.compose.foundation.gestures.snapping.a(snapInfo, decay, spring)
                composerImpl.updateRememberedValue(created)
                behavior = created
            }
            return behavior as androidx.compose.foundation.gestures.snapping.a
        }

        /**
         * Wraps the key with TextSupport.wrapKey before storing it with the block.
         */
        @JvmStatic
        fun keyedHolder(key: Any?, block: (Any?, Any?) -> Any?): KeyedHolder {
            return KeyedHolder(TextSupport.wrapKey(key), block)
        }

        /**
         * Runs supplier with the capturing flag set, and returns whatever the supplier left in
         * CaptureState.captured. Both holders are reset on success and on failure, so a thrown
         * exception does not leave capturing on for the next call.
         */
        @JvmStatic
        fun captureResult(supplier: ValueSupplier): CapturedResult {
            val value = try {
                // The flag is set before the supplier runs, so anything the supplier triggers can
                // see it.
                CaptureState.capturing.set(true)
                supplier.get()
                CaptureState.captured.get()
            } catch (e: Throwable) {
                CaptureState.captured.set(null)
                CaptureState.capturing.set(false)
                throw e
            }
            CaptureState.captured.set(null)
            CaptureState.capturing.set(false)
            return value as CapturedResult
        }

        /**
         * Reads an Int that must be present; a missing key reports keyNotFound and then throws
         * NullPointerException if that call returns. For a missing key the first read gives
         * MIN_VALUE and the second MAX_VALUE. For a stored MIN_VALUE both reads give MIN_VALUE,
         * and that value is returned.
         */
        @JvmStatic
        fun requireInt(bundle: Bundle, key: String): Int {
            val value = bundle.getInt(key, Int.MIN_VALUE)
            // MIN_VALUE may be a stored value; a second read with another default tells them apart
            if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                SavedStateErrors.keyNotFound(key)
                throw NullPointerException()
            }
            return value
        }

        /**
         * Finds an element index by JSON name: first by the plain element name, then through an
         * alternative-names map. The map is built by NamesMapBuilder and stored in
         * json.schemaCache under jsonNamesKey for each descriptor.
         */
        @JvmStatic
        fun getJsonNameIndex(descriptor: SerialDescriptor, json: JsonCodec, name: String): Int {
            checkKind(json, descriptor)
            val index = descriptor.getElementIndex(name)
            // The alternative-names map is consulted only when the plain name is unknown and
            // configuration.useAlternativeNames is set. Otherwise the plain index is returned,
            // and that may be UNKNOWN_NAME.
            if (index != CompositeDecoder.UNKNOWN_NAME || !json.configuration.useAlternativeNames) {
                return index
            }
            // The schema cache holds one inner map per descriptor, so the alternative-names map is
            // built on the first miss and reused afterwards.
            val cache = json.schemaCache
            val builder = NamesMapBuilder(descriptor, json, 19.toByte())
            val map = cache.map
            val perDescriptor = map.get(descriptor) as Map<*, *>?
            val key = jsonNamesKey
            var names: Any? = null
            val cached = if (perDescriptor != null) perDescriptor.get(key) else null
            if (cached != null) {
                names = cached
            }
            if (names == null) {
                names = builder.invoke()
                var entry = map.get(descriptor)
                if (entry == null) {
                    // A new descriptor gets a ConcurrentHashMap with initial capacity 2, since
                    // only a few keyed values are stored per descriptor.
                    entry = ConcurrentHashMap<Any, Any>(2)
                    map.put(descriptor, entry)
                }
                @Suppress("UNCHECKED_CAST")
                (entry as MutableMap<Any, Any>).put(key, names)
            }
            // An unknown alternative name also ends as UNKNOWN_NAME, so callers see one result for
            // both kinds of miss.
            val found = (names as Map<*, *>).get(name) as Int?
            if (found != null) {
                return found
            }
            return CompositeDecoder.UNKNOWN_NAME
        }

        /**
         * Same lookup, but an unknown name throws a SerializationException that names the
         * descriptor's serial name and the missing name, followed by the caller's suffix as given.
         */
        @JvmStatic
        fun getJsonNameIndexOrThrow(descriptor: SerialDescriptor, json: JsonCodec, name: String, suffix: String): Int {
            val index = getJsonNameIndex(descriptor, json, name)
            if (index == CompositeDecoder.UNKNOWN_NAME) throw SerializationException("${descriptor.serialName} does not contain element with name '$name'$suffix")
            return index
        }

        /**
         * Prefers the destination's label. Otherwise the part of its name after ":id/" is used, or
         * the whole name when that marker is absent, and "Unknown" when reading the name throws.
         * For example, "app:id/home" gives "home".
         */
        @JvmStatic
        fun destinationLabel(destination: NavDestination): String {
            return destination.label?.toString() ?: runCatching {
                val name = destination.name
                name.substringAfter(":id/", name)
            }.getOrDefault("Unknown")
        }

        /**
         * API 34 and later use the typed lookup through BundleApi34, and older versions use the
         * untyped call. A missing or null list reports keyNotFound and then throws.
         */
        @JvmStatic
        fun requireParcelableArrayList(bundle: Bundle, key: String): ArrayList<Bundle> {
            val kotlinClass = Bundle::class
            val type = kotlinClass.java
            val list = if (Build.VERSION.SDK_INT >= 34) {
                BundleApi34.getParcelableArrayList(bundle, type, key)
            } else {
                bundle.getParcelableArrayList<Bundle>(key)
            }
            if (list == null) {
                SavedStateErrors.keyNotFound(key)
                throw NullPointerException()
            }
            return list
        }

        /**
         * True when any span annotation is a ClickTarget whose range overlaps 0 to the text
         * length. False with no spans or no such overlap; for example, a ClickTarget at 3 to 5 in
         * ten characters gives true.
         */
        @JvmStatic
        fun hasClickTarget(text: AnnotatedString): Boolean {
            val length = text.text.length
            val spans = text.spans
            if (spans != null) {
                val size = spans.size
                for (index in 0 until size) {
                    val range = spans.get(index) as AnnotatedRange
                    if (range.item is ClickTarget && AnnotatedStrings.overlaps(0, length, range.start, range.end)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Array polymorphism always gives true. Otherwise the result is true only when the
         * descriptor carries a JsonClassDiscriminator annotation.
         */
        @JvmStatic
        fun usesDiscriminator(json: JsonCodec, descriptor: SerialDescriptor) =
            if (!json.configuration.useArrayPolymorphism)
                descriptor.annotations.any { it is JsonClassDiscriminator } else true

        /**
         * Tells a stored null apart from a missing key: both return null from get, but only the
         * stored null passes containsKey.
         */
        @JvmStatic
        fun isNullValue(bundle: Bundle, key: String) = containsKey(bundle, key) && bundle.get(key) == null

        /**
         * Returns the second slash-separated segment in lower case with Locale.ROOT, or null. For
         * example, "/Home/x" splits into "", "Home", "x" and gives "home", while "abc" has no
         * second part and "/" is too short.
         */
        @JvmStatic
        fun secondPathSegment(path: String): String? {
            var parts: List<String>? = path.split("/")
            if (path.length <= 1) {
                parts = null
            }
            if (parts != null) {
                // A path with no slash yields one part, so getOrNull(1) returns null and the
                // method returns null.
                val segment = parts.getOrNull(1) ?: return null
                return segment.lowercase(Locale.ROOT)
            }
            return null
        }

        @JvmStatic
        fun checkKind(json: JsonCodec, descriptor: SerialDescriptor) {
            descriptor.kind == SerialKinds.enumKind
        }

        /**
         * Maps the whole file read-only, in little-endian order, and parses it with the mapped
         * size. The file is closed by use, and the mapping stays valid afterwards because a mapped
         * buffer remains valid until it is collected.
         */
        @JvmStatic
        @Throws(ModelAssetException::class, IOException::class)
        fun loadTransitionBank(file: File): TransitionBank =
            RandomAccessFile(file, "r").use {
                val buffer = it.channel.map(FileChannel.MapMode.READ_ONLY, 0L, it.length()).order(ByteOrder.LITTLE_ENDIAN)
                parseTransitionBank(buffer.capacity(), buffer)
            }

        /**
         * Packs pair and phase into the upper 16 bits and the low 16 bits of value into the lower
         * half. For example, (1, 2, 5) gives (1 * 8 + 2) shl 16 or 5 = 655365; keys stay distinct
         * only while phase is below 8 and value fits in 16 bits.
         */
        @JvmStatic
        fun indexKey(pair: Int, phase: Int, value: Int): Int {
            return ((pair * 8 + phase) shl 16) or (value and 65535)
        }

        /**
         * Reads through a duplicate, so the caller's buffer position and byte order stay
         * untouched. The start is read big-endian as a table directory: 4 bytes skipped, an
         * unsigned table count (more than 100 is rejected), 6 more bytes skipped, then 16-byte
         * records of tag, skipped field, offset and skipped field.
         */
        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): MetadataTable? {
            val view = buffer.duplicate()
            view.order(ByteOrder.BIG_ENDIAN)
            (view as Buffer).position(view.position() + 4)
            val tableCount = view.short.toInt() and 0xffff
            if (tableCount <= 100) {
                (view as Buffer).position(view.position() + 6)
                var entryIndex = 0
                var tableIndex = 0
                var tableOffset: Long
                // Find the offset of the "meta" table in the table directory
                while (true) {
                    if (tableIndex >= tableCount) {
                        tableOffset = -1L
                        break
                    }
                    // Each record is read as a tag int, 4 skipped bytes, an unsigned offset and 4
                    // more skipped bytes, so the view advances 16 bytes per record.
                    val tag = view.int
                    (view as Buffer).position(view.position() + 4)
                    tableOffset = view.int.toLong() and 0xffffffffL
                    (view as Buffer).position(view.position() + 4)
                    // The loop stops at the first record whose tag equals this constant, leaving
                    // tableOffset at that record's offset, or at -1 after the last record.
                    if (1835365473 == tag) {
                        break
                    }
                    tableIndex++
                }
                if (tableOffset != -1L) {
                    // Moving by tableOffset minus the current position puts the view at
                    // tableOffset. The 12 header bytes there are skipped before the entry count is
                    // read.
                    val skip = (tableOffset - view.position()).toInt()
                    (view as Buffer).position(view.position() + skip)
                    (view as Buffer).position(view.position() + 12)
                    val entryCount = view.int.toLong() and 0xffffffffL
                    // Each entry is 12 bytes: a tag, a data offset relative to the table, and a
                    // third int that is read and dropped. Only the two accepted tags stop the
                    // scan.
                    while (entryIndex < entryCount) {
                        val tag = view.int
                        val dataOffset = view.int.toLong() and 0xffffffffL
                        view.int
                        if (1164798569 != tag && 1701669481 != tag) {
                            entryIndex++
                            continue
                        }
                        (view as Buffer).position((dataOffset + tableOffset).toInt())
                        // Data offsets are relative to the table start, so tableOffset is added
                        // before jumping.
                        val table = MetadataTable()
                        // From here the data is little-endian. The first int is the offset of the
                        // root object, and the int found at the root is subtracted to locate its
                        // field table, whose first short gives that field table's size. For
                        // example, a root offset of 12 at position 100 gives 112, and an int 8
                        // stored there gives a field table at 104.
                        view.order(ByteOrder.LITTLE_ENDIAN)
                        val rootOffset = view.getInt(view.position())
                        val position = view.position() + rootOffset
                        table.buffer = view
                        table.position = position
                        val vtableStart = position - view.getInt(position)
                        table.vtableStart = vtableStart
                        table.vtableSize = (table.buffer as ByteBuffer).getShort(vtableStart).toInt()
                        return table
                    }
                }
                // Reached when no matching table or entry is found. null is returned only if fail
                // returns instead of throwing.
                StateErrors.fail("Cannot read metadata.")
                return null
            }
            StateErrors.fail("Cannot read metadata.")
            return null
        }

        /**
         * Validates a transition-bank header and builds its lookup index. The header is 36 bytes
         * of little-endian ints: magic at 0, version at 4, pair count at 8, bin count at 12,
         * speaker count at 16, bytes per value at 20, a further int at 24, and the entry count at
         * 32.
         */
        @JvmStatic
        @Throws(ModelAssetException::class)
        fun parseTransitionBank(size: Int, buffer: ByteBuffer): TransitionBank {
            // The buffer needs at least the 36-byte header, and the int at offset 0 must equal the
            // expected magic value.
            if (size < 36 || buffer.getInt(0) != 826430540) throw ModelAssetException("transition bank: not an LTB1 bank")
            val version = buffer.getInt(4)
            // Only version 1 is accepted; any other version throws and names the value found.
            if (version != 1) throw ModelAssetException("transition bank: unsupported version $version")
            val num_pairs = buffer.getInt(8)
            val num_bins = buffer.getInt(12)
            val num_speakers = buffer.getInt(16)
            val bytes_per_value = buffer.getInt(20)
            buffer.getInt(24)
            // Payload values are one or two bytes wide. The last constructor flag is true exactly
            // for one-byte values.
            if (bytes_per_value != 1 && bytes_per_value != 2) throw ModelAssetException("transition bank: unknown payload dtype $bytes_per_value")
            val num_entries = buffer.getInt(32)
            // A negative entry count makes the array allocation throw, and the index must fit
            // inside the buffer or getInt throws.
            val index_keys = IntArray(num_entries)
            val index_offsets = IntArray(num_entries)
            // Index entries start right after the header at 16 bytes each: pair, phase, value and
            // data offset. For example, entry 2 starts at 36 + 2 * 16 = 68.
            for (e in 0 until num_entries) {
                val o = 36 + e * 16
                index_keys[e] = indexKey(buffer.getInt(o), buffer.getInt(o + 4), buffer.getInt(o + 8))
                index_offsets[e] = buffer.getInt(o + 12)
            }
            // Keys must be strictly increasing, so a duplicate (pair, phase, value) key is
            // rejected as well as an out-of-order one.
            if (num_entries > 1) {
                for (entry in 0 until num_entries - 1) {
                    if (index_keys[entry] >= index_keys[entry + 1]) {
                        throw ModelAssetException("transition bank: index is not sorted by (pair, phase)")
                    }
                }
            }
            // The bank keeps the buffer itself, so the mapped file's contents are read through it
            // after this returns.
            return TransitionBank(buffer, index_keys, index_offsets, num_pairs, num_bins, num_speakers, bytes_per_value == 1)
        }

        /**
         * Returns the lambda wrapper stored in this slot, creating it with key and block on first
         * use. On later calls a different block replaces c in place, so callers keep the same
         * wrapper instance.
         */
        @JvmStatic
        fun rememberComposableLambda(
            key: Int,
            block: ComposableFunction,
            composer: Composer,
        ): androidx.compose.runtime.internal.a {
            val composerImpl = composer as ComposerImpl
            var remembered = composerImpl.rememberedValue()
            val empty = SlotMarkers.empty
            if (remembered == empty) {
                remembered = androidx.compose.runtime.internal.a(true, key, block)
                composerImpl.updateRememberedValue(remembered)
            }
            val lambda = remembered as androidx.compose.runtime.internal.a
            // Blocks are compared by equality, so an equal block leaves the wrapper and its
            // recorded scopes untouched.
            if (lambda.c != block) {
                val previous = lambda.c
                var index = 0
                val wasUnset = previous == null
                lambda.c = block
                // Replacing an existing tracked block invalidates the scopes that read it
                if (!wasUnset && lambda.b) {
                    // The single scope in d and each scope in e are invalidated through their
                    // owners, and both are then cleared, so each affected scope recomposes once
                    // with the new block.
                    val scope = lambda.d
                    if (scope != null) {
                        val owner = scope.owner
                        if (owner != null) {
                            owner.invalidate(scope, null)
                        }
                        lambda.d = null
                    }
                    val scopes = lambda.e
                    if (scopes != null) {
                        val size = scopes.size
                        while (index < size) {
                            val item = scopes.get(index) as RecomposeScope
                            val owner = item.owner
                            if (owner != null) {
                                owner.invalidate(item, null)
                            }
                            index++
                        }
                        scopes.clear()
                    }
                }
            }
            return lambda
        }

        /**
         * True when scope cannot be separate live work: it is null, it is no longer valid, it is
         * the same object as other, or it shares other's anchor.
         */
        @JvmStatic
        fun isSameOrInvalidScope(
            scope: RecomposeScope?,
            other: RecomposeScope,
        ): Boolean {
            return scope == null || !scope.isValid() || scope == other || scope.anchor == other.anchor
        }

        /**
         * Resumes continuation with result. A DispatchedContinuation is either handed to its
         * dispatcher or run inline on this thread's event loop with cancellation checked first;
         * any other continuation is resumed directly.
         */
        @JvmStatic
        fun resumeCancellableWith(continuation: Continuation, result: Result<Any?>) {
            if (continuation is DispatchedContinuation) {
                val dispatched = continuation
                val dispatcher = dispatched.dispatcher
                val delegate = dispatched.continuation
                val exception = result.exceptionOrNull()
                // A failed result is stored as CompletedExceptionally, so the dispatched run can
                // tell success from failure.
                val state: Any? = if (exception == null) {
                    result.getOrNull()
                } else {
                    CompletedExceptionally(exception, false)
                }
                // When the dispatcher asks for dispatch, the state and resume mode 1 are stored on
                // the continuation before it is handed over, because the dispatched task reads
                // them when it runs.
                if (safeIsDispatchNeeded(dispatcher, delegate.context)) {
                    dispatched.state = state
                    dispatched.resumeMode = 1
                    safeDispatch(dispatcher, delegate.context, dispatched)
                    return
                }
                val eventLoop = ThreadLocalEventLoop.eventLoop()
                // At or above this use count the continuation is queued on the event loop instead
                // of resumed inline.
                if (eventLoop.useCount >= 4294967296L) {
                    dispatched.state = state
                    dispatched.resumeMode = 1
                    eventLoop.dispatchUnconfined(dispatched)
                } else {
                    // Otherwise the continuation runs inline, with the loop's use count raised for
                    // the duration. Every exit path lowers the count again, including the rethrow
                    // below.
                    eventLoop.incrementUseCount(true)
                    try {
                        // A cancelled job takes priority over the result: the continuation resumes
                        // with the job's cancellation exception instead.
                        val job = delegate.context.get(ContextKey.jobKey) as CoroutineJob?
                        if (job != null && !job.isActive()) {
                            dispatched.resumeWith(Result.failure(job.getCancellationException()))
                        } else {
                            val countOrElement = dispatched.countOrElement
                            val context = delegate.context
                            // The coroutine's thread context is installed before resuming and
                            // restored afterwards. It is not restored here when an undispatched
                            // completion exists and clearThreadContext returns false.
                            val oldValue = ThreadContexts.updateThreadContext(context, countOrElement)
                            val undispatched = if (oldValue !== ThreadContexts.noThreadElements) {
                                UndispatchedSupport.updateUndispatchedCompletion(delegate, context, oldValue)
                            } else {
                                null
                            }
                            try {
                                delegate.resumeWith(result)
                            } finally {
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    ThreadContexts.restoreThreadContext(context, oldValue)
                                }
                            }
                        }
                        // Drains any unconfined work queued while resuming, before the use count
                        // is lowered.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Failures, including those from drained work, go to handleFatalException.
                        // If that throws too, the use count is lowered before the exception
                        // propagates.
                        try {
                            dispatched.handleFatalException(e)
                        } catch (fatal: Throwable) {
                            eventLoop.decrementUseCount(true)
                            throw fatal
                        }
                    }
                    eventLoop.decrementUseCount(true)
                }
                return
            }
            continuation.resumeWith(result)
        }

        /**
         * Wraps any failure from the dispatcher in a DispatchException that carries the dispatcher
         * and the context.
         */
        @JvmStatic
        fun safeDispatch(dispatcher: CoroutineDispatcher, context: CoroutineContext, runnable: Runnable) {
            try {
                dispatcher.dispatch(context, runnable)
            } catch (t: Throwable) {
                throw DispatchException(t, dispatcher, context)
            }
        }

        /**
         * Same wrapping for the dispatch-needed check, so both dispatcher calls in
         * resumeCancellableWith fail with the same exception type.
         */
        @JvmStatic
        fun safeIsDispatchNeeded(dispatcher: CoroutineDispatcher, context: CoroutineContext): Boolean {
            return try {
                dispatcher.isDispatchNeeded(context)
            } catch (t: Throwable) {
                throw DispatchException(t, dispatcher, context)
            }
        }
    }
}
