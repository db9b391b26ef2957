/*
 * Groups unrelated static helpers in one companion: font-family XML parsing, WAV chunk scanning,
 * JSON discriminator checks, SQL argument binding, model-file housekeeping, rectangle hit-testing
 * over a text line, coroutine start helpers, a work-queue limit check, and a set of Compose
 * screens and fields. The parsers share skipElement, readBase64Arrays and closeTypedArray, and the
 * text search shares rightEdgeAt. Each composable opens a restart group, folds per-argument change
 * bits into a dirty mask, then either runs or skips its body, and finally gives the scope a
 * restarter built from the same arguments. Emitted nodes must be started and ended in matching
 * order, and remembered slots are read in the same order on every pass.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.util.Base64
import android.util.TypedValue
import android.util.Xml
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.ParserException
import androidx.work.impl.WorkDatabase
import com.rentavo.app.R
import com.rentavo.avatar.ml.runtime.impl.TfLiteRuntime
import com.rentavo.presentation.ui.composeviews.text.LinkTextBuilder
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineStart
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.internal.JsonEncodingException
import livekit.LivekitModels
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.tensorflow.lite.DataType
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import sun.misc.Unsafe

/**
 * Subclasses supply six values through these accessors: a uri, a label, an encryption type, an
 * extras map, a duration and a nullable retention. None of the companion helpers below calls them.
 */
abstract class UiHelpers2 : Marker {
    abstract fun getUri(): String
    abstract fun getLabel(): String
    abstract fun getEncryptionType(): LivekitModels.Encryption.Type
    abstract fun getExtras(): Map<*, *>
    abstract fun getDurationMillis(): Long
    abstract fun getRetentionMillis(): Long?

    companion object {
        // A plain mutable static that Java can read and write directly because of @JvmField. It
        // starts false, and no method in this companion reads it or writes it.
        @JvmField
        var enabled: Boolean = false

        @JvmField
        val defaultAction: TaggedAction = TaggedAction(13.toByte())

        // Built once when the companion is initialized, so every caller shares this one wrapper
        // together with its fixed integer key and its lambda.
        @JvmField
        val composableContent: androidx.compose.runtime.internal.a =
            androidx.compose.runtime.internal.a(false, -1615690663, TaggedLambda(2.toByte()))

        @JvmField
        val defaultFactory: TaggedFactory = TaggedFactory(0.toByte())

        @JvmField
        val defaultHandler: TaggedHandler = TaggedHandler(2.toByte())

        @JvmField
        val guidSuffix: ByteArray = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)

        @JvmField
        val alternateGuidSuffix: ByteArray = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

        // Reads one font-family element. First it advances to the first start tag, failing if the
        // document ends before one appears. Then it takes one of two paths. When attributes 0 and
        // 5 are both present, it builds a provider family from fallback children or from query
        // attributes. Otherwise it builds a file family from font children. It returns null when
        // the root element is not font-family, when the provider path finds no query, or when the
        // file path finds no font children. XML and I/O errors propagate to the caller.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseFontFamily(
            parser: XmlResourceParser,
            resources: Resources
        ): FontFamilyEntry? {
            // Only the ExecutorService branch of closeTypedArray uses this unit. A TypedArray goes
            // through the AutoCloseable branch or the recycle branch, so the unit's length never
            // matters for the arrays passed here.
            val unit =
                TimeUnit.DAYS
            var type: Int
            // In XmlPullParser, event 2 is START_TAG and event 1 is END_DOCUMENT. The loop
            // therefore skips any leading text or processing events and stops at the first element
            // or at the end of input.
            do {
                type = parser.next()
            } while (type != 2 && type != 1)
            // Reaching END_DOCUMENT first means the resource holds no element at all, which is
            // reported as a parse error rather than as a null family.
            if (type != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // require throws unless the parser is on a START_TAG named font-family. Anything after
            // this line can therefore assume the root element has been validated.
            parser.require(2, null, "font-family")
            return if (parser.name == "font-family") {
                // The numeric indices below are positions in FontStyleables.fontFamilyAttrs, not
                // resource ids. They must stay in step with that array's order.
                val obtainAttributes =
                    resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamilyAttrs)
                val string = obtainAttributes.getString(0)
                val string2 = obtainAttributes.getString(5)
                val string3 = obtainAttributes.getString(6)
                val string4 = obtainAttributes.getString(2)
                val resourceId = obtainAttributes.getResourceId(1, 0)
                // When the attributes are absent, these default to 1 and 500. They are passed
                // unchanged into either ProviderFontFamily constructor below.
                val integer = obtainAttributes.getInteger(3, 1)
                val integer2 = obtainAttributes.getInteger(4, 500)
                val string5 = obtainAttributes.getString(7)
                // All the values the method needs are already copied into locals, so the array is
                // recycled before any child element is read.
                obtainAttributes.recycle()
                // Both strings must be non-null to take the provider path. If either one is
                // missing, the element is treated as a list of local font entries, even when the
                // other attributes are set.
                if (string != null && string2 != null) {
                    // A resource id of 0, meaning the attribute was absent, yields an empty list.
                    // A provider family can still be built without these byte arrays.
                    val readBase64Arrays = readBase64Arrays(resources, resourceId)
                    val arrayList = ArrayList<FontRequest>()
                    // Event 3 is END_TAG. Each child is either fully consumed or skipped, so the
                    // next END_TAG seen at this level closes font-family itself. Text and other
                    // non-start events are passed over.
                    while (parser.next() != 3) {
                        if (parser.eventType != 2) {
                            continue
                        }
                        // Every fallback child becomes one FontRequest. It shares attributes 0 and
                        // 5 and the decoded arrays with the parent, but has its own query and two
                        // optional strings.
                        if (parser.name == "fallback") {
                            val obtainAttributes2 =
                                resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fallbackAttrs)
                            val fallback = try {
                                val string6 = obtainAttributes2.getString(0)
                                val string7 = obtainAttributes2.getString(1)
                                val string8 = obtainAttributes2.getString(2)
                                // A fallback without its first attribute aborts the whole parse.
                                // The catch block below still releases the typed array before the
                                // exception leaves the method.
                                if (string6 == null) {
                                    throw XmlPullParserException("query attribute must be set in fallback element")
                                }
                                // Consumes everything up to the fallback's own end tag, handing
                                // each event to skipElement, so the outer loop resumes at the
                                // fallback's next sibling.
                                while (parser.next() != 3) {
                                    skipElement(parser)
                                }
                                FontRequest(
                                    string,
                                    string2,
                                    string6,
                                    readBase64Arrays,
                                    string7,
                                    string8
                                )
                            } catch (e: Throwable) {
                                // Works like Kotlin's use: the original error is rethrown, and a
                                // failure while releasing the array is attached to it as
                                // suppressed rather than replacing it.
                                try {
                                    closeTypedArray(
                                        obtainAttributes2,
                                        unit
                                    )
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // This is the success-path release. Together with the catch above, it
                            // makes sure each fallback's typed array is released exactly once,
                            // whichever path is taken.
                            closeTypedArray(
                                obtainAttributes2,
                                unit
                            )
                            arrayList.add(fallback)
                        } else {
                            skipElement(parser)
                        }
                    }
                    // Fallback children take priority. If at least one was parsed, attributes 6
                    // and 2 are ignored even when set.
                    if (arrayList.isNotEmpty()) {
                        ProviderFontFamily(arrayList, integer, integer2, string5)
                    } else if (string3 == null) {
                        // Without fallbacks and without attribute 6 there is nothing to request.
                        // If raise returns, the method yields null instead of an empty family.
                        ErrorRaiser.raise("The provider font XML requires query attribute or fallback children.")
                        null
                    } else {
                        // The list starts with a request for attribute 6. A second request for
                        // attribute 2 is added only when that attribute is present, so the list
                        // holds one or two entries.
                        arrayList.add(FontRequest(string, string2, string3, readBase64Arrays, null, null))
                        if (string4 != null) {
                            arrayList.add(
                                FontRequest(
                                    string,
                                    string2,
                                    string4,
                                    readBase64Arrays,
                                    null,
                                    null
                                )
                            )
                        }
                        ProviderFontFamily(arrayList, integer, integer2, string5)
                    }
                } else {
                    // This path is taken when the provider attributes are incomplete. Every font
                    // child becomes a FontFileEntry, and other children are skipped whole.
                    val arrayList2 = ArrayList<FontFileEntry>()
                    while (parser.next() != 3) {
                        if (parser.eventType != 2) {
                            continue
                        }
                        if (parser.name != "font") {
                            skipElement(parser)
                        } else {
                            val obtainAttributes3 = resources.obtainAttributes(
                                Xml.asAttributeSet(parser),
                                FontStyleables.fontAttrs
                            )
                            var index: Int
                            // Each value below first tries a preferred index and falls back to a
                            // second index when the preferred one has no value. For example, if
                            // index 1 holds 700 and index 8 is empty, int is 700. If both hold
                            // values, index 8 wins. With neither set, int is 400.
                            index = if (obtainAttributes3.hasValue(8)) {
                                8
                            } else {
                                1
                            }
                            val int = obtainAttributes3.getInt(index, 400)
                            var index2: Int
                            index2 = if (obtainAttributes3.hasValue(6)) {
                                6
                            } else {
                                2
                            }
                            // The flag is true only when the chosen attribute holds exactly 1. The
                            // default 0 and any other number give false.
                            val v = 1 == obtainAttributes3.getInt(index2, 0)
                            var index3: Int
                            index3 = if (obtainAttributes3.hasValue(9)) {
                                9
                            } else {
                                3
                            }
                            // The string comes from index 7 when it has a value and from index 4
                            // otherwise. It is read before the integer at index3 purely by
                            // statement order, which has no effect on the values.
                            val string9 = obtainAttributes3.getString(if (obtainAttributes3.hasValue(7)
                                ) 7 else 4)
                            val int2 = obtainAttributes3.getInt(index3, 0)
                            // One index serves both the resource id and the string read below. A
                            // non-reference value gives resourceId2 = 0 while string10 may still
                            // hold text.
                            val index4 = if (obtainAttributes3.hasValue(5)) 5 else 0
                            val resourceId2 = obtainAttributes3.getResourceId(index4, 0)
                            val string10 = obtainAttributes3.getString(index4)
                            // The array is released before the font element's children are
                            // consumed, because only the copied locals are needed from here on.
                            obtainAttributes3.recycle()
                            // Walks to the font element's end tag, skipping any nested elements,
                            // so the outer loop sees the next sibling.
                            while (parser.next() != 3) {
                                skipElement(parser)
                            }
                            arrayList2.add(
                                FontFileEntry(
                                    int,
                                    int2,
                                    resourceId2,
                                    string10,
                                    string9,
                                    v
                                )
                            )
                        }
                    }
                    // A file family with no entries is never built. An element with no font
                    // children yields null.
                    if (arrayList2.isEmpty()) {
                        null
                    } else {
                        FontFileFamily(arrayList2.toTypedArray<FontFileEntry>())
                    }
                }
            } else {
                // This releases nothing, since no attributes were obtained on this path. It
                // consumes the element and its children so the parser ends past it.
                skipElement(parser)
                null
            }
        }

        // Composable that draws a divider whose padding argument is height + 65. For example,
        // height 10 passes 75. The body re-runs only when height changes or the caller forces it.
        @JvmStatic
        fun spacerWithHeight(height: Float, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-865438537)
            // Slot 0 gets 4 when the composer reports that height changed and 2 when it did not.
            // The caller's own bits are OR'd in on top.
            val dirty = (if (composerImpl.changedFloat(height)) 4 else 2) or changed
            // With height unchanged and no forced bit, dirty and 3 equals 2 and the body is
            // skipped. For example, dirty 2 skips, while dirty 4 or dirty 3 runs the body.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                Remembering.divider(
                    Paddings.paddingMasked(BaseModifier.instance, 0f, height + 65f, 0f, 0f, 13),
                    0f, 0L, 0L, false, composerImpl, 0, 30
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            // A null scope means nothing can restart this group. Otherwise, the restarter keeps
            // height and changed so the scope can call this function again with them.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = SpacerRestarter(height, changed, 0.toByte())
            }
        }

        // Releases obj according to its runtime type. An AutoCloseable is closed. An
        // ExecutorService is shut down and waited on, except for the common ForkJoinPool, which is
        // left alone. Anything else must be a TypedArray and is recycled, and any other type fails
        // the cast.
        private fun closeTypedArray(
            obj: Any,
            unit: TimeUnit
        ) {
            if (obj is AutoCloseable) {
                obj.close()
                return
            } else if (obj is ExecutorService) {
                val executorService = obj
                // The shared common pool is never shut down here, because other users of the
                // process depend on it.
                if (executorService === ForkJoinPool.commonPool()) {
                    return
                }
                var z = executorService.isTerminated
                // An executor that has already terminated needs no shutdown and no waiting.
                if (!z) {
                    executorService.shutdown()
                    var z2 = false
                    while (!z) {
                        try {
                            // Waits one unit at a time and repeats until termination. With the
                            // DAYS unit passed by parseFontFamily, each wait can last up to a day.
                            z = executorService.awaitTermination(1, unit)
                        } catch (unused: InterruptedException) {
                            if (!z2) {
                                // The first interrupt escalates to shutdownNow. Later interrupts
                                // are swallowed, and the method keeps waiting until the executor
                                // terminates.
                                executorService.shutdownNow()
                                z2 = true
                            }
                        }
                    }
                    // An interrupt was consumed while waiting, so the thread's interrupt flag is
                    // set again before returning to keep the signal for the caller.
                    if (z2) {
                        Thread.currentThread().interrupt()
                        return
                    }
                    return
                }
                return
            } else {
                (obj as TypedArray).recycle()
                return
            }
        }

        // Composable date-of-birth field: a label, an 8-unit gap, then the field content under
        // forced left-to-right layout. It also holds a remembered boolean that, when true, shows
        // datePickerDialog. Dismissing the dialog clears the flag. Confirming passes the date to
        // onDateSelected and also goes through that flag.
        @JvmStatic
        fun dateOfBirthField(
            dobString: String,
            onDateSelected: Function1<*, *>,
            badInput: String,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-1635052569)
            // Five 3-bit slots are filled here. Two come from the fixed string resources, and one
            // each from dobString, onDateSelected and badInput. The caller's changed bits are OR'd
            // in rather than used to skip these checks.
            val dirty = changed or (if (composerImpl.changedInt(R.string.str_date_of_birth)) 4 else 2) or
                (if (composerImpl.changedInt(R.string.str_date_of_birth_hint)) 32 else 16) or
                (if (composerImpl.changed(dobString)) 256 else 128) or
                (if (composerImpl.changedInstance(onDateSelected)) 2048 else 1024) or
                (if (composerImpl.changed(badInput)) 16384 else 8192)
            // The mask keeps bit 0 and the low bit of each of the five slots. If all five report
            // unchanged (2, 16, 128, 1024, 8192), the masked value is 9362 and the body is
            // skipped. Any changed slot clears its low bit, which makes the body run.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val focusController = composerImpl.consume(androidx.compose.ui.platform.o.i) as FocusController
                // On the first composition the slot holds ComposerEmpty.value. A false boolean
                // state is then stored, so showDatePicker keeps its value across recompositions.
                var visibleState = composerImpl.rememberedValue()
                val empty = ComposerEmpty.value
                if (visibleState === empty) {
                    visibleState = androidx.compose.runtime.l.g(java.lang.Boolean.FALSE)
                    composerImpl.updateRememberedValue(visibleState)
                }
                val showDatePicker = visibleState as MutableValue
                val base = BaseModifier.instance
                val columnModifier = Sizes.fillMaxWidth(base, 1.0f)
                val horizontal = Alignments.startHorizontal
                // The column is emitted by hand: start a node, create it or reuse it depending on
                // whether the composer is inserting, set the policy, locals, hash, callback and
                // modifier, then emit the children. end(true) further down closes the node.
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, horizontal, composerImpl, 48)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setCompositeHash(composerImpl, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.applyCallback(composerImpl, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                val dobLabel = ResourceHelpers.stringResource(composerImpl, R.string.str_date_of_birth)
                val labelStyle = (composerImpl.consume(TypographyLocals.localTypography) as AppTypography).labelStyle
                Texts.text(
                    dobLabel, null, 0L, null, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0,
                    labelStyle, composerImpl, 0, 0, 130046
                )
                Spacers.spacer(composerImpl, Sizes.height(base, 8.0f))
                // A blank string, including one made only of spaces, counts as having no date.
                val hasDate = !dobString.isBlank()
                // The field is always laid out left to right, even when the surrounding locale is
                // right to left.
                val ltrProvided = androidx.compose.ui.platform.o.n.provides(LayoutDirection.Ltr)
                LocalProviders.provide(
                    ltrProvided,
                    SharedHelpers.rememberLambda(
                        -181561487,
                        DateFieldContent(focusController, badInput, showDatePicker, hasDate, dobString),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
                // This closes the column. The dialog below is therefore emitted after the column
                // rather than inside it.
                composerImpl.end(true)
                // Reading the state during composition ties this scope to it, so flipping the flag
                // from either action recomposes the field.
                if (showDatePicker.value as Boolean) {
                    // The two branches use different replace-group keys. Switching between shown
                    // and hidden replaces the group's contents instead of mixing their slots.
                    composerImpl.startReplaceGroup(-624358153)
                    var dismissAction = composerImpl.rememberedValue()
                    // The dismiss action captures only the remembered state, which never changes
                    // identity, so it is built once and reused.
                    if (dismissAction === empty) {
                        dismissAction = DismissPickerAction(showDatePicker, 20.toByte())
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    // This is true when slot 3 (bits 10 to 12) holds 4, meaning onDateSelected was
                    // reported as changed. The select action is then rebuilt so it never keeps an
                    // old callback.
                    val callbackChanged = (dirty and 0x1c00) == 2048
                    var selectAction = composerImpl.rememberedValue()
                    if (callbackChanged || selectAction === empty) {
                        selectAction = DateSelectedAction(onDateSelected, showDatePicker, 3.toByte())
                        composerImpl.updateRememberedValue(selectAction)
                    }
                    // The changed argument moves dobString's slot (bits 7 to 9) down to slot 0, so
                    // the dialog does not check the date again. The 0x30 fills the dialog's
                    // onDismiss slot, so its (changed and 0x30) == 0 test fails and onDismiss is
                    // not queried either.
                    datePickerDialog(
                        dobString,
                        onDismiss,
                        selectAction as Function1<*, *>,
                        composerImpl,
                        ((dirty shr 6) and 0xe) or 0x30
                    )
                    composerImpl.end(false)
                } else {
                    // This empty group keeps the slot structure the same shape when the dialog is
                    // hidden.
                    composerImpl.startReplaceGroup(-624108293)
                    composerImpl.end(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The restarter carries the four inputs, so a later recomposition of just this scope
            // can rerun the function.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = DateFieldRestarter(changed, dobString, badInput, onDateSelected)
            }
        }

        // Assumes the parser stands on a start tag, and consumes through its matching end tag.
        // Example: at <a> with content <b/></a>, the steps are b start (depth 2), b end (depth 1),
        // a end (depth 0), then stop.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipElement(parser: XmlPullParser) {
            // Depth starts at 1 for the element already entered. Every start tag (2) adds one and
            // every end tag (3) removes one. Text and other events leave it unchanged.
            var depth = 1
            while (depth > 0) {
                when (parser.next()) {
                    3 -> {
                        depth--
                    }
                    2 -> {
                        depth++
                    }
                }
            }
        }

        // Returns the same modifier when both factors are 1, so no graphics layer is added in that
        // common case. Otherwise it adds a layer with only the two scales set, leaving the other
        // arguments at zero or null.
        @JvmStatic
        fun scaleModifier(
            modifier: UiModifier,
            scaleX: Float,
            scaleY: Float
        ): UiModifier {
            return if (scaleX == 1f && scaleY == 1f) modifier else androidx.compose.ui.graphics.d.c(
                modifier, scaleX, scaleY, 0f, 0f, 0f, 0L, null, 524284
            )
        }

        // Returns a list of lists of decoded bytes for a resource. Id 0 gives an empty list. An
        // array of references gives one inner list per non-zero reference. A plain string array
        // gives a single inner list. Base64 errors from any string propagate.
        @JvmStatic
        fun readBase64Arrays(resources: Resources, id: Int): List<List<ByteArray>> {
            // 0 marks an absent resource attribute, so this check is made before any resource
            // lookup, which would fail on it.
            if (id == 0) return emptyList()

            val typedArray = resources.obtainTypedArray(id)
            val result = ArrayList<List<ByteArray>>()

            try {
                // The finally block below still recycles the array when this early return is
                // taken.
                if (typedArray.length() == 0) return emptyList()

                // The type of the first entry decides the format for the whole array. Entries
                // after it are assumed to match.
                if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
                    for (i in 0 until typedArray.length()) {
                        val resourceId = typedArray.getResourceId(i, 0)
                        if (resourceId != 0) {
                            result.add(decodeBase64Array(resources, resourceId))
                        }
                    }
                } else {
                    // Here the array itself holds the strings, so the same id is read again as a
                    // string array.
                    result.add(decodeBase64Array(resources, id))
                }
            } finally {
                // The typed array must be recycled on every path, including early return and
                // decode failure, because it is not released automatically.
                typedArray.recycle()
            }

            return result
        }

        private fun decodeBase64Array(resources: Resources, resId: Int): List<ByteArray> {
            val stringArray = resources.getStringArray(resId)
            // Each string is decoded with the DEFAULT flags. A string that is not valid Base64
            // throws IllegalArgumentException.
            return stringArray.map { Base64.decode(it, Base64.DEFAULT) }
        }

        // Copies the four integer edges in place. No normalizing or checking of the edges is done.
        @JvmStatic
        fun intBoundsToRect(bounds: IntBounds): Rect {
            return Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }

        @JvmStatic
        fun boundsToRectF(bounds: Bounds): RectF {
            return RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }

        // Despite its name, this converts a platform RectF into the app's Bounds type, reversing
        // boundsToRectF.
        @JvmStatic
        fun RectF.toRectF(): Bounds {
            return Bounds(
                left,
                top,
                right,
                bottom
            )
        }

        // Returns true only when the 8-byte header carries one of the two accepted ids and the
        // four bytes after it hold the one accepted form type. Other form types are logged and
        // rejected. Only peek calls are made here.
        @JvmStatic
        fun sniffWavHeader(input: ExtractorInputSource): Boolean {
            val chunkHeader = ParsableBuffer(8)
            // The 8-byte buffer is reused below. Its first four bytes are overwritten by the form
            // type after the header has been parsed.
            val chunkHeaderRiff = WavChunkHeader.peek(input, chunkHeader)
            if (chunkHeaderRiff.id != 1380533830 && chunkHeaderRiff.id != 1380333108) {
                return false
            }
            // Fills the first four bytes of the buffer. The position must be reset to 0 before
            // readInt, or it would read past the value just peeked.
            input.peekFully(chunkHeader.data, 0, 4)
            chunkHeader.setPosition(0)
            val formType = chunkHeader.readInt()
            if (formType != 1463899717) {
                AppUtils.logWarning("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        // Reports an error for enum, primitive and polymorphic kinds, since none of these can be
        // the actual serializer behind a 'type' discriminator. Every other kind passes without a
        // report.
        @JvmStatic
        fun SerialKindBase.isPolymorphicDescriptorUnused() {
            when (this) {
                is EnumSerialKind -> ErrorReporter.report(
                    "Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead"
                )
                is PrimitiveSerialKind -> ErrorReporter.report(
                    "Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead"
                )
                is PolymorphicSerialKind -> ErrorReporter.report("Actual serializer for polymorphic cannot be polymorphic itself")
                else -> {}
            }
        }

        // A ClassDiscriminatorAnnotation on the descriptor overrides the configured default. When
        // several are present, the first one wins.
        @JvmStatic
        fun JsonFormat.findDiscriminator(descriptor: SerialDescriptor): String =
            descriptor.annotations.filterIsInstance<ClassDiscriminatorAnnotation>().firstOrNull()?.discriminator
                ?: configuration.classDiscriminator

        /** Reports an error when the descriptor of [serializerWithResolvedDiscriminator] has a property whose name clashes with the JSON class discriminator */
        @JvmStatic
        fun JsonFormat.validateDiscriminator(
            base: KSerializer<*>,
            serializerWithResolvedDiscriminator: KSerializer<*>,
            discriminator: String,
        ) {
            val polymorphicDescriptorUnused = serializerWithResolvedDiscriminator.descriptor
            // The kind check comes first, so an unsupported kind is reported before any name clash
            // is looked for.
            SharedHelpers.checkPolymorphicKind(this, polymorphicDescriptorUnused)
            // A clash is an exact match between the discriminator and one of the subclass
            // descriptor's property names.
            if (discriminator in UiAndSerialUtils.propertyNames(polymorphicDescriptorUnused)) {
                val baseName = base.descriptor.serialName
                val subName = serializerWithResolvedDiscriminator.descriptor.serialName
                // The message names the mode only when every object carries a discriminator and
                // the subclass is the base class itself. Otherwise it names the base class.
                val caseClause =
                    if (configuration.classDiscriminatorMode == ClassDiscriminatorMode.ALL_JSON_OBJECTS && baseName == subName) {
                        "in ${ClassDiscriminatorMode.ALL_JSON_OBJECTS.name} class discriminator mode"
                    } else {
                        "as base class '$baseName'"
                    }
                throw JsonEncodingException(
                    "Class '$subName' cannot be serialized $caseClause because it has property name that conflicts with JSON class discriminator '$discriminator'. " +
                            "You can either change class discriminator in JsonConfiguration, " +
                            "or rename property with @SerialName annotation."
                )
            }
        }

        // Binds positional arguments to the statement. A null array binds nothing. Types are
        // handled as follows: Float and Double bind as double, every integer type and Boolean bind
        // as long (true 1, false 0), String as string, ByteArray as blob, and null as NULL. Any
        // other type throws. Example: [null, true, "x"] gives bindNull(1), bindLong(2, 1) and
        // bindString(3, "x").
        @JvmStatic
        fun bindArgs(statement: SqlStatement, args: Array<out Any?>?) {
            if (args == null) {
                return
            }
            // SQL parameters are 1-based, so the element at array index i binds to position i + 1.
            args.forEachIndexed { i, arg ->
                val index = i + 1
                when (arg) {
                    // The statement methods take their arguments in different orders: bindDouble
                    // and bindBlob take the value first, and bindLong and bindString take the
                    // index first. Keep each call matched to its signature.
                    null -> statement.bindNull(index)
                    is Float -> statement.bindDouble(arg.toDouble(), index)
                    is Double -> statement.bindDouble(arg, index)
                    is Long -> statement.bindLong(index, arg)
                    is Int -> statement.bindLong(index, arg.toLong())
                    is Short -> statement.bindLong(index, arg.toLong())
                    is Byte -> statement.bindLong(index, arg.toLong())
                    is String -> statement.bindString(index, arg)
                    is ByteArray -> statement.bindBlob(arg, index)
                    is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException("Cannot bind $arg at index $index Supported " +
                            "types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
                }
            }
        }

        // Peeks chunk headers until one has the wanted id, skipping whole chunks in between, and
        // returns the matching header. The input must be positioned at a chunk header. An
        // oversized chunk raises ParserException.
        @JvmStatic
        fun findWavChunk(astId: Int, inputStream: ExtractorInputSource, chunkHeader: ParsableBuffer): WavChunkHeader {
            // The buffer is reused for every peek, so each header must be read before the next
            // peek overwrites it.
            var header = WavChunkHeader.peek(inputStream, chunkHeader)
            while (header.id != astId) {
                MiscHelpers.logIntMessage(header.id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                // A skip covers the 8-byte header plus the payload. Example: a payload of 13 bytes
                // gives 21, which padding raises to 22.
                var bytesToSkip =
                    8L + header.size
                if (bytesToSkip % 2L != 0L) {
                    // Skip byte used to ensure word alignment of the chunk.
                    bytesToSkip++
                }
                // skipFully takes an Int, so larger skips are rejected rather than truncated.
                // Example: a size near 2^31 plus 8 exceeds Int.MAX_VALUE.
                if (bytesToSkip > Int.MAX_VALUE) {
                    throw ParserException.b(buildString {
                        append("Chunk is too large (~2GB+) to skip; id: ")
                        append(header.id)
                    })
                }
                inputStream.skipFully(bytesToSkip.toInt())
                // The skip has moved past the chunk, so this peek reads the header that
                // immediately follows it.
                header = WavChunkHeader.peek(inputStream, chunkHeader)
            }
            return header
        }

        // Map equality as a function: identity gives true, any non-map gives false, and otherwise
        // the two entry sets are compared, so the order of entries never matters.
        @JvmStatic
        fun mapEquals(other: Any?, map: Map<*, *>): Boolean {
            if (map === other) {
                return true
            }
            if (other is Map<*, *>) {
                return map.entries == other.entries
            }
            return false
        }

        // Cleans out files of older versions for the use case, then gets the file named
        // useCase_versionId. If an asset uri exists and the file is missing, the file is fetched
        // in the background and the callback runs later. In every other case the callback runs
        // right away with the target file.
        @JvmStatic
        fun fetchModelAsset(config: ModelConfig, list: ArrayList<*>) {
            val useCase = config.useCase
            val versionId = config.versionId
            val directory = ModelFiles.getModelDirectory()
            // A missing directory, or one that cannot be listed, skips the cleanup step.
            if (directory != null) {
                val files = directory.listFiles()
                if (files != null && files.size != 0) {
                    val currentPrefix = useCase + "_" + versionId
                    for (existing in files) {
                        val name = existing.name
                        // Removes files of older versions of the same use case
                        if (name.startsWith(useCase, false) && !name.startsWith(currentPrefix, false)) {
                            existing.delete()
                        }
                    }
                }
            }
            // Example: use case "x" with version 3 gives "x_3". An existing "x_2" was deleted
            // above, while "x_3" is kept and reused.
            val fileName = useCase + "_" + versionId
            val assetUri = config.assetUri
            val callback = ModelFileCallback(list, 3.toByte())
            val target = File(ModelFiles.getModelDirectory(), fileName)
            // Two conditions must both hold to start a fetch: an asset uri exists, and the file is
            // absent. A missing file with no uri still reaches the callback below.
            if (assetUri != null && !target.exists()) {
                AssetFetchTask(assetUri, target, callback).execute()
                return
            }
            // Here the callback receives the path whether or not the file exists, so it must cope
            // with a missing file when assetUri is null.
            callback.onFileReady(target)
        }

        // Finds the navigation controller linked to the nav host view. It walks a sequence
        // generated from that view, maps each item through NavViewFunction(1), and takes the first
        // non-null result. It throws IllegalStateException if none is found.
        @JvmStatic
        fun findNavController(activity: FragmentActivity): NavigationController {
            // This throws if the activity has no view with this id, before any search begins.
            val view = activity.requireViewById<View>(R.id.navHostFragment)
            val controller = SequenceOps.firstOrNull(
                SequenceOps.mapNotNull(
                    SequenceFactory.generate(view, NavViewFunction(0.toByte())),
                    NavViewFunction(1.toByte())
                )
            ) as NavigationController?
            if (controller == null) {
                throw IllegalStateException("Activity $activity does not have a NavController set on 2131362404")
            }
            return controller
        }

        // Right edge of the character at the given offset; the array holds left/right pairs from lineStart on
        @JvmStatic
        fun rightEdgeAt(offset: Int, lineStart: Int, horizontalBounds: FloatArray): Float {
            // Example: offset 7 on a line that starts at 5 reads index (7 - 5) * 2 + 1 = 5, the
            // right edge of the line's third character.
            return horizontalBounds[(offset - lineStart) * 2 + 1]
        }

        // Finds the first text offset on a line whose segment rectangle passes inclusionTest
        // against rect. When forward is true, runs are visited in order and a segment start is
        // returned. When false, they are visited in reverse and a segment end is returned. It
        // returns -1 for an empty line or when no segment matches.
        @JvmStatic
        fun findOffsetForRectInLine(
            textLayout: TextLayoutWrapper,
            layout: Layout,
            layoutHelper: LayoutHelper,
            line: Int,
            rect: RectF,
            segmentFinder: SegmentFinder,
            inclusionTest: RectMatcher,
            forward: Boolean
        ): Int {
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has no characters to hit, so it goes straight to the final -1.
            if (lineStart != lineEnd) {
                // The array holds one left-and-right pair per character of the line, using offsets
                // relative to lineStart.
                val size = (lineEnd - lineStart) * 2
                val horizontalBounds = FloatArray(size)
                val wrappedLayout = textLayout.layout
                var offset = wrappedLayout.getLineStart(line)
                val lineEndOffset = textLayout.lineEndOffset(line)
                // The count from the wrapped layout must fit into the array sized from layout.
                // Otherwise the writes below would run past its end.
                if (size < (lineEndOffset - offset) * 2) {
                    ArgumentErrors.raise("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
                }
                val positionCache = HorizontalPositionCache(textLayout)
                // Layout direction 1 is left to right. The paragraph direction together with each
                // character's direction decides which edge each position call returns.
                val isLtrParagraph = wrappedLayout.getParagraphDirection(line) == 1
                var arrayIndex = 0
                while (offset < lineEndOffset) {
                    val isRtlChar = wrappedLayout.isRtlCharAt(offset)
                    val left: Float
                    val right: Float
                    // When a character's direction matches the paragraph, its left edge is at
                    // offset and its right edge at offset + 1. When they differ, the two are
                    // swapped. The last flag is true exactly when the directions match.
                    if (isLtrParagraph && !isRtlChar) {
                        left = positionCache.getHorizontalPosition(offset, false, false, true)
                        right = positionCache.getHorizontalPosition(offset + 1, true, true, true)
                    } else if (isLtrParagraph && isRtlChar) {
                        right = positionCache.getHorizontalPosition(offset, false, false, false)
                        left = positionCache.getHorizontalPosition(offset + 1, true, true, false)
                    } else if (isRtlChar) {
                        right = positionCache.getHorizontalPosition(offset, false, false, true)
                        left = positionCache.getHorizontalPosition(offset + 1, true, true, true)
                    } else {
                        left = positionCache.getHorizontalPosition(offset, false, false, false)
                        right = positionCache.getHorizontalPosition(offset + 1, true, true, false)
                    }
                    // Entries are stored as left, then right. rightEdgeAt and the index arithmetic
                    // below rely on this order.
                    horizontalBounds[arrayIndex] = left
                    horizontalBounds[arrayIndex + 1] = right
                    arrayIndex += 2
                    offset++
                }
                // Runs are computed from layoutHelper's layout, but their offsets index into
                // horizontalBounds through lineStart. Both layouts must therefore agree on where
                // the line starts.
                val helperLayout = layoutHelper.layout as Layout
                val runLineStart = helperLayout.getLineStart(line)
                val runLineEnd = helperLayout.getLineEnd(line)
                val paragraph = layoutHelper.getParagraphForOffset(runLineStart, false)
                val paragraphStart = layoutHelper.getParagraphStart(paragraph)
                val bidi = layoutHelper.analyzeBidi(paragraph)
                // Bidi offsets are relative to the paragraph, so the line slice is requested
                // relative to paragraphStart. Run starts are then shifted back by runLineStart.
                val lineBidi = bidi?.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)
                // An odd embedding level means the run is right to left.
                val runs: Array<BidiRun> = if (lineBidi != null) {
                    Array(lineBidi.runCount) { runIndex ->
                        BidiRun(
                            lineBidi.getRunStart(runIndex) + runLineStart,
                            lineBidi.getRunLimit(runIndex) + runLineStart,
                            lineBidi.getRunLevel(runIndex) % 2 == 1
                        )
                    }
                } else {
                    // Without bidi data, the whole line becomes one run, and its direction is
                    // taken from its first character.
                    arrayOf(BidiRun(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart)))
                }
                // When forward is false, the runs are visited last to first.
                val progression: IntProgression = if (forward) {
                    IntRange(0, runs.size - 1)
                } else {
                    IntProgression.fromClosedRange(runs.size - 1, 0, -1)
                }
                var runIndex = progression.first
                val lastIndex = progression.last
                val step = progression.step
                // This guard skips the loop when the progression is empty, which happens when
                // there are no runs.
                if (step > 0 && runIndex <= lastIndex || step < 0 && lastIndex <= runIndex) {
                    while (true) {
                        val run = runs[runIndex]
                        val isRtl = run.isRtl
                        var runStart = run.start
                        var runEnd = run.end
                        // In a right-to-left run the visual left edge belongs to its last
                        // character and the visual right edge to its first. Example: for run 4..8
                        // RTL, the left edge is the left of char 7 and the right edge is the right
                        // of char 4.
                        val runLeft = if (isRtl) {
                            horizontalBounds[(runEnd - 1 - lineStart) * 2]
                        } else {
                            horizontalBounds[(runStart - lineStart) * 2]
                        }
                        val runRight = if (isRtl) {
                            rightEdgeAt(runStart, lineStart, horizontalBounds)
                        } else {
                            rightEdgeAt(runEnd - 1, lineStart, horizontalBounds)
                        }
                        val left = rect.left
                        run searchRun@{
                            if (forward) {
                                // A run is searched only when it overlaps rect horizontally: its
                                // right edge must be at or past rect.left, and its left edge at or
                                // before rect.right.
                                if (runRight >= left) {
                                    val right = rect.right
                                    if (runLeft <= right) {
                                        val startOffset: Int
                                        // If rect begins before the run's leading edge, the search
                                        // starts at the run's first character. Otherwise the
                                        // binary search finds the character under rect.left (LTR)
                                        // or rect.right (RTL).
                                        if (!isRtl && left <= runLeft || isRtl && right >= runRight) {
                                            startOffset = runStart
                                        } else {
                                            var high = runEnd
                                            var low = runStart
                                            // This narrows to the last character whose left edge
                                            // is not past the target. Example: LTR lefts of 0, 10,
                                            // 20, 30 and so on with rect.left 35 and run 0..10 end
                                            // with low = 3.
                                            while (high - low > 1) {
                                                val mid = (high + low) / 2
                                                val midLeft = horizontalBounds[(mid - lineStart) * 2]
                                                if (!isRtl && midLeft > rect.left || isRtl && midLeft < rect.right) {
                                                    high = mid
                                                    continue
                                                }
                                                low = mid
                                            }
                                            // An RTL run has decreasing left edges, so the upper
                                            // bound is the matching character there.
                                            startOffset = if (isRtl) high else low
                                        }
                                        // -1 means no segment ends after the start offset. The run
                                        // then counts as a miss at the assignment that follows.
                                        var segmentEnd = segmentFinder.nextEndBoundary(startOffset)
                                        if (segmentEnd != -1) {
                                            val segmentStart = segmentFinder.previousStartBoundary(segmentEnd)
                                            // The segment must begin inside the run. Its start is
                                            // raised to the segment start only when that start is
                                            // inside the run, and its end is capped at runEnd.
                                            if (segmentStart < runEnd) {
                                                if (segmentStart >= runStart) {
                                                    runStart = segmentStart
                                                }
                                                if (segmentEnd > runEnd) {
                                                    segmentEnd = runEnd
                                                }
                                                val segmentRect =
                                                    RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                                while (true) {
                                                    segmentRect.left = if (isRtl) {
                                                        horizontalBounds[(segmentEnd - 1 - lineStart) * 2]
                                                    } else {
                                                        horizontalBounds[(runStart - lineStart) * 2]
                                                    }
                                                    val segmentRight: Float
                                                    if (isRtl) {
                                                        segmentRight = rightEdgeAt(runStart, lineStart, horizontalBounds)
                                                    } else {
                                                        // Segment ends are exclusive. The last character is
                                                        // segmentEnd - 1, and its right edge closes an LTR
                                                        // rectangle.
                                                        segmentEnd--
                                                        segmentRight = rightEdgeAt(segmentEnd, lineStart, horizontalBounds)
                                                    }
                                                    segmentRect.right = segmentRight
                                                    // On a match, the labeled block is left early, which
                                                    // skips the -1 assignment below, so runStart holds
                                                    // the segment start.
                                                    if (inclusionTest.invoke(segmentRect, rect) as Boolean) {
                                                        return@searchRun
                                                    }
                                                    // Moves to the next segment start. Falling off the
                                                    // run or finding no more boundaries ends the search
                                                    // in this run.
                                                    runStart = segmentFinder.nextStartBoundary(runStart)
                                                    if (runStart == -1 || runStart >= runEnd) {
                                                        break
                                                    }
                                                    segmentEnd = segmentFinder.nextEndBoundary(runStart)
                                                    if (segmentEnd > runEnd) {
                                                        segmentEnd = runEnd
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when nothing in the run matched. A negative
                                // runStart tells the shared check below to try the next run.
                                runStart = -1
                            } else {
                                // This mirrors the forward search from the other end: it starts
                                // from the character under rect's trailing edge, steps back
                                // through segment ends, and returns a segment end.
                                run searchBackward@{
                                    if (runRight >= left) {
                                        val right = rect.right
                                        if (runLeft <= right) {
                                            val targetOffset: Int
                                            // If rect reaches past the run's trailing edge, the
                                            // search starts at the run's last character.
                                            if (!isRtl && right >= runRight || isRtl && left <= runLeft) {
                                                targetOffset = runEnd - 1
                                            } else {
                                                var high = runEnd
                                                var low = runStart
                                                while (high - low > 1) {
                                                    val mid = (high + low) / 2
                                                    val midLeft = horizontalBounds[(mid - lineStart) * 2]
                                                    if (!isRtl && midLeft > rect.right || isRtl && midLeft < rect.left) {
                                                        high = mid
                                                        continue
                                                    }
                                                    low = mid
                                                }
                                                targetOffset = if (isRtl) high else low
                                            }
                                            // The +1 lets a segment that ends just after
                                            // targetOffset be found. The result is then clipped to
                                            // the run.
                                            var segmentStart = segmentFinder.previousStartBoundary(targetOffset + 1)
                                            if (segmentStart != -1) {
                                                val segmentEnd = segmentFinder.nextEndBoundary(segmentStart)
                                                if (segmentEnd > runStart) {
                                                    if (segmentStart < runStart) {
                                                        segmentStart = runStart
                                                    }
                                                    // The run end shrinks to the segment end only when
                                                    // that end lies inside the run. Otherwise runEnd
                                                    // stays as it was.
                                                    if (segmentEnd <= runEnd) {
                                                        runEnd = segmentEnd
                                                    }
                                                    val segmentRect =
                                                        RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                                    while (true) {
                                                        segmentRect.left = if (isRtl) {
                                                            horizontalBounds[(runEnd - 1 - lineStart) * 2]
                                                        } else {
                                                            horizontalBounds[(segmentStart - lineStart) * 2]
                                                        }
                                                        segmentRect.right = if (isRtl) {
                                                            rightEdgeAt(segmentStart, lineStart, horizontalBounds)
                                                        } else {
                                                            rightEdgeAt(runEnd - 1, lineStart, horizontalBounds)
                                                        }
                                                        if (inclusionTest.invoke(segmentRect, rect) as Boolean) {
                                                            return@searchBackward
                                                        }
                                                        // Steps back to the previous segment end. Hitting
                                                        // -1, or reaching the run start, ends the backward
                                                        // search in this run.
                                                        runEnd = segmentFinder.previousEndBoundary(runEnd)
                                                        if (runEnd == -1 || runEnd <= runStart) {
                                                            break
                                                        }
                                                        segmentStart = segmentFinder.previousStartBoundary(runEnd)
                                                        if (segmentStart < runStart) {
                                                            segmentStart = runStart
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // No match marks the run with -1. A match jumps past this line
                                    // and keeps runEnd as the segment end.
                                    runEnd = -1
                                }
                                // Copying the result into runStart lets both directions share the
                                // single return check below.
                                runStart = runEnd
                            }
                        }
                        // The first run that matches wins. Runs later in the visiting order are
                        // never checked.
                        if (runStart >= 0) {
                            return runStart
                        }
                        // After the last run in visiting order, the search gives up with -1.
                        if (runIndex == lastIndex) {
                            return -1
                        }
                        runIndex += step
                    }
                }
            }
            return -1
        }

        // Starts a job in the scope's context combined with the given one. A LAZY start makes a
        // job that holds the block until it is started. Any other start makes an active job and
        // begins the block at once, with the job also serving as the block's receiver.
        @JvmStatic
        fun launchJob(
            scope: CoroutineScopeHandle,
            context: CoroutineContext,
            start: CoroutineStart,
            block: Function2<*, *, *>
        ): StandaloneJob {
            val newContext = CoroutineContexts.newCoroutineContext(scope, context)
            val job: StandaloneJob = if (start == CoroutineStart.LAZY) {
                LazyStandaloneJob(newContext, block)
            } else {
                StandaloneJob(newContext, true)
            }
            job.start(start, job, block)
            return job
        }

        // Default-argument form of launchJob. Bit 0 of mask replaces context with
        // EmptyCoroutineContext, and bit 1 replaces start with DEFAULT. Example: mask 3 uses both
        // defaults, and mask 0 keeps both arguments.
        @JvmStatic
        fun launchJobDefault(
            scope: CoroutineScopeHandle,
            context: CoroutineContext,
            start: CoroutineStart,
            block: Function2<*, *, *>,
            mask: Int
        ): StandaloneJob {
            return launchJob(
                scope,
                if ((mask and 1) != 0) EmptyCoroutineContext else context,
                if ((mask and 2) != 0) CoroutineStart.DEFAULT else start,
                block
            )
        }

        // Adds the handler element after everything already on modifier, so earlier modifiers wrap
        // it.
        @JvmStatic
        fun withTextFieldHandler(
            modifier: UiModifier,
            state: androidx.compose.foundation.text.input.internal.a,
            inputState: TextInputStateHolder,
            selectionManager: androidx.compose.foundation.text.selection.f
        ): UiModifier {
            return modifier.then(TextFieldHandlerElement(state, inputState, selectionManager))
        }

        // Reads the name, shape and UINT8 flag of each input and output tensor of a model file.
        // The runtime is initialized before the interpreter opens, and use closes the interpreter
        // even when reading fails.
        @JvmStatic
        fun readModelSignature(file: File): ModelSignature {
            TfLiteRuntime.initializer.initialize(TfLiteRuntime.options)
            return org.tensorflow.lite.a(file).use { interpreter ->
                val inputs = (0 until interpreter.f()).map { index ->
                    val tensor = interpreter.b(index)
                    // The boolean is true only for UINT8 tensors. Every other data type gives
                    // false.
                    TensorSpec(tensor.name(), tensor.shape(), tensor.dataType() == DataType.UINT8)
                }
                val outputs = (0 until interpreter.m()).map { index ->
                    val tensor = interpreter.g(index)
                    TensorSpec(tensor.name(), tensor.shape(), tensor.dataType() == DataType.UINT8)
                }
                ModelSignature(inputs, outputs)
            }
        }

        // Keeps the elements whose integer value lies in 1 until limit, and returns the kept
        // elements unchanged. Example: limit 5 with [0, 1, 4, 5, 3.7] keeps [1, 4, 3.7], since 3.7
        // truncates to 3. An element that is not a Number throws ClassCastException.
        @JvmStatic
        fun filterInRange(limit: Int, list: List<*>): List<*> {
            val collection = ArrayList<Any?>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                val intValue = (element as Number).toInt()
                if (1 <= intValue && intValue < limit) {
                    collection.add(element)
                }
            }
            return CollectionsKt.c0(collection)
        }

        // Runs block in the caller's context merged with context, and returns its result or a
        // suspension marker. There are three cases. The same context runs it undispatched in
        // place. A different interceptor dispatches it and races for a suspend decision. Otherwise
        // it runs undispatched, with thread-context elements swapped in and restored.
        @JvmStatic
        fun withContextImpl(
            context: CoroutineContext,
            block: Function2<*, *, *>,
            continuation: ContinuationHandle
        ): Any? {
            val oldContext = continuation.context
            // When the fold over the new context yields false, the contexts are simply added.
            // Otherwise foldCopies merges them.
            val newContext = if (!(context.fold(false, TaggedLambda(16.toByte())) as Boolean)) {
                oldContext.plus(context)
            } else {
                CoroutineContexts.foldCopies(oldContext, context, false)
            }
            kotlinx.coroutines.a.j(newContext)
            var result: Any?
            if (newContext === oldContext) {
                // Nothing changed, so the block runs directly in the caller's frame, without any
                // dispatch.
                val coroutine = ScopeCoroutine(continuation, newContext)
                result = CoroutineStarts.startUndispatched(coroutine, true, coroutine, block)
            } else {
                val interceptorKey = kotlin.coroutines.d.U
                // The contexts are compared by the element stored under interceptorKey. A
                // different one means the block must resume through dispatch.
                if (newContext.get(interceptorKey) != oldContext.get(interceptorKey)) {
                    val dispatched = kotlinx.coroutines.b(continuation, newContext)
                    CancellableStarts.startCancellable(block, dispatched, dispatched)
                    var unsafe: Unsafe
                    var offset: Long
                    // Tries to move the decision state from undecided (0) to suspended (1)
                    do {
                        unsafe = UnsafeAccess.unsafe
                        offset = kotlinx.coroutines.b.f
                        val decision = unsafe.getIntVolatile(dispatched, offset)
                        // A decision of 2 means the block already finished before this thread
                        // could mark the suspension. Its result is returned directly, or its
                        // exception rethrown, instead of suspending.
                        if (decision != 0) {
                            if (decision == 2) {
                                val state = StateUtils.unboxState(dispatched.I())
                                if (state is CompletedExceptionally) {
                                    throw state.cause
                                }
                                return state
                            }
                            // A decision of 1 at this point means the state was already marked
                            // suspended, which is reported rather than overwritten.
                            ErrorReporter.report("Already suspended")
                            return null
                        }
                    } while (!unsafe.compareAndSwapInt(dispatched, offset, 0, 1))
                    result = CoroutineSingletons.COROUTINE_SUSPENDED
                } else {
                    // Same interceptor but other elements differ. The block runs on this thread
                    // without dispatch, so thread-bound context values must be installed first.
                    val undispatched = UndispatchedCoroutine(continuation, newContext)
                    val savedContext = undispatched.savedContext
                    val oldValue = ThreadContexts.update(savedContext, null)
                    try {
                        result = CoroutineStarts.startUndispatched(undispatched, true, undispatched, block)
                    } finally {
                        // Restoring happens in finally, so the thread's previous context values
                        // come back even when the block throws.
                        ThreadContexts.restore(savedContext, oldValue)
                    }
                }
            }
            return result
        }

        // Composable dialog holding a date picker. Its initial selection comes from date, or from
        // a shifted date when date cannot be parsed. Confirming passes the picker state to
        // onConfirm. Dismissing and the dismiss button both call onDismiss.
        @JvmStatic
        fun datePickerDialog(
            date: String,
            onDismiss: Function0<*>,
            onConfirm: Function1<*, *>,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-1101629305)
            // Each slot is checked only when the caller left its bits at zero. Otherwise the
            // caller's bits are trusted as they are.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(date)) 4 else 2) or changed
            } else {
                changed
            }
            // A caller that passes 0x30 here, as dateOfBirthField does, stops onDismiss from being
            // checked at all.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onConfirm)) 256 else 128)
            }
            // Three parameters unchanged give 2 | 16 | 128 = 146, and the body is skipped. If date
            // changed, slot 0 becomes 4, the masked value becomes 148, and the body runs.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // True only when slot 0 says date changed. The initial millis are recomputed only
                // then, or on first composition.
                val dateChanged = (dirty and 0xe) == 4
                var initialMillis = composerImpl.rememberedValue()
                val empty = ComposerEmpty.value
                if (dateChanged || initialMillis === empty) {
                    val parsed = DateFormats.parse(date)
                    val millis: Long = if (parsed != null) {
                        DateFormats.toEpochMillis(parsed)
                    } else {
                        val today = DateAndButtonUtils.today(LocalDate.Companion)
                        // An unparseable or empty date falls back to today shifted by 30 units of
                        // DateUnits.shiftUnit.
                        DateFormats.toEpochMillis(ResourceHelpers.shiftDate(today, 30, DateUnits.shiftUnit))
                    }
                    initialMillis = millis
                    composerImpl.updateRememberedValue(initialMillis)
                }
                // The remembered slot stores a boxed Long, so it is read through Number to get a
                // primitive.
                val selectedMillis: Long = (initialMillis as Number).toLong()
                val yearRange = PickerDefaults.yearRange
                val selectableDates = PickerDefaults.selectableDates
                // The locale is read inside its own replace group from the configuration's first
                // locale.
                composerImpl.startReplaceGroup(2088426481)
                val locale =
                    (composerImpl.consume(androidx.compose.ui.platform.g.a) as Configuration).locales.get(0)
                composerImpl.end(false)
                // An empty key array is passed, so no key comparison resets the saved picker
                // state.
                val inputs = arrayOfNulls<Any>(0)
                val saver = Savers.createSaver(
                    TaggedLambda(21.toByte()),
                    LocaleBoundFactory(selectableDates, locale, 21.toByte())
                )
                // A change in any of the inputs, or an empty slot, rebuilds the factory. Both date
                // arguments are selectedMillis.
                val stateChanged = composerImpl.changed(selectedMillis) or composerImpl.changed(selectedMillis) or
                    composerImpl.changedInstance(yearRange) or composerImpl.changedInt(0) or
                    composerImpl.changed(selectableDates) or composerImpl.changedInstance(locale)
                var stateFactory = composerImpl.rememberedValue()
                if (stateChanged || stateFactory === empty) {
                    val factory = DatePickerStateFactory(selectedMillis, selectedMillis, yearRange, selectableDates, locale)
                    composerImpl.updateRememberedValue(factory)
                    stateFactory = factory
                }
                // The saver built above is what stores and restores the picker state. When the
                // saveable slot has no value yet, the remembered factory provides the first one.
                val pickerState = Remembering.rememberSaveable(
                    inputs, saver, stateFactory as Function0<*>, composerImpl, 0
                ) as DatePickerStateImpl
                (pickerState.selectableDatesState as MutableStateImpl).value = selectableDates
                // The selectable-dates holder is written with the current value on every run of
                // the body, whether or not the state was restored.
                val dialogModifier = DialogModifiers.dialogModifier()
                // The changed argument moves onDismiss's slot (bits 4 to 6) down to slot 0,
                // matching the position of onDismiss as the first argument of show.
                DatePickerDialogs.show(
                    onDismiss,
                    SharedHelpers.rememberLambda(
                        -1962796619,
                        DatePickerConfirmContent(pickerState, onConfirm, 6.toByte()),
                        composerImpl
                    ),
                    dialogModifier,
                    SharedHelpers.rememberLambda(-1357021837, DismissButtonContent(onDismiss, 10.toByte()), composerImpl),
                    null,
                    null,
                    null,
                    SharedHelpers.rememberLambda(917751102, DatePickerContent(pickerState, 14.toByte()), composerImpl),
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0x6000c30
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The restarter keeps the date and both callbacks, along with the caller's original
            // changed bits.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = DatePickerRestarter(26.toByte(), changed, date, onDismiss, onConfirm)
            }
        }

        // Composable support screen. A full-size surface box clears focus on pointer input and
        // holds an IME-padded column, made of a header with back and a lazy list built from the
        // form content, plus a send button aligned to the footer. Send uses its own state and
        // callback.
        @JvmStatic
        fun supportScreen(
            name: StateValue,
            email: StateValue,
            emailError: StateValue,
            avatar: String,
            sendEnabled: StateValue,
            subject: StateValue,
            message: StateValue,
            modifier: UiModifier,
            onNameChange: Function1<*, *>,
            onBack: Function0<*>,
            onEmailChange: Function1<*, *>,
            onSubjectChange: Function1<*, *>,
            onMessageChange: Function1<*, *>,
            onSend: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-352684136)
            // The first mask covers ten slots. The 0xc00000 part fills the modifier's slot (bits
            // 22 to 24) with fixed bits instead of checking it.
            val dirty = changed or (if (composerImpl.changed(name)) 4 else 2) or
                (if (composerImpl.changed(email)) 32 else 16) or
                (if (composerImpl.changed(emailError)) 256 else 128) or
                (if (composerImpl.changed(avatar)) 2048 else 1024) or
                (if (composerImpl.changed(sendEnabled)) 16384 else 8192) or
                (if (composerImpl.changed(subject)) 131072 else 65536) or
                (if (composerImpl.changed(message)) 1048576 else 524288) or 0xc00000 or
                (if (composerImpl.changedInstance(onNameChange)) 67108864 else 33554432) or
                (if (composerImpl.changedInstance(onBack)) 536870912 else 268435456)
            // The four callbacks left over go into a second mask, using the same 2-versus-4 coding
            // starting at slot 0.
            val dirty1 = (if (composerImpl.changedInstance(onEmailChange)) 4 else 2) or
                (if (composerImpl.changedInstance(onSubjectChange)) 32 else 16) or
                (if (composerImpl.changedInstance(onMessageChange)) 256 else 128) or
                (if (composerImpl.changedInstance(onSend)) 2048 else 1024)
            val resultModifier: UiModifier
            // Both masks must show every slot unchanged for the body to be skipped. 306783378 and
            // 1170 are the all-unchanged patterns for the two masks.
            if (composerImpl.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170
                )
            ) {
                val focusController = composerImpl.consume(androidx.compose.ui.platform.o.i) as FocusController
                val base = BaseModifier.instance
                val backgroundModifier = ViewUtils.background(
                    Sizes.fillMaxSize(base, 1.0f), Palette.surfaceColor, Remembering.rectangleShape
                )
                // The pointer handler captures the focus controller, so it is rebuilt whenever a
                // different controller instance is provided.
                val focusChanged = composerImpl.changedInstance(focusController)
                var clearFocus = composerImpl.rememberedValue()
                val empty = ComposerEmpty.value
                if (focusChanged || clearFocus === empty) {
                    clearFocus = ClearFocusHandler(focusController, 0.toByte())
                    composerImpl.updateRememberedValue(clearFocus)
                }
                // Unit as the key means the pointer handler is installed once and not restarted by
                // key changes.
                val pointerModifier =
                    PointerInputs.pointerInput(backgroundModifier, Unit, clearFocus as PointerInputEventHandler)
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.screenAlignment, false)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, pointerModifier)
                val createNode = androidx.compose.ui.node.d.b
                // This box is the outermost node, and the end(true) near the bottom closes it
                // after the send button.
                composerImpl.startNode()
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
                val nodeCallback = androidx.compose.ui.node.d.h_2
                NodeUpdater.applyCallback(composerImpl, nodeCallback)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composerImpl, materialized, setModifier)
                // The column adds padding for the on-screen keyboard, which keeps the list above
                // it.
                val columnModifier = ModifierExtensions.withImePadding(Sizes.fillMaxSize(base, 1.0f))
                val horizontal = Alignments.centeredHorizontal
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, horizontal, composerImpl, 48)
                val columnHash = composerImpl.compoundKeyHash.hashCode()
                val columnLocalMap = composerImpl.currentLocalMap()
                val columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
                // The column node reuses the box's node factory. It must be closed before the send
                // button is emitted, so the button belongs to the box.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
                ComposeHelpers.setHashAndCallback(columnHash, composerImpl, setHash, composerImpl, nodeCallback)
                NodeUpdater.set(composerImpl, columnMaterialized, setModifier)
                // The first argument moves onBack's slot (bits 28 to 30) down to slot 0 for the
                // header.
                ViewUtils.header(
                    (dirty shr 27) and 0xe,
                    composerImpl,
                    ResourceHelpers.stringResource(composerImpl, R.string.support_title),
                    onBack
                )
                // The remembered content is rebuilt when any of ten slots reports a change:
                // avatar, name, email, emailError, subject, message and the four change callbacks.
                // sendEnabled and onSend are left out, since the content does not capture them.
                val formChanged = (dirty and 0x1c00) == 2048 || (dirty and 0xe) == 4 || (dirty and 0x70) == 32 ||
                    (dirty and 0x380) == 256 || (0xe000000 and dirty) == 67108864 || (dirty1 and 0xe) == 4 ||
                    (0x70000 and dirty) == 131072 || (dirty1 and 0x70) == 32 ||
                    (0x380000 and dirty) == 1048576 || (dirty1 and 0x380) == 256
                var formContent = composerImpl.rememberedValue()
                if (formChanged || formContent === empty) {
                    val content = SupportFormContent(
                        avatar, name, email, emailError, onNameChange, onEmailChange,
                        subject, onSubjectChange, message, onMessageChange
                    )
                    composerImpl.updateRememberedValue(content)
                    formContent = content
                }
                // Only the content builder is passed, and every other list argument takes its
                // default through the 511 mask.
                LazyLists.lazyColumn(
                    null, null, null, null, null, null, false, null,
                    formContent as Function1<*, *>, composerImpl, 0, 511
                )
                // This closes the column. The send button below becomes the box's second child.
                composerImpl.end(true)
                val footerAlignment = Alignments.footerAlignment
                // The changed value moves sendEnabled's slot (bits 13 to 15) to slot 0, and
                // onSend's slot in dirty1 (bits 10 to 12) to slot 2. This matches sendButton's
                // enabled and onSend positions.
                sendButton(
                    ((dirty shr 12) and 0xe) or ((dirty1 shr 3) and 0x380),
                    composerImpl,
                    BoxScopeImpl.instance.align(base, footerAlignment),
                    sendEnabled,
                    onSend
                )
                // This closes the outer box, balancing the first startNode of the body.
                composerImpl.end(true)
                // After a full run the restarter receives BaseModifier.instance. After a skip it
                // receives the caller's modifier.
                resultModifier = base
            } else {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = SupportScreenRestarter(
                    name, email, emailError, avatar, sendEnabled, subject, message, resultModifier,
                    onNameChange, onBack, onEmailChange, onSubjectChange, onMessageChange, onSend, changed
                )
            }
        }

        // Composable support form. An outer column holds a spacer, a box with the avatar and a
        // circular bordered placeholder, then a padded column with the profile fields and an inner
        // column with the subject and message inputs.
        @JvmStatic
        fun supportForm(
            avatar: String,
            name: StateValue,
            email: StateValue,
            emailError: StateValue,
            onNameChange: Function1<*, *>,
            onEmailChange: Function1<*, *>,
            subject: StateValue,
            onSubjectChange: Function1<*, *>,
            message: StateValue,
            onMessageChange: Function1<*, *>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1064454145)
            // All ten slots of one mask are used, so no bits are left over for modifier, which is
            // not compared.
            val dirty = changed or (if (composerImpl.changed(avatar)) 4 else 2) or
                (if (composerImpl.changed(name)) 32 else 16) or
                (if (composerImpl.changed(email)) 256 else 128) or
                (if (composerImpl.changed(emailError)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onNameChange)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onEmailChange)) 131072 else 65536) or
                (if (composerImpl.changed(subject)) 1048576 else 524288) or
                (if (composerImpl.changedInstance(onSubjectChange)) 8388608 else 4194304) or
                (if (composerImpl.changed(message)) 67108864 else 33554432) or
                (if (composerImpl.changedInstance(onMessageChange)) 536870912 else 268435456)
            val resultModifier: UiModifier
            // Skipped only when all ten slots report unchanged, which is the 0x12492492 pattern,
            // and the forced bit is clear.
            if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                val base = BaseModifier.instance
                val columnModifier = Sizes.fillMaxWidth(base, 1.0f)
                val centered = Alignments.centeredHorizontal
                val top = Arrangements.top
                val columnPolicy = Columns.columnMeasurePolicy(top, centered, composerImpl, 48)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(composerImpl, localMap, setLocalMap)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setCompositeHash(composerImpl, hash, setHash)
                val nodeCallback = androidx.compose.ui.node.d.h_2
                NodeUpdater.applyCallback(composerImpl, nodeCallback)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composerImpl, materialized, setModifier)
                // This spacer is the outer column's first child and comes before the avatar box.
                Spacers.spacer(composerImpl, Sizes.height(base, 15.0f))
                val avatarAlignment = Alignments.avatarAlignment
                val boxPolicy = Boxes.boxMeasurePolicy(avatarAlignment, false)
                val boxHash = composerImpl.compoundKeyHash.hashCode()
                val boxLocalMap = composerImpl.currentLocalMap()
                val boxMaterialized = androidx.compose.ui.b.c(composerImpl, base)
                // The avatar box uses the plain base modifier. Its size comes from its children:
                // the 76-unit avatar and the 96-unit placeholder.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, boxLocalMap, setLocalMap)
                ComposeHelpers.setHashAndCallback(boxHash, composerImpl, setHash, composerImpl, nodeCallback)
                NodeUpdater.set(composerImpl, boxMaterialized, setModifier)
                // The avatar is clipped to a circle. It is aligned inside the box by the same
                // alignment as the placeholder, so the two are centered on the same point.
                val avatarSize = Sizes.size(base, 76.0f)
                val circle = Shapes.circle
                val clippedAvatar = UiUtils.clip(avatarSize, circle)
                val boxScope = BoxScopeImpl.instance
                ModifierExtensions.avatar(
                    avatar,
                    boxScope.align(clippedAvatar, avatarAlignment),
                    composerImpl,
                    (dirty and 0xe) or 0x180030,
                    4024
                )
                // A 96-unit circle with a one-unit border and a fill color, emitted as a childless
                // box after the avatar.
                Boxes.box(
                    ViewUtils.background(
                        boxScope.align(
                            Sizes.size(
                                UiAndSerialUtils.border(UiUtils.clip(base, circle), 1.0f, Palette.borderColor, circle),
                                96.0f
                            ),
                            avatarAlignment
                        ),
                        ColorUtils.placeholderColor,
                        Remembering.rectangleShape
                    ),
                    composerImpl,
                    0
                )
                // This closes the avatar box, so the fields column that follows is a sibling of
                // the box rather than a child.
                ComposeHelpers.endNodeWithSpacer(composerImpl, true, base, 20.0f, composerImpl)
                val fieldsModifier = Paddings.paddingHorizontal(25.0f, Sizes.fillMaxWidth(base, 1.0f), 0.0f, 2)
                val start = Alignments.startHorizontal
                val fieldsPolicy = Columns.columnMeasurePolicy(top, start, composerImpl, 48)
                val fieldsHash = composerImpl.compoundKeyHash.hashCode()
                val fieldsLocalMap = composerImpl.currentLocalMap()
                val fieldsMaterialized = androidx.compose.ui.b.c(composerImpl, fieldsModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, fieldsPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, fieldsLocalMap, setLocalMap)
                ComposeHelpers.setHashAndCallback(fieldsHash, composerImpl, setHash, composerImpl, nodeCallback)
                NodeUpdater.set(composerImpl, fieldsMaterialized, setModifier)
                resultModifier = base
                // The shift moves name through onEmailChange (slots 1 to 5) down to slots 0 to 4,
                // and 0xfffe drops the forced bit. profileFields then trusts these bits and does
                // not check them again.
                profileFields(name, email, emailError, onNameChange, onEmailChange, composerImpl, (dirty shr 3) and 0xfffe)
                val inputsModifier = Paddings.paddingHorizontal(
                    10.0f,
                    ComposeHelpers.spacedFillWidth(base, 15.0f, composerImpl, base, 1.0f),
                    0.0f,
                    2
                )
                val inputsPolicy = Columns.columnMeasurePolicy(top, start, composerImpl, 48)
                val inputsHash = composerImpl.compoundKeyHash.hashCode()
                val inputsLocalMap = composerImpl.currentLocalMap()
                val inputsMaterialized = androidx.compose.ui.b.c(composerImpl, inputsModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, inputsPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, inputsLocalMap, setLocalMap)
                ComposeHelpers.setHashAndCallback(inputsHash, composerImpl, setHash, composerImpl, nodeCallback)
                NodeUpdater.set(composerImpl, inputsMaterialized, setModifier)
                // The shift by 18 brings subject's slot (bits 19 to 21) and onSubjectChange's slot
                // (bits 22 to 24) down to slots 0 and 1. 0x7e keeps just those six bits.
                subjectInput(subject, onSubjectChange, composerImpl, (dirty shr 18) and 0x7e)
                Spacers.spacer(composerImpl, Sizes.height(resultModifier, 20.0f))
                // The shift by 24 brings message (bits 25 to 27) and onMessageChange (bits 28 to
                // 30) down to slots 0 and 1 for messageInput.
                messageInput(message, onMessageChange, composerImpl, (dirty shr 24) and 0x7e)
                // At this point three nodes are still open: the inputs column, the fields column
                // and the outer column. All three must be closed here.
                MiscHelpers.endNodes(composerImpl, true, true, true)
            } else {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = SupportFormRestarter(
                    avatar, name, email, emailError, onNameChange, onEmailChange,
                    subject, onSubjectChange, message, onMessageChange, resultModifier, changed
                )
            }
        }

        // Composable pair of labeled fields for name and email. Each field is laid out left to
        // right. The email field's border color depends on emailError.
        @JvmStatic
        fun profileFields(
            name: StateValue,
            email: StateValue,
            emailError: StateValue,
            onNameChange: Function1<*, *>,
            onEmailChange: Function1<*, *>,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(51222368)
            // Each of the five slots is checked only when the caller left it at zero. supportForm
            // passes all five ready, so none are checked again.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(name)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(email)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(emailError)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onNameChange)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onEmailChange)) 16384 else 8192)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val nameTitle = ResourceHelpers.stringResource(composerImpl, R.string.edit_profile_name_title)
                val locale = Locale.ROOT
                // The title is lowercased with the root locale and its first character is
                // uppercased. Example: "FULL NAME" becomes "Full name". An empty title stays
                // empty.
                var nameLabel = nameTitle.lowercase(locale)
                if (nameLabel.length > 0) {
                    val first = nameLabel[0].toString()
                    val upper = first.uppercase(locale)
                    nameLabel = upper + nameLabel.substring(1)
                }
                val typographyLocal = TypographyLocals.localTypography
                val nameStyle = (composerImpl.consume(typographyLocal) as AppTypography).titleStyle
                val base = BaseModifier.instance
                Texts.text(
                    nameLabel, Paddings.paddingMasked(base, 0f, 0f, 0f, 16.0f, 7), 0L, null, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, nameStyle, composerImpl, 48, 0, 131068
                )
                val layoutDirectionLocal = androidx.compose.ui.platform.o.n
                val direction = LayoutDirection.Ltr
                // The name field is forced to left-to-right layout, as the email field is below.
                LocalProviders.provide(
                    layoutDirectionLocal.provides(direction),
                    SharedHelpers.rememberLambda(-1109636064, NameFieldContent(name, onNameChange, 0.toByte()), composerImpl),
                    composerImpl,
                    56
                )
                var emailLabel =
                    ResourceHelpers.stringResource(composerImpl, R.string.edit_profile_email_title).lowercase(locale)
                if (emailLabel.length > 0) {
                    val first = emailLabel[0].toString()
                    val upper = first.uppercase(locale)
                    emailLabel = upper + emailLabel.substring(1)
                }
                val emailStyle = (composerImpl.consume(typographyLocal) as AppTypography).titleStyle
                Texts.text(
                    emailLabel, Paddings.paddingMasked(base, 0f, 0f, 0f, 16.0f, 7), 0L, null, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, emailStyle, composerImpl, 48, 0, 131068
                )
                val colors = composerImpl.consume(AppColorLocals.localColors) as AppColors
                // Reading emailError during composition ties this scope to it, so the border
                // switches between the two colors whenever the flag changes.
                val borderColor = if (emailError.value as Boolean) colors.errorBorderColor else colors.defaultBorderColor
                LocalProviders.provide(
                    layoutDirectionLocal.provides(direction),
                    SharedHelpers.rememberLambda(
                        -1259791401,
                        EmailFieldContent(email, onEmailChange, borderColor),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ProfileFieldsRestarter(name, email, emailError, onNameChange, onEmailChange, changed, 3.toByte())
            }
        }

        // Composable header row filling the width, with padding and the surface color. The back
        // button sits at one end and a 32-unit circular close button with a 0.6-alpha overlay at
        // the other, pushed apart by space-between arrangement.
        @JvmStatic
        fun headerWithBackAndClose(
            changed: Int,
            composer: UiComposer,
            modifier: UiModifier,
            onBack: Function0<*>,
            onClose: Function0<*>
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-716596782)
            // onBack takes slot 0, onClose slot 1 and modifier slot 2. The 0x93 mask in the check
            // below covers exactly these three.
            val dirty = changed or (if (composerImpl.changedInstance(onBack)) 4 else 2) or
                (if (composerImpl.changedInstance(onClose)) 32 else 16) or
                (if (composerImpl.changed(modifier)) 256 else 128)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val widthModifier = Sizes.fillMaxWidth(modifier, 1.0f)
                val surfaceColor = Palette.surfaceColor
                val shape = Remembering.rectangleShape
                val rowModifier =
                    Paddings.padding(ViewUtils.background(widthModifier, surfaceColor, shape), 20.0f, 20.0f, 12.0f, 12.0f)
                val vertical = Alignments.centeredVertical
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.spaceBetween, vertical, composerImpl, 54)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setCompositeHash(composerImpl, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.applyCallback(composerImpl, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                // Shifting left by 6 moves onBack's slot 0 (bits 1 to 3) up to bits 7 to 9, the
                // slot iconButton uses for its third argument, the click callback.
                Paddings.iconButton(
                    R.drawable.ic_back, null, onBack, null, 0L, null, 0.0f, false, false, composerImpl,
                    (dirty shl 6) and 0x380, 506
                )
                // Shifting left by 3 moves onClose's slot 1 (bits 4 to 6) into that same
                // click-callback slot.
                Paddings.iconButton(
                    R.drawable.ic_close_2,
                    ViewUtils.background(
                        Sizes.size(UiUtils.clip(BaseModifier.instance, Shapes.circle), 32.0f),
                        ColorUtils.withAlpha(Palette.overlayColor, 0.6f, 0.0f, 0.0f, 0.0f, 14),
                        shape
                    ),
                    onClose, null, 0L, null, 0.0f, false, false, composerImpl, (dirty shl 3) and 0x380, 504
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = HeaderRestarter(onBack, onClose, modifier, changed, 1.toByte())
            }
        }

        // Composable interests screen: a full-size box with a scrolling grid of interest items and
        // a title bar with back drawn on top. Toggles go to onToggle. loading and onContinue are
        // only handed on to the restarter.
        @JvmStatic
        fun interestsGrid(
            interests: List<*>,
            selected: Set<*>,
            loading: Boolean,
            onBack: Function0<*>,
            onToggle: Function1<*, *>,
            onContinue: Function0<*>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1593259098)
            // interests, selected, onBack, onToggle and modifier fill slots 0, 1, 3, 4 and 6.
            // Slots 2 and 5, for loading and onContinue, are never set.
            val dirty = changed or (if (composerImpl.changedInstance(interests)) 4 else 2) or
                (if (composerImpl.changedInstance(selected)) 32 else 16) or
                (if (composerImpl.changedInstance(onBack)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onToggle)) 16384 else 8192) or
                (if (composerImpl.changed(modifier)) 1048576 else 524288)
            // The mask checks only slots 0, 1, 3, 4 and 6, so a change to loading or onContinue
            // alone does not make the body run.
            if (composerImpl.shouldExecute(dirty and 1, (0x82413 and dirty) != 533522)) {
                val boxModifier = Sizes.fillMaxSize(modifier, 1.0f)
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.gridAlignment, false)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, boxModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setCompositeHash(composerImpl, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.applyCallback(composerImpl, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                val cells = GridCellsSpec()
                val gridModifier = ModifierExtensions.withNavigationPadding(
                    Paddings.paddingMasked(Sizes.fillMaxSize(BaseModifier.instance, 1.0f), 0.0f, 15.0f, 0.0f, 0.0f, 13)
                )
                val contentPadding = PaddingSpec(35.0f, 56.0f, 35.0f, 100.0f)
                // Items are spaced 8 units apart in both directions. The grid receives the two
                // arrangements as separate objects.
                val horizontalSpacing = SpacedArrangement(8.0f, true, ArrangementAlignment(25.toByte()))
                val verticalSpacing = SpacedArrangement(8.0f, true, ArrangementAlignment(25.toByte()))
                // The grid content is rebuilt when the interests list or selected set is a
                // different instance, or when onToggle's slot (bits 13 to 15) reports a change.
                val contentChanged = composerImpl.changedInstance(interests) or
                    composerImpl.changedInstance(selected) or ((0xe000 and dirty) == 16384)
                var gridContent = composerImpl.rememberedValue()
                if (contentChanged || gridContent === ComposerEmpty.value) {
                    gridContent = InterestGridContent(interests, selected, onToggle, 0.toByte())
                    composerImpl.updateRememberedValue(gridContent)
                }
                // The content padding leaves 56 units at the top and 100 at the bottom inside the
                // grid, with 35 on each side.
                verticalGrid(
                    cells, gridModifier, null, contentPadding, verticalSpacing, horizontalSpacing, null, false, null,
                    gridContent as Function1<*, *>, composerImpl, 1769472, 916
                )
                val titleColor = Palette.titleColor
                // Shifting by 9 brings onBack's slot 3 (bits 10 to 12) down to slot 0 for the
                // title bar.
                StateUtils.titleBar(
                    onBack, null, ResourceHelpers.stringResource(composerImpl, R.string.str_areas_of_interest), null,
                    titleColor, null, null, composerImpl, (dirty shr 9) and 0xe, 234
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = InterestsRestarter(interests, selected, loading, onBack, onToggle, onContinue, modifier, changed)
            }
        }

        // Composable wrapper that resolves the defaults for a vertical lazy grid and caches the
        // computed slots. Bit 4 of defaultsMask fills in a remembered grid state, and bit 8 fills
        // in zero padding. When defaults are computed, fling, overscroll and user scrolling always
        // take remembered defaults.
        @JvmStatic
        fun verticalGrid(
            cells: GridCellsSpec,
            modifier: UiModifier,
            state: androidx.compose.foundation.lazy.grid.b?,
            contentPadding: PaddingValuesSpec?,
            verticalArrangement: VerticalArrangement,
            horizontalArrangement: HorizontalArrangement,
            flingBehavior: FlingSpec?,
            userScrollEnabled: Boolean,
            overscroll: OverscrollSpec?,
            content: Function1<*, *>,
            composer: UiComposer,
            changed: Int,
            defaultsMask: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-2072102870)
            var dirty = changed or (if (composerImpl.changed(cells)) 4 else 2)
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            var gridState = state
            // With bit 4 of defaultsMask set, the state is not compared, since it will be replaced
            // by a default.
            val stateBits = if ((defaultsMask and 4) == 0) {
                if (composerImpl.changed(state)) 256 else 128
            } else {
                128
            }
            val dirtyWithState = dirty or stateBits
            val paddingDefault = defaultsMask and 8
            var padding = contentPadding
            // A defaulted padding gets fixed bits instead of a comparison, since its value is
            // decided inside the defaults block.
            val dirtyWithPadding = if (paddingDefault != 0) {
                dirtyWithState or 0xc00
            } else {
                dirtyWithState or (if (composerImpl.changed(contentPadding)) 2048 else 1024)
            }
            // The 0x16406000 part sets fixed bits in the slots for verticalArrangement,
            // userScrollEnabled, overscroll and content. content's real change is tracked
            // separately in dirtyContent.
            var dirtyAll = dirtyWithPadding or 0x16406000
            // Content sits beyond the main mask's slots, so its change is kept as a separate
            // 2-versus-4 value and later moved into the second mask passed to the grid.
            val dirtyContent = if (composerImpl.changedInstance(content)) 4 else 2
            var resolvedOverscroll: OverscrollSpec?
            var resolvedFling: FlingSpec?
            var scrollEnabled = userScrollEnabled
            if (composerImpl.shouldExecute(
                    dirtyAll and 1,
                    (0x12492493 and dirtyAll) != 306783378 || (dirtyContent and 3) != 2
                )
            ) {
                composerImpl.startDefaults()
                val empty = ComposerEmpty.value
                val resolvedDirty: Int
                // When the caller set bit 0 and the defaults group is still valid, that group is
                // skipped and the incoming fling and overscroll are kept.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedFling = flingBehavior
                    resolvedDirty = (if ((defaultsMask and 4) != 0) dirtyAll and 0x380.inv() else dirtyAll) and
                        0x8e3fffff.toInt()
                    resolvedOverscroll = overscroll
                } else {
                    // Example: a defaultsMask of 916 includes bit 4, so a remembered grid state
                    // replaces whatever was passed, and its slot bits are cleared.
                    if ((defaultsMask and 4) != 0) {
                        gridState = GridStates.rememberGridState(0, composerImpl, 3)
                        dirtyAll = dirtyAll and 0x380.inv()
                    }
                    if (paddingDefault != 0) {
                        padding = PaddingSpec(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The fling behavior is remembered against the decay spec, so a new decay spec
                    // builds a new fling object.
                    val decay = DecaySpecs.rememberDecay(composerImpl)
                    val decayChanged = composerImpl.changed(decay)
                    var fling = composerImpl.rememberedValue()
                    if (decayChanged || fling === empty) {
                        fling = androidx.compose.foundation.gestures.c(decay)
                        composerImpl.updateRememberedValue(fling)
                    }
                    val defaultFling = fling as androidx.compose.foundation.gestures.c
                    resolvedOverscroll = Overscrolls.rememberOverscroll(composerImpl)
                    resolvedFling = defaultFling
                    // This clears the slot bits for userScrollEnabled (22 to 24) and content (28
                    // to 30).
                    resolvedDirty = dirtyAll and 0x8e3fffff.toInt()
                    scrollEnabled = true
                }
                composerImpl.endDefaults()
                val slotsDirty = (resolvedDirty and 0xe) or 0x30
                // The slots are rebuilt when cells' slot holds 4, or when it is still undecided
                // and the composer reports cells changed. Examples: 4 rebuilds, 2 keeps the cache,
                // 0 asks changed(cells). A new horizontalArrangement alone does not rebuild them.
                val slotsChanged =
                    (((slotsDirty and 0xe) xor 6) > 4 && composerImpl.changed(cells)) || (slotsDirty and 6) == 4
                var slots = composerImpl.rememberedValue()
                if (slotsChanged || slots === empty) {
                    slots = CachedGridSlots(GridSlotCalculator(cells, horizontalArrangement))
                    composerImpl.updateRememberedValue(slots)
                }
                val gridSlots = slots as CachedGridSlots
                val shifted = resolvedDirty shr 3
                androidx.compose.foundation.lazy.grid.a.a(
                    modifier, gridState, gridSlots, padding, resolvedFling, scrollEnabled, resolvedOverscroll,
                    verticalArrangement, horizontalArrangement, content, composerImpl,
                    (resolvedDirty and 0x1c00) or ((shifted and 0x70) or ((shifted and 0xe) or 0x30000)) or 0x30c06000,
                    6 or ((dirtyContent shl 3) and 0x70)
                )
            } else {
                // A skipped body keeps the arguments as they came in, and the restarter reuses
                // them.
                composerImpl.skipToGroupEnd()
                resolvedOverscroll = overscroll
                resolvedFling = flingBehavior
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = GridRestarter(
                    cells, modifier, gridState, padding, verticalArrangement, horizontalArrangement,
                    resolvedFling, scrollEnabled, resolvedOverscroll, content, changed, defaultsMask
                )
            }
        }

        // Composable close button: a 32-unit circle clipped from the padded modifier and filled
        // with overlay color at 0.6 alpha, which calls onClose when clicked.
        @JvmStatic
        fun closeButton(changed: Int, composer: UiComposer, modifier: UiModifier, onClose: Function0<*>) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(317261549)
            val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onClose)) 32 else 16)
            // Modifier is slot 0 and onClose slot 1. The 0x13 mask compared with 18 skips the body
            // only when both are unchanged.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The changed argument shifts onClose's slot 1 into slot 2, the position
                // iconButton uses for its click callback.
                Paddings.iconButton(
                    R.drawable.ic_close_2,
                    ViewUtils.background(
                        Sizes.size(
                            UiUtils.clip(Paddings.paddingMasked(modifier, 0.0f, 12.0f, 12.0f, 12.0f, 1), Shapes.circle),
                            32.0f
                        ),
                        ColorUtils.withAlpha(Palette.overlayColor, 0.6f, 0.0f, 0.0f, 0.0f, 14),
                        Remembering.rectangleShape
                    ),
                    onClose, null, 0L, null, 0.0f, false, false, composerImpl, (dirty shl 3) and 0x380, 504
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = CloseButtonRestarter(2.toByte(), changed, modifier, onClose)
            }
        }

        // Composable message input: a title, then a row with a rounded 10-unit border holding
        // left-to-right text input content. subjectInput builds the same structure with different
        // text and keys.
        @JvmStatic
        fun messageInput(message: StateValue, onMessageChange: Function1<*, *>, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1402531944)
            // supportForm passes slots 0 and 1 ready, so neither value is checked again here.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(message)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onMessageChange)) 32 else 16)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val title = ResourceHelpers.stringResource(composerImpl, R.string.support_message)
                val style = (composerImpl.consume(TypographyLocals.localTypography) as AppTypography).bodyStyle
                val base = BaseModifier.instance
                Texts.text(
                    title, Paddings.paddingMasked(base, 0.0f, 0.0f, 0.0f, 5.0f, 7), 0L, null, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, style, composerImpl, 48, 0, 131068
                )
                // The border is applied before the padding, so the padding sits inside the
                // outline.
                val rowModifier = Paddings.paddingMasked(
                    UiAndSerialUtils.border(base, 1.0f, Palette.inputBorderColor, Shapes.rounded(10.0f)),
                    10.0f, 10.0f, 10.0f, 0.0f, 8
                )
                val vertical = Alignments.topVertical
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, vertical, composerImpl, 48)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setCompositeHash(composerImpl, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.applyCallback(composerImpl, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                val layoutDirectionLocal = androidx.compose.ui.platform.o.n
                // The real direction is read before it is overridden, so the content can still
                // adapt to a right-to-left locale while being laid out left to right.
                val isRtl = composerImpl.consume(layoutDirectionLocal) == LayoutDirection.Rtl
                LocalProviders.provide(
                    layoutDirectionLocal.provides(LayoutDirection.Ltr),
                    SharedHelpers.rememberLambda(
                        1875669388,
                        OutlinedInputContent(isRtl, message, onMessageChange, 0.toByte()),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = InputRestarter(message, onMessageChange, changed, 0.toByte())
            }
        }

        // Composable parental-consent screen. It is a padded column that clears focus on pointer
        // input and holds a top bar, a weighted card with the form, a disclaimer with links and a
        // continue button. Back, continue and link clicks all send events through onEvent.
        @JvmStatic
        fun parentConsentScreen(
            state: ConsentState,
            onEvent: Function1<*, *>,
            isLoading: Function0<*>,
            focusRequester: FocusRequesterHandle?,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-859236103)
            // state, onEvent and isLoading fill slots 1 to 3. 0x6000 fills focusRequester's slot 4
            // with fixed bits instead of checking it.
            val dirty = changed or (if (composerImpl.changed(state)) 32 else 16) or
                (if (composerImpl.changedInstance(onEvent)) 256 else 128) or
                (if (composerImpl.changedInstance(isLoading)) 2048 else 1024) or 0x6000
            val resultFocusRequester: FocusRequesterHandle?
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The requester is created once and kept for the life of this composition. The
                // focusRequester argument is not used in the body.
                var requester = composerImpl.rememberedValue()
                val empty = ComposerEmpty.value
                if (requester === empty) {
                    requester = FocusRequesterHandle()
                    composerImpl.updateRememberedValue(requester)
                }
                // After a full run the restarter gets this remembered requester. After a skip it
                // gets the argument.
                resultFocusRequester = requester as FocusRequesterHandle
                val focusController = composerImpl.consume(androidx.compose.ui.platform.o.i) as FocusController
                val buttonState = androidx.compose.runtime.l.j(state.buttonState, composerImpl)
                val base = BaseModifier.instance
                val screenModifier = ModifierExtensions.withImePadding(
                    ModifierExtensions.withNavigationPadding(
                        AppUtils.withStatusBarsPadding(Sizes.fillMaxSize(base, 1.0f))
                    )
                )
                val focusChanged = composerImpl.changedInstance(focusController)
                var clearFocus = composerImpl.rememberedValue()
                if (focusChanged || clearFocus === empty) {
                    clearFocus = ClearFocusHandler(focusController, 3.toByte())
                    composerImpl.updateRememberedValue(clearFocus)
                }
                val pointerModifier =
                    PointerInputs.pointerInput(screenModifier, Unit, clearFocus as PointerInputEventHandler)
                val columnPolicy =
                    Columns.columnMeasurePolicy(Arrangements.top, Alignments.startHorizontal, composerImpl, 0)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, pointerModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setCompositeHash(composerImpl, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.applyCallback(composerImpl, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                // isLoading is invoked during composition, so back is disabled while it returns
                // true.
                val backEnabled = !(isLoading.invoke() as Boolean)
                val header = state.header
                val eventBits = dirty and 0x380
                // Both the back and continue actions capture onEvent, so they are rebuilt when its
                // slot (bits 7 to 9) reports a change.
                val eventChanged = eventBits == 256
                var backAction = composerImpl.rememberedValue()
                if (eventChanged || backAction === empty) {
                    backAction = ConsentAction(onEvent, 2.toByte())
                    composerImpl.updateRememberedValue(backAction)
                }
                // The 8 defaults mask leaves the fourth argument at its default.
                UiUtils.topBar(header, backEnabled, backAction as Function0<*>, null, composerImpl, 0, 8)
                // The weight of 1 lets the card take the height left over by the top bar,
                // disclaimer and button.
                Cards.card(
                    ColumnWeights.weight(Sizes.fillMaxWidth(base, 1.0f), 1.0f),
                    null,
                    SharedHelpers.rememberLambda(
                        711545261,
                        ConsentFormContent(state, onEvent, resultFocusRequester, 8.toByte()),
                        composerImpl
                    ),
                    composerImpl,
                    3072,
                    6
                )
                val disclaimer = ComposeShortcuts.spacedString(
                    24.0f, R.string.parent_consent_legal_disclaimer, composerImpl, composerImpl, base
                )
                val termsLink = ResourceHelpers.stringResource(
                    composerImpl, R.string.onboarding_initial_privacy_terms_of_service_link
                )
                val privacyLink = ResourceHelpers.stringResource(composerImpl, R.string.onboarding_initial_privacy_policy_link)
                val typographyLocal = TypographyLocals.localTypography
                val linkStyle = (composerImpl.consume(typographyLocal) as AppTypography).linkStyle
                val linkPressedStyle = (composerImpl.consume(typographyLocal) as AppTypography).linkPressedStyle
                composerImpl.startReplaceGroup(-269436983)
                val builder = AnnotatedBuilder()
                // The disclaimer style is copied with a 14 sp size and pushed. Text appended
                // before the matching pop carries this style.
                val styleIndex = builder.pushStyle(
                    SpanStyles.copy(
                        (composerImpl.consume(typographyLocal) as AppTypography).disclaimerStyle,
                        0,
                        ButtonsAndUnits.sp(14),
                        507
                    )
                )
                // Both link strings are marked as links in the disclaimer, and a click on either
                // one goes to onEvent.
                try {
                    LinkTextBuilder.appendWithLinks(
                        builder, disclaimer, linkStyle, linkPressedStyle, listOf(termsLink, privacyLink),
                        LinkClickAction(onEvent, 3.toByte())
                    )
                } finally {
                    // The pop is in finally, so the builder's style stack stays balanced even if
                    // appending the links throws.
                    builder.pop(styleIndex)
                }
                val annotated = builder.toAnnotatedText()
                composerImpl.end(false)
                val textModifier = Paddings.paddingHorizontal(30.0f, Sizes.fillMaxWidth(base, 1.0f), 0.0f, 2)
                Texts.annotatedText(
                    annotated, ComposeShortcuts.alignHorizontally(Alignments.centeredHorizontal, textModifier),
                    0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 0, 523260
                )
                val buttonModifier = ComposeHelpers.spacedFillWidth(base, 12.0f, composerImpl, base, 1.0f)
                // This repeats the back action's test. The two actions share one rule for when
                // they are rebuilt.
                val continueChanged = eventBits == 256
                var continueAction = composerImpl.rememberedValue()
                if (continueChanged || continueAction === empty) {
                    continueAction = ConsentAction(onEvent, 3.toByte())
                    composerImpl.updateRememberedValue(continueAction)
                }
                DateAndButtonUtils.continueButton(buttonModifier, null, buttonState, continueAction as Function0<*>, composerImpl, 54)
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
                resultFocusRequester = focusRequester
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ConsentRestarter(state, onEvent, isLoading, resultFocusRequester, changed, 12.toByte())
            }
        }

        // Composable labeled input: a label, an 8-unit gap, then left-to-right field content. The
        // content receives the focus requester, IME action, current value, change callback and
        // keyboard options.
        @JvmStatic
        fun labeledInputField(
            labelRes: Int,
            value: String,
            onValueChange: Function1<*, *>,
            focusRequester: FocusRequesterHandle,
            imeAction: Int,
            keyboardOptions: KeyboardOptionsSpec?,
            composer: UiComposer,
            changed: Int,
            defaultsMask: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1678099619)
            var dirty = changed or (if (composerImpl.changedInt(labelRes)) 4 else 2) or
                (if (composerImpl.changed(value)) 32 else 16) or
                (if (composerImpl.changedInstance(onValueChange)) 256 else 128) or
                (if (composerImpl.changed(focusRequester)) 2048 else 1024) or
                (if (composerImpl.changedInt(imeAction)) 131072 else 65536)
            var options = keyboardOptions
            // Keyboard options are checked only when the caller left that slot at zero. A
            // defaulted value gets fixed bits instead, because it is filled in below.
            if ((changed and 0x180000) == 0) {
                val optionsBits = if ((defaultsMask and 0x40) == 0) {
                    if (composerImpl.changed(keyboardOptions)) 1048576 else 524288
                } else {
                    524288
                }
                dirty = dirty or optionsBits
            }
            if (composerImpl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                composerImpl.startDefaults()
                // When bit 0 is set and the defaults are still valid, the defaults group is
                // skipped, and options keep the caller's value.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else if ((defaultsMask and 0x40) != 0) {
                    // Bit 0x40 of defaultsMask means no options were passed, so the built-in
                    // defaults are used.
                    options = KeyboardOptionsSpec.withDefaults(126)
                }
                composerImpl.endDefaults()
                val valueState = androidx.compose.runtime.l.j(value, composerImpl)
                val base = BaseModifier.instance
                val columnModifier = Sizes.fillMaxWidth(base, 1.0f)
                val horizontal = Alignments.startHorizontal
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, horizontal, composerImpl, 48)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, columnModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setCompositeHash(composerImpl, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.applyCallback(composerImpl, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                val label = ResourceHelpers.stringResource(composerImpl, labelRes)
                val labelStyle = (composerImpl.consume(TypographyLocals.localTypography) as AppTypography).labelStyle
                Texts.text(
                    label, null, 0L, null, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0,
                    labelStyle, composerImpl, 0, 0, 130046
                )
                Spacers.spacer(composerImpl, Sizes.height(base, 8.0f))
                // The content lambda receives the resolved options, not the raw parameter. The
                // restarter also carries the resolved value.
                LocalProviders.provide(
                    androidx.compose.ui.platform.o.n.provides(LayoutDirection.Ltr),
                    SharedHelpers.rememberLambda(
                        633151277,
                        LabeledFieldContent(focusRequester, imeAction, valueState, onValueChange, options),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = LabeledFieldRestarter(
                    labelRes, value, onValueChange, focusRequester, imeAction, options, changed, defaultsMask
                )
            }
        }

        // Composable primary send button, 65% of the available width and 70 units high, with extra
        // space on one side. It uses the button colors and is enabled through the enabled state.
        @JvmStatic
        fun sendButton(changed: Int, composer: UiComposer, modifier: UiModifier, enabled: StateValue, onSend: Function0<*>) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1464486903)
            // enabled, modifier and onSend take slots 0, 1 and 2. Each is checked only when the
            // caller left it at zero.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSend)) 256 else 128)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val buttonColor = Palette.buttonColor
                val textColor = Palette.buttonTextColor
                val disabledColor = Palette.buttonDisabledColor
                // The changed value moves enabled's slot 0 to slot 1 and keeps onSend in slot 2.
                // This matches the button's second and third arguments.
                ButtonsAndUnits.primaryButton(
                    R.string.send_message, enabled, onSend,
                    Paddings.paddingMasked(
                        Sizes.height(Sizes.fillMaxWidth(modifier, 0.65f), 70.0f), 0.0f, 0.0f, 0.0f, 30.0f, 7
                    ),
                    buttonColor, textColor, disabledColor, 0L, null, null, 0.0f, composerImpl,
                    ((dirty shl 3) and 0x70) or (dirty and 0x380), 1920
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = SendButtonRestarter(enabled, modifier, onSend, changed)
            }
        }

        // Composable subject input, with the same structure as messageInput but its own title and
        // group keys.
        @JvmStatic
        fun subjectInput(subject: StateValue, onSubjectChange: Function1<*, *>, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(752261581)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(subject)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSubjectChange)) 32 else 16)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val title = ResourceHelpers.stringResource(composerImpl, R.string.support_subject)
                val style = (composerImpl.consume(TypographyLocals.localTypography) as AppTypography).bodyStyle
                val base = BaseModifier.instance
                Texts.text(
                    title, Paddings.paddingMasked(base, 0.0f, 0.0f, 0.0f, 5.0f, 7), 0L, null, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, style, composerImpl, 48, 0, 131068
                )
                val rowModifier = Paddings.paddingMasked(
                    UiAndSerialUtils.border(base, 1.0f, Palette.inputBorderColor, Shapes.rounded(10.0f)),
                    10.0f, 10.0f, 10.0f, 0.0f, 8
                )
                val vertical = Alignments.topVertical
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, vertical, composerImpl, 48)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composerImpl, rowModifier)
                val createNode = androidx.compose.ui.node.d.b
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setCompositeHash(composerImpl, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.applyCallback(composerImpl, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d)
                val layoutDirectionLocal = androidx.compose.ui.platform.o.n
                // The ambient direction is captured before the override below, so the content
                // still knows when the locale is right to left.
                val isRtl = composerImpl.consume(layoutDirectionLocal) == LayoutDirection.Rtl
                LocalProviders.provide(
                    layoutDirectionLocal.provides(LayoutDirection.Ltr),
                    SharedHelpers.rememberLambda(
                        1225399025,
                        OutlinedInputContent(isRtl, subject, onSubjectChange, 1.toByte()),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = InputRestarter(subject, onSubjectChange, changed, 1.toByte())
            }
        }

        // Composable rounded card, 25-unit corners, whose content takes a column and row count
        // from the screen size, along with the selection flag and three click callbacks.
        @JvmStatic
        fun adaptiveCard(
            selected: Boolean,
            modifier: UiModifier,
            onPrimaryClick: Function0<*>,
            onSecondaryClick: Function0<*>,
            onContentClick: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(439183141)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedBoolean(selected)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPrimaryClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSecondaryClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onContentClick)) 16384 else 8192)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The display info comes from the context provided through the composition, so a
                // configuration change can change the counts on recomposition.
                val largeScreen = Spacers.isLargeScreen(
                    ViewUtils.displayInfo(composerImpl.consume(androidx.compose.ui.platform.g.b) as Context)
                )
                // Large screens get 2 columns and 6 rows. Others get 1 column and 5 rows.
                val columns = if (largeScreen) 2 else 1
                val rows = if (largeScreen) 6 else 5
                // Shifting by 3 moves modifier's slot 1 down to slot 0 for the card's modifier
                // argument.
                SurfaceCards.roundedCard(
                    modifier, Shapes.rounded(25.0f), null, null,
                    SharedHelpers.rememberLambda(
                        1745180403,
                        AdaptiveCardContent(onContentClick, columns, rows, selected, onPrimaryClick, onSecondaryClick),
                        composerImpl
                    ),
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30000,
                    28
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AdaptiveCardRestarter(selected, modifier, onPrimaryClick, onSecondaryClick, onContentClick, changed)
            }
        }

        // Like launchJobDefault, but creates a deferred job that carries the block's result. Mask
        // bit 0 defaults the context and bit 1 defaults the start.
        @JvmStatic
        fun asyncJob(
            scope: CoroutineScopeHandle,
            context: CoroutineContext,
            start: CoroutineStart,
            block: Function2<*, *, *>,
            mask: Int
        ): DeferredJob {
            var resolvedContext = context
            var resolvedStart = start
            if ((mask and 1) != 0) {
                resolvedContext = EmptyCoroutineContext
            }
            if ((mask and 2) != 0) {
                resolvedStart = CoroutineStart.DEFAULT
            }
            val newContext = CoroutineContexts.newCoroutineContext(scope, resolvedContext)
            // A lazy deferred keeps the block until started. Any other start creates an active job
            // that runs the block at once.
            val job: DeferredJob = if (resolvedStart == CoroutineStart.LAZY) {
                LazyDeferredJob(newContext, block)
            } else {
                DeferredJob(newContext, true)
            }
            job.start(resolvedStart, job, block)
            return job
        }

        // Builds a model configuration from JSON and returns null when json is null or a required
        // key is missing or mistyped. Threshold parsing goes through CrashShield: its failures
        // give null thresholds but still return a configuration.
        @JvmStatic
        fun parseModelConfig(json: JSONObject?): ModelConfig? {
            var config: ModelConfig? = null
            if (json == null) {
                return null
            }
            try {
                // getString, getInt and getJSONArray throw JSONException when their key is
                // missing. The outer catch swallows it, so the whole configuration is null.
                val useCase = json.getString("use_case")
                val assetUri = json.getString("asset_uri")
                // rules_uri is the one optional string. Its absence gives null instead of failing.
                val rulesUri = json.optString("rules_uri", null)
                val versionId = json.getInt("version_id")
                val manager = ModelManager.instance
                // getJSONArray throws on a missing key, so a JSON without thresholds produces no
                // configuration at all.
                val thresholdsArray: JSONArray? = json.getJSONArray("thresholds")
                val disabledObjects = CrashShield.disabledObjects
                var thresholds: FloatArray?
                if (!disabledObjects.contains(ModelManager::class.java)) {
                    try {
                        if (!disabledObjects.contains(manager) && thresholdsArray != null) {
                            try {
                                val parsed = FloatArray(thresholdsArray.length())
                                val length = thresholdsArray.length()
                                for (index in 0 until length) {
                                    try {
                                        // getString turns a numeric element into its text, so
                                        // ["0.5", 0.7] gives 0.5 and 0.7.
                                        val value = thresholdsArray.getString(index)
                                        // An element that is not numeric, such as "abc", throws
                                        // NumberFormatException, which is not a JSONException. It
                                        // reaches the Throwable handler, and thresholds become
                                        // null.
                                        parsed[index] = value.toFloat()
                                    } catch (e: JSONException) {
                                    }
                                }
                                thresholds = parsed
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(manager, e)
                                thresholds = null
                            }
                        } else {
                            thresholds = null
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ModelManager::class.java, e)
                        thresholds = null
                    }
                } else {
                    thresholds = null
                }
                config = ModelConfig(useCase, assetUri, rulesUri, versionId, thresholds)
            } catch (e: Exception) {
            }
            return config
        }

        // Turns an expected entry count into a hash-map capacity sized for a 0.75 load factor.
        // Examples: 2 becomes 3, 10 becomes 14 (ceil of 13.33), and 12 becomes 16.
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int {
            // Small sizes go through the non-negative check first, so a negative count is reported
            // rather than turned into a capacity.
            if (expectedSize < 3) {
                NonNegativeChecks.check(expectedSize, "expectedSize")
                return expectedSize + 1
            }
            // Above 2^30 the division could exceed the Int range, so such sizes jump straight to
            // Int.MAX_VALUE.
            if (expectedSize < 1073741824) {
                return Math.ceil(expectedSize / 0.75).toInt()
            }
            return Int.MAX_VALUE
        }

        // Raises when the configuration's content uri trigger workers limit (8 by default) is
        // exceeded. The count is the continuation's work requests with content uri triggers, plus
        // stored specs with non-empty triggers whose state is not 2, 3 or 5. For example, with the
        // default limit 6 stored plus 3 new fails, while 6 stored plus 2 new passes.
        @JvmStatic
        fun checkContentUriTriggerLimit(
            database: WorkDatabase,
            configuration: WorkConfiguration,
            continuation: WorkContinuation
        ) {
            // An explicit stack walks the continuation and its parents. Every request whose
            // constraints have non-empty content uri triggers is counted, and a parent reached
            // through two paths is counted each time.
            val pending = arrayListOf(continuation)
            var enqueuedCount = 0
            var newCount = 0
            while (pending.isNotEmpty()) {
                val current = ListUtils.removeLast(pending) as WorkContinuation
                newCount += current.work.count {
                    !((it as WorkRequest).spec.constraints.contentUriTriggers as Collection<*>).isEmpty()
                }
                (current.parents as List<*>?)?.forEach { pending.add(it as WorkContinuation) }
            }
            // The database is queried only when the new work adds triggered requests. Work without
            // triggers never hits the limit.
            if (newCount != 0) {
                val dao = database.B()
                val query = SqlQuery.acquire(
                    0,
                    "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
                )
                val roomDatabase = dao.database
                roomDatabase.b()
                val cursor = androidx.room.util.a.d(roomDatabase, query)
                // The cursor is closed and the query released in finally. An empty cursor leaves
                // the stored count at 0.
                try {
                    if (cursor.moveToFirst()) {
                        enqueuedCount = cursor.getInt(0)
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                val limit = configuration.contentUriTriggerWorkersLimit
                // Only the sum is compared. Reaching the limit exactly passes, and going one over
                // fails.
                if (enqueuedCount + newCount > limit) {
                    ErrorRaiser.raise(
                        ComposeHelpers.joinWithInts(
                            "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: $limit;\nalready enqueued count: ",
                            enqueuedCount,
                            ";\ncurrent enqueue operation count: ",
                            newCount,
                            ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
                        )
                    )
                    return
                }
            }
        }

        // Checks the first count elements for null and reports only the first null index found.
        // Example: count 3 with [a, null, null] reports index 1. A count larger than the array
        // throws an index error.
        @JvmStatic
        fun checkNoNulls(count: Int, elements: Array<out Any?>) {
            for (index in 0 until count) {
                if (elements[index] == null) {
                    // Stops after the first report, so later nulls in the range are not reported.
                    NullErrors.raise(StringJoins.prefixed(index, "at index "))
                    break
                }
            }
        }
    }
}
