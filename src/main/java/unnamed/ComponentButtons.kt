/*
 * Groups static helpers of several unrelated kinds in one companion object: Compose functions for
 * cards, menus, chips, buttons, text fields and a top bar; Parcel writers for header-tagged
 * optional fields; saving and loading app locales in a private XML file; a Myers list diff; a
 * focus search that lays out items beyond the visible bounds; and LiteRT model and
 * notification-delegation setup. Variable-length parcel fields must be wrapped by
 * startObjectHeader and then finishObjectHeader. The two locale functions share one file name and
 * the lockObject monitor. The composables fold argument changes into dirty bits, run or skip their
 * body, then register a restart block.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.Xml
import android.window.BackEvent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import coil.size.Scale
import com.google.ai.edge.litert.Accelerator
import com.google.ai.edge.litert.CompiledModel
import com.google.ai.edge.litert.CompiledModel.CpuOptions.Key as CpuOptionsKey
import com.google.ai.edge.litert.CompiledModel.GpuOptions.Key as GpuOptionsKey
import com.google.ai.edge.litert.CompiledModel.QualcommOptions.Key as QualcommOptionsKey
import com.google.ai.edge.litert.Environment
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.rentavo.analytics.AnalyticsEvent.PlansScreen.AnalyticPlan
import com.rentavo.app.R
import com.rentavo.chat.model.PronunciationFeedback.FeedbackColor
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawaysComponents
import io.grpc.ChannelLogger.ChannelLogLevel
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Declares two abstract logging entry points that subclasses implement; the class holds no
 * instance state, and its companion object carries the shared constants and static helpers below.
 */
abstract class ComponentButtonsLogger {
    abstract fun log(channelLogLevel: ChannelLogLevel, description: String)

    /**
     * Takes a template plus arguments, and how they are combined is left to the subclass; log, by
     * contrast, receives finished text.
     */
    abstract fun logFormatted(channelLogLevel: ChannelLogLevel, template: String, vararg args: Any?)

    companion object {
        // Monitor used only by storeAppLocales and readAppLocales, so within this process a write
        // and a read of the locale record file never overlap; it is created eagerly with the
        // companion.
        @JvmField
        val lockObject: Any = Any()

        // Assigned once in the init block below; each of the two content lambdas wraps a
        // ContentLambda built with its own byte argument and is stored with a fixed key.
        @JvmField
        val primaryContentLambda: androidx.compose.runtime.internal.a

        @JvmField
        val secondaryContentLambda: androidx.compose.runtime.internal.a

        // Ordering used by diffResults to sort the collected diagonals before they are handed to
        // DiffResult.
        @JvmField
        val diagonalComparator: DiagonalComparator

        // One of five sentinel symbols built in init, each from its own name string and the same
        // byte argument; each is a single shared instance, so reference equality tells them apart.
        @JvmField
        val COMPLETING_ALREADY: NamedSymbol

        @JvmField
        val COMPLETING_WAITING_CHILDREN: NamedSymbol

        @JvmField
        val COMPLETING_RETRY: NamedSymbol

        @JvmField
        val TOO_LATE_TO_CANCEL: NamedSymbol

        @JvmField
        val SEALED: NamedSymbol

        // Two shared EmptyState instances, built once with false and once with true.
        @JvmField
        val EMPTY_FALSE: EmptyState

        @JvmField
        val EMPTY_TRUE: EmptyState

        // Runs once when the companion is initialized; every @JvmField val above without an
        // initializer gets its only assignment here, so a new field of that kind needs a matching
        // assignment in this block or the code will not compile.
        init {
            val primaryContent = ContentLambda(20.toByte())
            primaryContentLambda = androidx.compose.runtime.internal.a(false, -780235794, primaryContent)
            val secondaryContent = ContentLambda(21.toByte())
            secondaryContentLambda = androidx.compose.runtime.internal.a(false, 868349638, secondaryContent)
            diagonalComparator = DiagonalComparator(13.toByte())
            COMPLETING_ALREADY = NamedSymbol("COMPLETING_ALREADY", 4.toByte())
            COMPLETING_WAITING_CHILDREN = NamedSymbol("COMPLETING_WAITING_CHILDREN", 4.toByte())
            COMPLETING_RETRY = NamedSymbol("COMPLETING_RETRY", 4.toByte())
            TOO_LATE_TO_CANCEL = NamedSymbol("TOO_LATE_TO_CANCEL", 4.toByte())
            SEALED = NamedSymbol("SEALED", 4.toByte())
            EMPTY_FALSE = EmptyState(false)
            EMPTY_TRUE = EmptyState(true)
        }

        // Appends a PainterElement to modifier; mask bits replace arguments with defaults: bit 4
        // forces Alignments.center and bit 0x10 forces alpha 1.0. Painter, content scale and color
        // filter pass through unchanged. Example: mask 0x14 with alignment topStart and alpha 0.5
        // yields center and 1.0, while mask 0 keeps both arguments.
        @JvmStatic
        fun modifierWithPainter(
            modifier: Modifier,
            painter: Painter?,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilter?,
            mask: Int
        ): Modifier {
            val actualAlignment: Alignment? = if ((mask and 4) != 0) Alignments.center else alignment
            val actualAlpha = if ((mask and 0x10) != 0) 1.0f else alpha
            return modifier.then(PainterElement(painter, actualAlignment, contentScale, actualAlpha, colorFilter))
        }

        // Parses source with a filter chosen by the two flags and returns the result only when it
        // holds at least one entry, so a null parse result and an empty one both come back as
        // null.
        @JvmStatic
        fun buildWithCookie(
            source: SourceData?,
            enabled: Boolean,
            alternate: Boolean
        ): ParseResult? {
            // Filter choice: enabled false gives defaultFilter whatever alternate is; enabled true
            // with alternate gives alternateFilter; enabled true without alternate passes null.
            val filter = if (!enabled) ParseFilters.defaultFilter else if (alternate) ParseFilters.alternateFilter else null
            val result = DataParser(23.toByte()).parse(source, filter, 0)
            if (result != null && result.entries.size != 0) {
                return result
            }
            return null
        }

        /**
         * Stores the app locales in an XML file in app-specific storage; an empty value deletes the file.
         */
        @JvmStatic
        fun storeAppLocales(
            context: Context,
            locales: String
        ) {
            // The whole write, deletion included, runs under lockObject so readAppLocales on
            // another thread of this process cannot read the file while it is being written.
            synchronized(lockObject) {
                // An empty string deletes the record instead of storing an empty attribute;
                // readAppLocales then hits FileNotFoundException and returns the same empty
                // string.
                if (locales == "") {
                    context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                    return
                }
                val fos: FileOutputStream
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which truncates any existing record before
                    // the new one is written.
                    fos = context.openFileOutput(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                        0
                    )
                } catch (e: FileNotFoundException) {
                    // If the file cannot be opened the method logs and returns without writing; no
                    // exception reaches the caller.
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Storing App Locales : FileNotFoundException: Cannot open file "
                                + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                                + " for writing "
                    )
                    return
                }

                // Writes a single element, locales, whose application_locales attribute holds the
                // string exactly as given; readAppLocales looks for this same element and
                // attribute.
                val serializer = Xml.newSerializer()
                try {
                    serializer.setOutput(fos, null)
                    serializer.startDocument(
                        "UTF-8",  /* standalone= */true
                    )
                    serializer.startTag(
                        null,
                        "locales"
                    )
                    serializer.attribute(
                        null,
                        "application_locales",
                        locales
                    )
                    serializer.endTag(
                        null,
                        "locales"
                    )
                    serializer.endDocument()
                } catch (e: Exception) {
                    // Any serializer failure is only logged, and the opened file keeps whatever
                    // was written before it; if that leaves the document unreadable,
                    // readAppLocales logs the parse error, returns an empty string and deletes the
                    // file.
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Storing App Locales : Failed to persist app-locales in storage ",
                        e
                    )
                } finally {
                    // Close errors are ignored; the method still returns normally.
                    try {
                        fos.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

        // Returns the stored locale string, or an empty string when the record is missing, cannot
        // be parsed, or has no locales element; in the last two cases the file is deleted
        // afterwards, so the next call takes the missing-file path.
        @JvmStatic
        fun readAppLocales(context: Context): String {
            var appLocales = ""
            synchronized(lockObject) {
                appLocales = ""
                val fis: FileInputStream
                try {
                    fis = context.openFileInput(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                } catch (e: FileNotFoundException) {
                    // A missing file returns at once; returning from inside synchronized still
                    // releases lockObject.
                    return ""
                }

                try {
                    val parser = Xml.newPullParser()
                    parser.setInput(
                        fis,
                        "UTF-8"
                    )

                    // Find the root outer tag
                    val outerDepth = parser.depth
                    // Reads events until END_DOCUMENT or an END_TAG at or above the starting
                    // depth; parser.depth is 0 before any tag, so no END_TAG ends the loop early
                    // and it runs until the element is found or the document ends.
                    var type: Int
                    while ((parser.next().also { type = it }) != XmlPullParser.END_DOCUMENT
                        && (type != XmlPullParser.END_TAG
                                || (parser.depth > outerDepth))
                    ) {
                        // End tags and text are skipped; every other event, start tags included,
                        // is checked by name.
                        if (type == XmlPullParser.END_TAG
                            || type == XmlPullParser.TEXT
                        ) {
                            continue
                        }
                        val element = parser.name
                        // The first locales element wins: its attribute value is taken and the
                        // scan stops.
                        if (element == "locales") {
                            appLocales = parser.getAttributeValue(
                                null,
                                "application_locales"
                            )
                            break
                        }
                    }
                } catch (e: XmlPullParserException) {
                    // Parse and I/O errors are logged without rethrowing; appLocales keeps the
                    // empty string, which leads to the deletion below.
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :"
                                + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                } catch (e: IOException) {
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :"
                                + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                } finally {
                    try {
                        fis.close()
                    } catch (e: IOException) {
                    }
                }
                // An empty result, whether from a failed parse, a missing element or an empty
                // stored attribute, deletes the record; the next call then returns an empty string
                // through the missing-file path.
                if (appLocales.isEmpty()) {
                    context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                }
            }
            return appLocales
        }

        /** Reads a table of 18-byte entries holding two longs each; an entry starting with -1 ends it early. */
        @JvmStatic
        fun readLongArrays(reader: ByteReader): LongArrayPair {
            // One byte before the 24-bit length is skipped without being checked.
            reader.skipBytes(1)
            // Byte length of the entry table that follows; zero gives two empty arrays.
            val length = reader.readUnsignedInt24()
            // The end position is fixed before reading so the reader can be moved past the whole
            // table even when the loop stops early.
            val end = reader.position.toLong() + length
            // Each entry takes 18 bytes: two 8-byte longs and 2 skipped bytes. Integer division
            // drops a partial trailing entry; for length 40, count is 2 and the 4 leftover bytes
            // are passed over by the final skip.
            val count = length / 18
            var firstValues = LongArray(count)
            var secondValues = LongArray(count)
            for (index in 0 until count) {
                val value = reader.readLong()
                // On the -1 marker both arrays are cut to the entries read so far, and the rest of
                // that entry is left for the final skip. Example: a marker in the third of five
                // entries gives arrays of length 2.
                if (value == -1L) {
                    firstValues = Arrays.copyOf(firstValues, index)
                    secondValues = Arrays.copyOf(secondValues, index)
                    break
                }
                firstValues[index] = value
                secondValues[index] = reader.readLong()
                reader.skipBytes(2)
            }
            // Skips whatever remains up to end: the sentinel entry's tail, any entries after it
            // and leftover bytes; when the loop consumed exactly length bytes this is a skip of
            // zero bytes.
            reader.skipBytes((end - reader.position).toInt())
            // Wraps the two arrays, which always have equal length, in a LongArrayPair.
            return LongArrayPair(firstValues, secondValues, 13.toByte())
        }

        /**
         * Looks for an ancestor focus target; when there is none with the same beyond-bounds layout,
         * lays out items beyond the visible bounds until [block] returns a result.
         */
        @JvmStatic
        fun searchBeyondBounds(
            focusNode: androidx.compose.ui.focus.d,
            direction: Int,
            block: Function1<Any?, Any?>
        ): Any? {
            // If this node is not attached, it can't visit any other nodes.
            if (!focusNode.node.isAttached) {
                InlineErrors.illegalState("visitAncestors called on an unattached node")
            }

            // The search starts at the parent of focusNode's own modifier node within its layout
            // node, then continues through the layout nodes reached from
            // NodeUtils.requireLayoutNode by repeated u() calls.
            var node: ModifierNode? = focusNode.node.parent
            var layoutNode: androidx.compose.ui.node.h? = NodeUtils.requireLayoutNode(focusNode)
            var found: ModifierNode? = null
            // Labeled so that a match found deep inside the delegate walk can leave every loop at
            // once; found stays null when the walk runs out of layout nodes.
            ancestors@ while (true) {
                if (layoutNode == null) {
                    found = null
                    break
                }
                // aggregateChildKindSet lets a whole layout node's chain be skipped when no node
                // in it carries kind bit 0x400; only chains that might hold a match are walked.
                if ((layoutNode.F.head.aggregateChildKindSet and 0x400) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            // Walks one matching node and its delegates depth-first: a delegating
                            // node with exactly one matching delegate is followed directly, while
                            // one with several queues them all in branches, to be taken back
                            // through NodeUtils.pop.
                            var targetNode: ModifierNode? = node
                            var branches: ObjectVector? = null
                            while (targetNode != null) {
                                if (targetNode is androidx.compose.ui.focus.d) {
                                    found = targetNode
                                    break@ancestors
                                }
                                if ((targetNode.kindSet and 0x400) != 0 && targetNode is DelegatingNode) {
                                    var child: ModifierNode? = targetNode.delegate
                                    var branchCount = 0
                                    while (child != null) {
                                        if ((child.kindSet and 0x400) != 0) {
                                            // The first matching delegate becomes the next target;
                                            // on the second, the pending first one and this child
                                            // both move into branches and targetNode is cleared,
                                            // so each extra match is queued rather than dropped.
                                            if (++branchCount == 1) {
                                                targetNode = child
                                            } else {
                                                if (branches == null) {
                                                    branches = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (targetNode != null) {
                                                    branches.add(targetNode)
                                                    targetNode = null
                                                }
                                                branches.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    // With exactly one matching delegate the loop continues
                                    // straight into it without touching branches.
                                    if (branchCount == 1) {
                                        continue
                                    }
                                }
                                // Takes the next queued node; the inner loop ends when
                                // NodeUtils.pop yields null.
                                targetNode = NodeUtils.pop(branches)
                            }
                        }
                        // Steps to node.parent within the current chain; a null parent ends this
                        // layout node's scan.
                        node = node.parent
                    }
                }
                // Continues with the layout node returned by u(), starting from the tail of its
                // chain; a null layout node ends the walk with no match.
                layoutNode = layoutNode.u()
                node = layoutNode?.F?.tail
            }

            var scheduledLookaheadCount = 0
            var beyondBoundsDirection = 1
            var result: Any? = null
            val destination = found as androidx.compose.ui.focus.d?
            if (destination == null || destination.d1() != focusNode.d1()) {
                val beyondBoundsLayout = focusNode.d1()
                // When focusNode's d1() is null the method also returns null and block is never
                // called.
                if (beyondBoundsLayout != null) {
                    // Direction codes 1 and 2 swap (1 becomes 2, while 2 keeps the starting value
                    // 1), codes 3 to 6 pass through, and any other value reports illegalArgument
                    // and returns null. Example: direction 1 asks the layout for direction 2.
                    when (direction) {
                        5 -> beyondBoundsDirection = 5
                        6 -> beyondBoundsDirection = 6
                        3 -> beyondBoundsDirection = 3
                        4 -> beyondBoundsDirection = 4
                        1 -> beyondBoundsDirection = 2
                        2 -> {}
                        else -> {
                            IdentityTransformation.illegalArgument("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    // The d1() value must be a LazyBeyondBoundsNode here; anything else fails the
                    // cast with ClassCastException.
                    val beyondBoundsScope = beyondBoundsLayout as LazyBeyondBoundsNode
                    // When the state has no items, no visible items, or the node is detached,
                    // block is called once with emptyBeyondBoundsScope and its result returned,
                    // with no layout pass.
                    if (beyondBoundsScope.state.itemCount() > 0 && beyondBoundsScope.state.hasVisibleItems()
                        && beyondBoundsScope.isAttached
                    ) {
                        val forward = beyondBoundsScope.isForward(beyondBoundsDirection)
                        val state = beyondBoundsScope.state
                        // Growth starts at the last placed item when going forward and at the
                        // first placed item otherwise; that one-item interval is registered in
                        // beyondBoundsInfo.intervals before the loop.
                        val startIndex = if (forward) state.lastPlacedIndex() else state.firstPlacedIndex()
                        // An ObjectRef, so the scope handed to block reads the interval as it
                        // stands after each step.
                        val itemIndex = Ref.ObjectRef<Interval>()
                        val info = beyondBoundsScope.beyondBoundsInfo
                        val initialInterval = Interval(startIndex, startIndex)
                        info.intervals.add(initialInterval)
                        itemIndex.element = initialInterval
                        // Upper bound on steps: twice the visible item count, capped at the item
                        // count. Example: 5 visible items out of 8 give min(10, 8) = 8 steps at
                        // most.
                        var maxLookaheadCount = beyondBoundsScope.state.visibleItemCount() * 2
                        val itemCount = beyondBoundsScope.state.itemCount()
                        if (maxLookaheadCount > itemCount) {
                            maxLookaheadCount = itemCount
                        }
                        // Lookahead through the items until one of them yields a result.
                        while (result == null
                            && beyondBoundsScope.hasMoreContent(itemIndex.element, beyondBoundsDirection)
                            && scheduledLookaheadCount < maxLookaheadCount
                        ) {
                            // Each step widens the interval by one item in the search direction:
                            // forward raises end, otherwise start drops. Example: forward from
                            // [7,7] gives [7,8], then [7,9].
                            val current = itemIndex.element
                            var start = current.start
                            var end = current.end
                            if (beyondBoundsScope.isForward(beyondBoundsDirection)) {
                                end++
                            } else {
                                start--
                            }
                            val nextIndex = Interval(start, end)
                            // The wider interval is added before the previous one is removed, so
                            // exactly one interval from this call is in the list after every step.
                            beyondBoundsScope.beyondBoundsInfo.intervals.add(nextIndex)
                            // Move the lookahead pointer to the new interval.
                            beyondBoundsScope.beyondBoundsInfo.intervals.remove(itemIndex.element)
                            itemIndex.element = nextIndex
                            scheduledLookaheadCount++
                            NodeUtils.requireLayoutNode(beyondBoundsScope).k()
                            result = block.invoke(BeyondBoundsScopeImpl(beyondBoundsScope, itemIndex, beyondBoundsDirection))
                        }

                        // Whether the loop ran zero or more times, exactly one interval from this
                        // call remains; it is removed here and k() is called again before the last
                        // result, possibly null, is returned.
                        beyondBoundsScope.beyondBoundsInfo.intervals.remove(itemIndex.element)
                        NodeUtils.requireLayoutNode(beyondBoundsScope).k()
                        return result
                    }
                    return block.invoke(LazyBeyondBoundsNode.emptyBeyondBoundsScope)
                }
            }
            return null
        }

        // Builds a SpringSpec, with mask bits replacing arguments: bit 1 sets damping ratio 1.0,
        // bit 2 stiffness 1500, bit 4 a null visibility threshold. Example: mask 3 ignores both
        // numbers passed but keeps the given threshold.
        @JvmStatic
        fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec {
            val actualDampingRatio = if ((mask and 1) != 0) 1.0f else dampingRatio
            val actualStiffness = if ((mask and 2) != 0) 1500.0f else stiffness
            val actualThreshold = if ((mask and 4) != 0) null else visibilityThreshold
            return SpringSpec(actualDampingRatio, actualStiffness, actualThreshold)
        }

        // Appends a DescriptionElement holding contentDescription, which may be null, after the
        // existing modifiers.
        @JvmStatic
        fun vg9Modifier(
            modifier: Modifier,
            contentDescription: String?
        ): Modifier {
            return modifier.then(DescriptionElement(contentDescription))
        }

        // Reads the app color scheme from LocalAppColors and returns one of its four feedback
        // colors by ordinal, 0 to 3 in order. Each branch opens and closes its own replace group
        // with its own key, so composition keeps separate slots per color; an ordinal above 3
        // throws what ComposeErrors.invalidBranch returns. ou must be a ComposerImpl or the cast
        // fails.
        @JvmStatic
        fun feedbackColorValue(color: FeedbackColor, ou: Composer?): Long {
            val pq = ou as ComposerImpl
            return when (color.ordinal) {
                0 -> {
                    pq.startReplaceGroup(-1328232729)
                    val value = (pq.consume(ColorLocals.LocalAppColors) as AppColorScheme).feedbackColorFirst
                    pq.end(false)
                    value
                }
                1 -> {
                    pq.startReplaceGroup(-1328235672)
                    val value = (pq.consume(ColorLocals.LocalAppColors) as AppColorScheme).feedbackColorSecond
                    pq.end(false)
                    value
                }
                2 -> {
                    pq.startReplaceGroup(-1328238555)
                    val value = (pq.consume(ColorLocals.LocalAppColors) as AppColorScheme).feedbackColorThird
                    pq.end(false)
                    value
                }
                3 -> {
                    pq.startReplaceGroup(-1328229697)
                    val value = (pq.consume(ColorLocals.LocalAppColors) as AppColorScheme).feedbackColorFourth
                    pq.end(false)
                    value
                }
                else -> throw ComposeErrors.invalidBranch(pq, -1328240917, false)
            }
        }

        // Copies key and content from input into a new OutputDescriptor; the other three arguments
        // are fixed at false, null and 122.
        @JvmStatic
        fun toOutputDescriptor(input: InputDescriptor): OutputDescriptor {
            return OutputDescriptor(input.key, false, input.content, null, 122)
        }

        // Returns a PixelDimension's px as it is; for any other dimension the result depends only
        // on scale: the first Scale constant gives Int.MIN_VALUE and the second Int.MAX_VALUE.
        // Other ordinals call WhenErrors.noBranch and, if that returns, give 0.
        @JvmStatic
        fun bitmapSizeOf(dimension: SizeDimension?, scale: Scale): Int {
            if (dimension is PixelDimension) return dimension.px // Pixel dimensions are used as they are.
            return when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> {
                    WhenErrors.noBranch()
                    0
                }
            }
        }

        // Builds a TweenSpec with mask bits replacing arguments: bit 1 sets 300 ms, bit 2 zero
        // delay, bit 4 Easings.fastOutSlowIn. Example: mask 5 with duration 1000, delay 50 and any
        // easing gives 300, 50 and fastOutSlowIn.
        @JvmStatic
        fun createAnimationSpec(
            durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int
        ): TweenSpec {
            val actualDuration = if ((mask and 1) != 0) 300 else durationMillis
            val actualDelay = if ((mask and 2) != 0) 0 else delayMillis
            val actualEasing = if ((mask and 4) != 0) Easings.fastOutSlowIn else easing
            return TweenSpec(actualDuration, actualDelay, actualEasing)
        }

        // Strips one level of TaggedValue; a TaggedValue nested inside comes back still wrapped,
        // and every other value, null included, is returned unchanged.
        @JvmStatic
        fun unwrapTagged(value: Any?): Any? = if (value is TaggedValue) value.value else value

        // A null value writes nothing, not even a header, so the field is simply absent; otherwise
        // a header with size 4 is followed by 1 for true or 0 for false.
        @JvmStatic
        fun writeOptionalBoolean(parcel: Parcel, header: Int, value: Boolean?) {
            if (value == null) {
                return
            }

            writeHeader(parcel, header, 4)
            parcel.writeInt(if (value) 1 else 0)
        }

        // A null Bundle writes a zero-size header only when allowNull is set, and nothing
        // otherwise; a non-null one is written between startObjectHeader and finishObjectHeader so
        // its byte length is filled in afterwards.
        @JvmStatic
        fun writeOptionalBundle(parcel: Parcel, header: Int, value: Bundle?, allowNull: Boolean) {
            if (value == null) {
                if (allowNull) {
                    writeHeader(parcel, header, 0)
                }
                return
            }

            val start = startObjectHeader(header, parcel)
            parcel.writeBundle(value)
            finishObjectHeader(start, parcel)
        }

        // Same null rules as writeOptionalBundle; the array goes through writeByteArray inside a
        // size-patched object header.
        @JvmStatic
        fun writeOptionalByteArray(parcel: Parcel, header: Int, value: ByteArray?, allowNull: Boolean) {
            if (value == null) {
                if (allowNull) {
                    writeHeader(parcel, header, 0)
                }
                return
            }

            val start = startObjectHeader(header, parcel)
            parcel.writeByteArray(value)
            finishObjectHeader(start, parcel)
        }

        // Writes the element count and then each element through writeByteArray, null elements
        // passed as they are; a null array writes nothing, as there is no allowNull option.
        @JvmStatic
        fun writeByteArrayArray(parcel: Parcel, header: Int, value: Array<ByteArray?>?) {
            if (value == null) {
                return
            }

            val start = startObjectHeader(header, parcel)
            val n = value.size
            parcel.writeInt(n)
            for (i in 0 until n) {
                parcel.writeByteArray(value[i])
            }
            finishObjectHeader(start, parcel)
        }

        // Fixed-size field: an 8-byte header then the double; a null value writes nothing.
        @JvmStatic
        fun writeOptionalDouble(parcel: Parcel, header: Int, value: Double?) {
            if (value == null) {
                return
            }

            writeHeader(parcel, header, 8)
            parcel.writeDouble(value)
        }

        // Null writes nothing, as there is no allowNull option; otherwise the binder goes inside
        // an object header whose size is patched afterwards.
        @JvmStatic
        fun writeOptionalBinder(parcel: Parcel, header: Int, value: IBinder?) {
            if (value == null) {
                return
            }

            val start = startObjectHeader(header, parcel)
            parcel.writeStrongBinder(value)
            finishObjectHeader(start, parcel)
        }

        // Same null rules as writeOptionalBundle, with writeIntArray as the payload.
        @JvmStatic
        fun writeOptionalIntArray(parcel: Parcel, header: Int, value: IntArray?, allowNull: Boolean) {
            if (value == null) {
                if (allowNull) {
                    writeHeader(parcel, header, 0)
                }
                return
            }

            val start = startObjectHeader(header, parcel)
            parcel.writeIntArray(value)
            finishObjectHeader(start, parcel)
        }

        // A 4-byte header then the int; null writes nothing.
        @JvmStatic
        fun writeOptionalInt(parcel: Parcel, header: Int, value: Int?) {
            if (value == null) {
                return
            }

            writeHeader(parcel, header, 4)
            parcel.writeInt(value)
        }

        // An 8-byte header then the long; null writes nothing.
        @JvmStatic
        fun writeOptionalLong(parcel: Parcel, header: Int, value: Long?) {
            if (value == null) {
                return
            }

            writeHeader(parcel, header, 8)
            parcel.writeLong(value)
        }

        // The value writes itself through writeToParcel with the given flags, between
        // startObjectHeader and finishObjectHeader; a null value writes a zero-size header only
        // when allowNull is set.
        @JvmStatic
        fun writeOptionalParcelable(
            parcel: Parcel,
            header: Int,
            value: Parcelable?,
            flags: Int,
            allowNull: Boolean
        ) {
            if (value == null) {
                if (allowNull) {
                    writeHeader(parcel, header, 0)
                }
                return
            }

            val start = startObjectHeader(header, parcel)
            value.writeToParcel(parcel, flags)
            finishObjectHeader(start, parcel)
        }

        // Same null rules as writeOptionalBundle; the payload's length is known only after
        // writeString, which is why the object header is used instead of writeHeader.
        @JvmStatic
        fun writeOptionalString(parcel: Parcel, header: Int, value: String?, allowNull: Boolean) {
            if (value == null) {
                if (allowNull) {
                    writeHeader(parcel, header, 0)
                }
                return
            }

            val start = startObjectHeader(header, parcel)
            parcel.writeString(value)
            finishObjectHeader(start, parcel)
        }

        // Same null and header rules as writeOptionalString, with writeStringArray as the payload.
        @JvmStatic
        fun writeOptionalStringArray(parcel: Parcel, header: Int, value: Array<String?>?, allowNull: Boolean) {
            if (value == null) {
                if (allowNull) {
                    writeHeader(parcel, header, 0)
                }
                return
            }

            val start = startObjectHeader(header, parcel)
            parcel.writeStringArray(value)
            finishObjectHeader(start, parcel)
        }

        // Null writes nothing, as there is no allowNull option; the list goes through
        // writeStringList inside an object header.
        @JvmStatic
        fun writeOptionalStringList(parcel: Parcel, header: Int, value: List<String?>?) {
            if (value == null) {
                return
            }

            val start = startObjectHeader(header, parcel)
            parcel.writeStringList(value)
            finishObjectHeader(start, parcel)
        }

        // Draws a full-width column with symmetric padding 20: a row holding the task icon tinted
        // with the highlight color, a 5-wide spacer and a bold headline in the same color, then a
        // 10 spacer, a progress row and a 20 spacer. The two ints reach progressRow in swapped
        // order, secondaryValue first.
        @JvmStatic
        fun ChallengeCompletedCard(primaryValue: Int, secondaryValue: Int, changed: Int, ou: Composer?) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(-542382969)
            // Each argument owns a 3-bit flag slot: 4 or 2 in bits 1 to 3 for primaryValue and 32
            // or 16 in bits 4 to 6 for secondaryValue, the higher value meaning changed; bits the
            // caller already set in changed are kept by the or.
            val dirty = changed or (if (pq.changedInt(primaryValue)) 4 else 2) or
                    (if (pq.changedInt(secondaryValue)) 32 else 16)
            // The body is skipped only when bit 0 is clear and both slots read unchanged, that is
            // (dirty and 0x13) == 18 with bits 1 and 4 set. Example: dirty 2 or 16 = 18 skips,
            // while 4 or 16 = 20 runs.
            if (pq.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val companion = EmptyModifier.INSTANCE
                val columnModifier = Paddings.paddingSymmetric(20.0f, Sizes.fillMaxWidth(companion, 1.0f), 0.0f, 2)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, pq, 0)
                val keyHash = pq.compoundKeyHash.hashCode()
                val localMap = pq.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(pq, columnModifier)
                val constructor = androidx.compose.ui.node.d.b
                // Each layout node here is opened the same way: startReusableNode, then createNode
                // when the composer is inserting or useNode when reusing; the calls that follow
                // set measure policy, composition locals, key hash and modifier on that node,
                // which is closed later by end(true) or a helper.
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(pq, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(pq, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(pq, keyHash, setKeyHash)
                val applyDeferred = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(pq, applyDeferred)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(pq, materialized, setModifier)
                // The row fills the width and centers its children vertically.
                val rowModifier = Sizes.fillMaxWidth(companion, 1.0f)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, pq, 54)
                val rowKeyHash = pq.compoundKeyHash.hashCode()
                val rowLocalMap = pq.currentCompositionLocalMap()
                val rowMaterialized = androidx.compose.ui.b.c(pq, rowModifier)
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                NodeUpdater.set(pq, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(pq, rowLocalMap, setLocalMap)
                ComposeHelpers.setKeyHashAndInit(rowKeyHash, pq, setKeyHash, pq, applyDeferred)
                NodeUpdater.set(pq, rowMaterialized, setModifier)
                val painter = PainterResources.painterResource(R.drawable.ic_task_alt, pq, 0)
                val tint = AppColors.highlight
                IconComposables.icon(painter, null, null, tint, pq, 56, 4)
                LayoutWidgets.spacer(pq, Sizes.width(companion, 5.0f))
                TextComposables.text(
                    StringResources.stringResource(pq, R.string.str_challenge_competed), null, 0L, null, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0,
                    TextStyle.copyDefault(
                        (pq.consume(TypographyLocals.LocalTypography) as AppTypography).headlineBold, tint, 0L, null,
                        null, null, 0L, null, null, 0, 0, 0L, null, 16777214
                    ),
                    pq, 0, 0, 131070
                )
                ComposeHelpers.endNodeWithSpacer(pq, true, companion, 10.0f, pq)
                // Flag slots are swapped to match the swapped arguments: (dirty shr 3) and 0xe
                // moves secondaryValue's slot to slot 0 and (dirty shl 3) and 0x70 moves
                // primaryValue's to slot 1. Example: dirty 20 (primary changed, secondary
                // unchanged) gives 2 or 32 = 34.
                LayoutWidgets.progressRow(secondaryValue, primaryValue, ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70), pq, null)
                ComposeHelpers.spacerAndEndNode(companion, 20.0f, pq, true)
            } else {
                pq.skipToGroupEnd()
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                // The restart block rebuilds the call with the same two values and the original
                // changed flags, so the runtime can rerun just this card; it is set only when
                // endRestartGroup returns a scope.
                scope.restartBlock = ChallengeCardRestarter(primaryValue, secondaryValue, changed, 1.toByte())
            }
        }

        // Writes the count, then for each element either 0 for null or an int followed by the
        // element's own bytes; that int starts as 1 and is then overwritten with the payload
        // length. Example: an element writing 12 bytes leaves 12 in front of its payload.
        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, header: Int, value: Array<Parcelable?>?, flags: Int) {
            if (value == null) {
                return
            }

            val start = startObjectHeader(header, parcel)
            val n = value.size
            parcel.writeInt(n)
            for (i in 0 until n) {
                val parcelable = value[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    // off is taken after the placeholder, so the stored length excludes the 4-byte
                    // int itself.
                    val off = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val off2 = parcel.dataPosition()
                    // Bookmark a size in the parcel and write that field into the
                    // parcel after writing the object.
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(off2 - off)
                    // Returns the write position to the end of the payload before the next
                    // element.
                    parcel.setDataPosition(off2)
                }
            }
            finishObjectHeader(start, parcel)
        }

        // Shows the daily word as an icon chip with the library icon, passing the highlight color
        // twice when dailyWord.isHighlighted and the neutral color twice otherwise; clicks go to
        // onClick.
        @JvmStatic
        fun DailyWordChip(
            dailyWord: StudentDailyWordUi,
            onClick: Function0<Unit>,
            modifier: Modifier?,
            style: ChipStyle?,
            ou: Composer?,
            changed: Int
        ) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(1874559304)
            // Slots: dailyWord 4 or 2, onClick 32 or 16, and a constant true compared in slot 2; a
            // slot the caller already flagged in changed is not compared again.
            var dirty = if ((changed and 6) == 0) (if (pq.changed(dailyWord)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (pq.changedInstance(onClick)) 32 else 16)
            }
            val enabled = true
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (pq.changedBoolean(true)) 256 else 128)
            }
            // Slots 3 and 4 get fixed flags instead of comparisons; modifier and style are never
            // compared here.
            var dirtyWithDefaults = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                dirtyWithDefaults = dirty or 0x2c00
            }
            val actualModifier: Modifier?
            val actualStyle: ChipStyle?
            if (pq.shouldExecute(dirtyWithDefaults and 1, if ((dirtyWithDefaults and 0x2493) == 9362) false else enabled)) {
                pq.startDefaults()
                val flags: Int
                // When the caller set bit 0 and defaults are still valid, the passed modifier and
                // style are kept; otherwise style becomes ChipStyle(114) and modifier
                // EmptyModifier.
                if ((changed and 1) != 0 && !pq.defaultsInvalid()) {
                    pq.skipToGroupEnd()
                    // Slot 4's bits are cleared before they feed the flags passed to iconChip.
                    flags = dirtyWithDefaults and 0xe000.inv()
                    actualModifier = modifier
                    actualStyle = style
                } else {
                    actualStyle = ChipStyle(114)
                    val companion = EmptyModifier.INSTANCE
                    flags = dirtyWithDefaults and 0xe000.inv()
                    actualModifier = companion
                }
                pq.endDefaults()
                val color = if (dailyWord.isHighlighted) AppColors.highlight else AppColors.neutral
                // (flags shr 6) and 0xe moves slot 2 to slot 0 and flags and 0x1c00 keeps slot 3;
                // the last argument moves onClick's slot 1 down to slot 0 of the second flag word.
                ImageComposables.iconChip(
                    dailyWord.word, IconResources.vectorResource(R.drawable.ic_local_library, pq, 6), actualModifier,
                    0L, color, color, 0L, 0, actualStyle, onClick, pq,
                    ((flags shr 6) and 0xe) or (flags and 0x1c00), (flags shr 3) and 0xe
                )
            } else {
                pq.skipToGroupEnd()
                actualModifier = modifier
                actualStyle = style
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                // The restarter receives the modifier and style resolved in this run with the
                // original changed flags.
                scope.restartBlock = DailyWordChipRestarter(dailyWord, onClick, actualModifier, actualStyle, changed)
            }
        }

        // Like writeParcelableArray but over a List, with writeToParcel flags fixed at 0 and a
        // zero-size header for a null list when allowNull is set; each element is cast to
        // Parcelable, so a non-Parcelable element throws ClassCastException.
        @JvmStatic
        fun writeParcelableList(
            parcel: Parcel,
            header: Int,
            list: List<*>?,
            allowNull: Boolean
        ) {
            if (list == null) {
                if (allowNull) {
                    writeHeader(parcel, header, 0)
                }
                return
            }

            val start = startObjectHeader(header, parcel)
            val size = list.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val parcelable = list[i] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val off = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val off2 = parcel.dataPosition()
                    // Bookmark a size in the parcel and write that field into the
                    // parcel after writing the object.
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(off2 - off)
                    parcel.setDataPosition(off2)
                }
            }
            finishObjectHeader(start, parcel)
        }

        // Draws a 225-wide column on the scheme background with corners rounded by 25, holding the
        // onFixMessage item, a 1-high full-width divider in the divider color, and the onDelete
        // item in the destructive color; the items get corner radii 25, 25, 0, 0 and 0, 0, 25, 25.
        @JvmStatic
        fun EditMessageMenu(
            changed: Int,
            ou: Composer?,
            modifier: Modifier?,
            onFixMessage: Function0<Unit>,
            onDelete: Function0<Unit>
        ) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(294375332)
            // onFixMessage fills slot 0 and onDelete slot 1, while the modifier's slot 2 is fixed
            // with 0x180 and never compared.
            val dirty = changed or (if (pq.changedInstance(onFixMessage)) 4 else 2) or
                    (if (pq.changedInstance(onDelete)) 32 else 16) or 0x180
            val actualModifier: Modifier?
            if (pq.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val companion = EmptyModifier.INSTANCE
                val widthModifier = Sizes.width(companion, 225.0f)
                val colorsLocal = ColorLocals.LocalAppColors
                val backgroundModifier = ModifierUtils.background(
                    widthModifier, (pq.consume(colorsLocal) as AppColorScheme).background, RoundedShapes.all(25.0f)
                )
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, pq, 0)
                val keyHash = pq.compoundKeyHash.hashCode()
                val localMap = pq.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(pq, backgroundModifier)
                val constructor = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                NodeUpdater.set(pq, columnPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(pq, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(pq, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(pq, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(pq, materialized, androidx.compose.ui.node.d.d)
                // (dirty shl 12) and 0xe000 moves onFixMessage's slot from bits 1 to 3 up to bits
                // 13 to 15, which is onClick's slot in EditMenuItem; the delete item does the same
                // from slot 1 with shl 9.
                EditMenuItem(
                    R.string.str_fix_message, R.drawable.ic_edit_delete_fix_message,
                    (pq.consume(colorsLocal) as AppColorScheme).primaryText,
                    RoundedShapes.corners(25.0f, 25.0f, 0.0f, 0.0f, 12), onFixMessage, null, pq,
                    (dirty shl 12) and 0xe000
                )
                Boxes.box(
                    ModifierUtils.background(
                        Sizes.height(Sizes.fillMaxWidth(companion, 1.0f), 1.0f),
                        (pq.consume(colorsLocal) as AppColorScheme).divider, ShapeDefaults.rectangle
                    ), pq, 0
                )
                EditMenuItem(
                    R.string.chat_edit_delete, R.drawable.ic_delete,
                    (pq.consume(colorsLocal) as AppColorScheme).destructive,
                    RoundedShapes.corners(0.0f, 0.0f, 25.0f, 25.0f, 3), onDelete, null, pq,
                    (dirty shl 9) and 0xe000
                )
                pq.end(true)
                // Whenever the body runs, the restart block gets EmptyModifier in place of the
                // modifier argument.
                actualModifier = companion
            } else {
                pq.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = EditMenuRestarter(onFixMessage, onDelete, actualModifier, changed, 0.toByte())
            }
        }

        // Requires array to hold exactly count groups of stride floats, then returns it unchanged
        // when targetCount equals count, or a zero-padded copy sized for targetCount groups when
        // that is larger. Example: count 3, stride 2, six floats and targetCount 5 give ten
        // floats, the last four zero.
        @JvmStatic
        fun floatArrayRequire(count: Int, stride: Int, targetCount: Int, array: FloatArray): FloatArray? {
            val size = array.size
            val expectedSize = count * stride
            if (size == expectedSize) {
                if (count == targetCount) {
                    return array
                }
                if (targetCount > count) {
                    val resized = FloatArray(targetCount * stride)
                    System.arraycopy(array, 0, resized, 0, expectedSize)
                    return resized
                }
                // A smaller targetCount and a size mismatch are both reported through
                // ArgumentErrors; if that call returns, the result is null.
                ArgumentErrors.fail(StringJoins.join("targetT ", targetCount, count, " < t "))
                return null
            }
            ArgumentErrors.failWithValue(stride, ComposeHelpers.concat("arr size ", array.size, " != ", count, "*"))
            return null
        }

        // Wraps entry's content in TakeawaysComponents.animatedSection driven by expanded, with
        // the content lambda remembered under a fixed key; (dirty and 0x70) passes expanded's slot
        // through as slot 1 and 0xc00 marks the lambda's slot.
        @JvmStatic
        fun TakeawaysCard(entry: TakeawayEntry?, expanded: Boolean, ou: Composer?, changed: Int) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(-1637047310)
            var dirty = if ((changed and 6) == 0) (if (pq.changed(entry)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (pq.changedBoolean(expanded)) 32 else 16)
            }
            if (pq.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                TakeawaysComponents.animatedSection(
                    null, expanded, 0.0f,
                    ComposableLambdas.rememberComposableLambda(-870197512, TakeawayEntryContent(entry, 10.toByte()), pq),
                    pq, (dirty and 0x70) or 0xc00, 5
                )
            } else {
                pq.skipToGroupEnd()
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = TakeawayCardRestarter(entry, expanded, changed, 1.toByte())
            }
        }

        // Inlined for simple types
        @JvmStatic
        fun writeHeader(parcel: Parcel, header: Int, size: Int) {
            // The field id fills the low 16 bits and the size the high 16. Example: header 5 with
            // size 8 gives 0x00080005; a header above 0xFFFF would overlap the size bits.
            parcel.writeInt(header or (size shl 16))
        }

        // Same column, flags and progress row as ChallengeCompletedCard, but only a bodyLarge
        // prompt text and a 10-high spacer come before the progress row; it uses
        // ChallengeCardRestarter with a different byte argument.
        @JvmStatic
        fun ChallengePromptCard(primaryValue: Int, secondaryValue: Int, changed: Int, ou: Composer?) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(1699058231)
            val dirty = changed or (if (pq.changedInt(primaryValue)) 4 else 2) or
                    (if (pq.changedInt(secondaryValue)) 32 else 16)
            if (pq.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val companion = EmptyModifier.INSTANCE
                val columnModifier = Paddings.paddingSymmetric(20.0f, Sizes.fillMaxWidth(companion, 1.0f), 0.0f, 2)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, pq, 0)
                val keyHash = pq.compoundKeyHash.hashCode()
                val localMap = pq.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(pq, columnModifier)
                val constructor = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                NodeUpdater.set(pq, columnPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(pq, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(pq, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(pq, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(pq, materialized, androidx.compose.ui.node.d.d)
                TextComposables.text(
                    StringResources.stringResource(pq, R.string.str_complete_todays_challenge), null, 0L, null, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0,
                    (pq.consume(TypographyLocals.LocalTypography) as AppTypography).bodyLarge, pq, 0, 0, 131070
                )
                LayoutWidgets.spacer(pq, Sizes.height(companion, 10.0f))
                LayoutWidgets.progressRow(secondaryValue, primaryValue, ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70), pq, null)
                ComposeHelpers.spacerAndEndNode(companion, 20.0f, pq, true)
            } else {
                pq.skipToGroupEnd()
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = ChallengeCardRestarter(primaryValue, secondaryValue, changed, 0.toByte())
            }
        }

        // Writes the field id with 0xFFFF in the high half, marking that the size follows in its
        // own int, then a zero placeholder for that size. The returned position is the payload
        // start that finishObjectHeader needs. Example: header 2 writes 0xFFFF0002 and then 0.
        @JvmStatic
        fun startObjectHeader(header: Int, parcel: Parcel): Int {
            parcel.writeInt(header or -0x10000)
            // Skip for now, fill in later
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Builds an InlineClassDescriptor under rootSerialName whose element serializer is an
        // InlineSerializerWrapper around original.
        @JvmStatic
        fun inlineDescriptor(
            rootSerialName: String?,
            original: KSerializer<*>?
        ): InlineClassDescriptor {
            return InlineClassDescriptor(rootSerialName, InlineSerializerWrapper(original))
        }

        @JvmStatic
        fun finishObjectHeader(start: Int, parcel: Parcel) {
            // Patches the placeholder 4 bytes before start with the payload length and leaves the
            // position at the end. Example: start 100 and end 132 write 32 at position 96. Without
            // a matching startObjectHeader this overwrites whatever int sits before start.
            val end = parcel.dataPosition()
            // Skip back to the header and write the size
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        /** Places [value] in the high 32 bits of a long. */
        @JvmStatic
        fun packedSecondsToLong(value: Int): Long {
            // The low half is always zero; toLong sign-extends first, so -1 gives
            // 0xFFFFFFFF00000000.
            return value.toLong() shl 32
        }

        // Resolves labelRes to a string and delegates to MenuActionButtonText; defaults bit 0x10
        // replaces height with 56.
        @JvmStatic
        fun MenuActionButton(
            iconRes: Int,
            labelRes: Int,
            onClick: Function0<Unit>,
            modifier: Modifier?,
            height: Float,
            style: TextStyle?,
            ou: Composer?,
            changed: Int,
            defaults: Int
        ) {
            var actualHeight = height
            val pq = ou as ComposerImpl
            pq.startRestartGroup(-1229425479)
            // Slots 0 to 5 hold iconRes, labelRes, onClick, modifier, height and style, each
            // compared only when the caller left its slot at zero.
            var dirty = if ((changed and 6) == 0) (if (pq.changedInt(iconRes)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (pq.changedInt(labelRes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (pq.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (pq.changed(modifier)) 2048 else 1024)
            }
            val heightDefault = defaults and 0x10
            // With the height default the slot is fixed at 0x6000 instead of compared, as the
            // value does not come from the caller.
            if (heightDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (pq.changedFloat(actualHeight)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (pq.changed(style)) 131072 else 65536)
            }
            // Skip test over all six slots: (dirty and 0x12493) == 0x12492 means bit 0 clear and
            // every slot's low flag bit set.
            if (pq.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                pq.startDefaults()
                if ((changed and 1) != 0 && !pq.defaultsInvalid()) {
                    pq.skipToGroupEnd()
                } else {
                    // The default height is applied only when defaults are not being skipped;
                    // otherwise actualHeight keeps the value passed in.
                    actualHeight = if (heightDefault != 0) 56.0f else actualHeight
                }
                pq.endDefaults()
                // dirty and 0x7ff8e clears bit 0 and labelRes's slot, bits 4 to 6, so
                // MenuActionButtonText compares the resolved label itself; the other slots pass
                // through at the same positions.
                MenuActionButtonText(
                    iconRes, StringResources.stringResource(pq, labelRes), onClick, modifier, actualHeight, style, pq,
                    dirty and 0x7ff8e
                )
            } else {
                pq.skipToGroupEnd()
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                // The restarter gets the resolved height together with the original defaults mask.
                scope.restartBlock = MenuActionButtonRestarter(iconRes, labelRes, onClick, modifier, actualHeight, style, changed, defaults)
            }
        }

        // Draws a full-width button of the given height: drop shadow, scheme background clipped to
        // buttonShape, click handling, then a centered row of icon, 9-wide spacer and label in the
        // given style.
        @JvmStatic
        fun MenuActionButtonText(
            iconRes: Int,
            label: String,
            onClick: Function0<Unit>,
            modifier: Modifier?,
            height: Float,
            style: TextStyle?,
            ou: Composer?,
            changed: Int
        ) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(-418702825)
            var dirty = if ((changed and 6) == 0) (if (pq.changedInt(iconRes)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (pq.changed(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (pq.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (pq.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (pq.changedFloat(height)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (pq.changed(style)) 131072 else 65536)
            }
            if (pq.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                pq.startDefaults()
                // There are no defaults to resolve here, but startDefaults and endDefaults still
                // pair up around the check.
                if ((changed and 1) != 0 && !pq.defaultsInvalid()) {
                    pq.skipToGroupEnd()
                }
                pq.endDefaults()
                val sizedModifier = Sizes.height(Sizes.fillMaxWidth(modifier, 1.0f), height)
                val colorsLocal = ColorLocals.LocalAppColors
                val shadowModifier = Shadows.dropShadow(
                    sizedModifier, (pq.consume(colorsLocal) as AppColorScheme).shadow, 0.0f, 0.0f, 0.0f, 5.0f, 12.0f,
                    30.0f, 14
                )
                val background = (pq.consume(colorsLocal) as AppColorScheme).background
                val shapesLocal = ShapeLocals.LocalAppShapes
                val clippedModifier = Clips.clip(
                    ModifierUtils.background(shadowModifier, background, (pq.consume(shapesLocal) as AppShapes).buttonShape),
                    (pq.consume(shapesLocal) as AppShapes).buttonShape
                )
                // Slot 2 equal to 256 means onClick changed; only then, or when nothing is
                // remembered yet, is a new ClickAction created and stored, so otherwise the
                // clickable keeps the same instance across recompositions.
                val onClickChanged = (dirty and 0x380) == 256
                var clickAction = pq.rememberedValue()
                if (onClickChanged || clickAction === ComposerDefaults.EMPTY) {
                    clickAction = ClickAction(onClick, 18.toByte())
                    pq.updateRememberedValue(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = Clickables.clickable(clippedModifier, false, null, null, clickAction as Function0<Unit>, 15)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.center, centerVertically, pq, 54)
                val keyHash = pq.compoundKeyHash.hashCode()
                val localMap = pq.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(pq, clickableModifier)
                val constructor = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                NodeUpdater.set(pq, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(pq, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(pq, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(pq, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(pq, materialized, androidx.compose.ui.node.d.d)
                // (dirty shl 3) and 0x70 moves iconRes's slot into slot 1 of vectorResource's
                // flags.
                val icon = IconResources.vectorResource(iconRes, pq, ((dirty shl 3) and 0x70) or 6)
                val companion = EmptyModifier.INSTANCE
                ImageComposables.image(icon, companion, null, null, pq, 432, 120)
                LayoutWidgets.spacer(pq, Sizes.width(companion, 9.0f))
                // (dirty shr 3) and 0xe moves label's slot into slot 0 of the text call, and
                // (dirty shl 6) and 0x1c00000 moves style's slot from bits 16 to 18 to bits 22 to
                // 24.
                TextComposables.text(
                    label, companion, 0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, style, pq,
                    ((dirty shr 3) and 0xe) or 0x30, (dirty shl 6) and 0x1c00000, 130044
                )
                // end(true) closes the row node opened above.
                pq.end(true)
            } else {
                pq.skipToGroupEnd()
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = MenuActionButtonTextRestarter(iconRes, label, onClick, modifier, height, style, changed)
            }
        }

        // Draws a 46-high full-width row, clipped to shape and clickable, with a labelLarge label
        // in the given color and the iconRes image on the side chosen from text direction.
        @JvmStatic
        fun EditMenuItem(
            textRes: Int,
            iconRes: Int,
            color: Long,
            shape: CornerShape?,
            onClick: Function0<Unit>?,
            modifier: Modifier?,
            ou: Composer?,
            changed: Int
        ) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(-216931683)
            var dirty = if ((changed and 6) == 0) (if (pq.changedInt(textRes)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (pq.changedInt(iconRes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (pq.changedLong(color)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (pq.changed(shape)) 2048 else 1024)
            }
            // Slot 4 compares onClick, and the modifier's slot 5 is always fixed at 0x30000.
            val flags = (if ((changed and 0x6000) == 0) dirty or (if (pq.changedInstance(onClick)) 16384 else 8192) else dirty) or 0x30000
            val actualModifier: Modifier?
            if (pq.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                // iconLeading is true when the primary locale of the Context read from the
                // composition local is right-to-left; the icon is then emitted before the text,
                // otherwise after it, with 16 of padding in both cases.
                val iconLeading = LayoutWidgets.isRightToLeft(
                    ModifierUtils.primaryLocale(pq.consume(androidx.compose.ui.platform.g.b) as Context)
                )
                val companion = EmptyModifier.INSTANCE
                val itemModifier = Clickables.clickable(
                    Clips.clip(Sizes.height(Sizes.fillMaxWidth(companion, 1.0f), 46.0f), shape), false, null, null,
                    onClick, 15
                )
                val centerVertically = Alignments.centerVertically
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, pq, 48)
                val keyHash = pq.compoundKeyHash.hashCode()
                val localMap = pq.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(pq, itemModifier)
                val constructor = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                NodeUpdater.set(pq, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(pq, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(pq, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(pq, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(pq, materialized, androidx.compose.ui.node.d.d)
                // Both branches open and close a replace group with distinct keys, the empty one
                // included, so the group structure stays consistent when the direction changes
                // between recompositions.
                if (iconLeading) {
                    pq.startReplaceGroup(1050061617)
                    ImageComposables.image(
                        IconResources.vectorResource(iconRes, pq, (flags and 0x70) or 6),
                        Paddings.paddingEach(companion, 16.0f, 0.0f, 0.0f, 0.0f, 14), null, null, pq, 432, 120
                    )
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(1050269193)
                    pq.end(false)
                }
                val text = StringResources.stringResource(pq, textRes)
                val textStyle = TextStyle.copyDefault(
                    (pq.consume(TypographyLocals.LocalTypography) as AppTypography).labelLarge, color, 0L, null, null,
                    null, 0L, null, null, 0, if (iconLeading) 2 else 1, 0L, null, 16711678
                )
                // The text gets 12 and 16 of side padding when the icon comes first, 16 and 0
                // otherwise.
                TextComposables.text(
                    text,
                    Paddings.paddingEach(companion, if (iconLeading) 12.0f else 16.0f, 0.0f, if (!iconLeading) 0.0f else 16.0f, 0.0f, 10),
                    0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, pq, 0, 24960, 110588
                )
                // A weight-1 spacer takes the remaining width, pushing anything after it to the
                // row's far side.
                LayoutWidgets.spacer(pq, WeightModifier(1.0f, true))
                if (!iconLeading) {
                    pq.startReplaceGroup(1050842259)
                    ImageComposables.image(
                        IconResources.vectorResource(iconRes, pq, (flags and 0x70) or 6),
                        Paddings.paddingEach(companion, 0.0f, 0.0f, 16.0f, 0.0f, 11), null, null, pq, 432, 120
                    )
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(1051047913)
                    pq.end(false)
                }
                pq.end(true)
                actualModifier = companion
            } else {
                pq.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = EditMenuItemRestarter(textRes, iconRes, color, shape, onClick, actualModifier, changed)
            }
        }

        // Like TakeawaysCard but for a group: it also remembers an int state holder and passes it,
        // with the current density, into the content lambda, so the holder outlives recompositions
        // of this card.
        @JvmStatic
        fun TakeawaysListCard(group: TakeawayGroup?, expanded: Boolean, ou: Composer?, changed: Int) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(-701854158)
            var dirty = if ((changed and 6) == 0) (if (pq.changed(group)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (pq.changedBoolean(expanded)) 32 else 16)
            }
            if (pq.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var state = pq.rememberedValue()
                if (state === ComposerDefaults.EMPTY) {
                    // Created with 0 only when nothing is remembered yet; later runs reuse the
                    // same holder.
                    state = androidx.compose.runtime.l.d(0)
                    pq.updateRememberedValue(state)
                }
                val selectedIndex = state as IntStateHolder
                val density = pq.consume(androidx.compose.ui.platform.o.h) as DensityInfo
                TakeawaysComponents.animatedSection(
                    null, expanded, 0.0f,
                    ComposableLambdas.rememberComposableLambda(
                        848835000, TakeawayGroupContent(group, density, selectedIndex, 14.toByte()), pq
                    ),
                    pq, (dirty and 0x70) or 0xc00, 5
                )
            } else {
                pq.skipToGroupEnd()
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = TakeawayCardRestarter(group, expanded, changed, 2.toByte())
            }
        }

        // Copies touch position, progress and swipe edge from the platform event; frame time is
        // read only on API 36 and above and is 0 otherwise.
        @JvmStatic
        fun backEventCompat(event: BackEvent): BackEventCompat {
            val touchY = BackEventApi.touchY(event)
            val progress = BackEventApi.progress(event)
            val touchX = BackEventApi.touchX(event)
            val swipeEdge = BackEventApi.swipeEdge(event)
            val frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) BackEventApi36.frameTimeMillis(event) else 0L
            return BackEventCompat(touchX, touchY, progress, swipeEdge, frameTimeMillis)
        }

        // Resolves defaults and the text color, then provides selection colors from colors and
        // renders the field through a remembered TextFieldValueContent lambda that receives every
        // resolved argument.
        @JvmStatic
        fun TextFieldForValue(
            value: TextValue?,
            onValueChange: Function1<Any?, Unit>?,
            modifier: Modifier?,
            enabled: Boolean,
            textStyle: TextStyle?,
            label: Function2<Any?, Any?, Unit>?,
            placeholder: Function2<Any?, Any?, Unit>?,
            trailingIcon: Function2<Any?, Any?, Unit>?,
            isError: Boolean,
            visualTransformation: TextTransformation?,
            keyboardOptions: KeyboardOptionsSpec?,
            keyboardActions: KeyboardActionsSpec?,
            singleLine: Boolean,
            maxLines: Int,
            minLines: Int,
            shape: ContainerShape?,
            colors: TextFieldColorsSpec,
            ou: Composer?,
            changed: Int
        ) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(2057288437)
            // Flags span four words, dirty and dirty1 for the early slots and dirty3 and dirty4
            // for the rest; several slots are fixed by constants such as 0x6c00 and 0x36000000
            // instead of compared.
            var dirty = if ((changed and 6) == 0) (if (pq.changed(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (pq.changedInstance(onValueChange)) 32 else 16)
            }
            val unchangedFlag = 128
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (pq.changed(modifier)) 256 else 128)
            }
            var dirty1 = dirty or 0x6c00
            if ((0x30000 and changed) == 0) {
                dirty1 = 0x16c00 or dirty
            }
            if ((0x180000 and changed) == 0) {
                dirty1 = dirty1 or (if (pq.changedInstance(label)) 1048576 else 524288)
            }
            val dirty2 = (if ((0xc00000 and changed) == 0) dirty1 or (if (pq.changedInstance(placeholder)) 8388608 else 4194304) else dirty1) or 0x36000000
            val dirty3 = (if (pq.changedBoolean(isError)) 2048 else 1024) or 0xc301b6 or
                    (if (pq.changed(visualTransformation)) 16384 else 8192) or 0x32180000
            val dirty4 = (if (pq.changed(colors)) 256 else unchangedFlag) or 0x16
            var actualMinLines = 1
            var actualEnabled = enabled
            var actualMaxLines = maxLines
            val finalEnabled: Boolean
            val finalMinLines: Int
            val actualShape: ContainerShape?
            val actualStyle: TextStyle?
            val actualActions: KeyboardActionsSpec?
            if (pq.shouldExecute(
                    dirty2 and 1,
                    (dirty2 and 0x12492493) != 306783378 || (dirty3 and 0x12492493) != 306783378 || (dirty4 and 0x93) != 146
                )
            ) {
                // The body ran because bit 0 was set or one of the three words had a slot lacking
                // its low flag bit; 0x12492492 and 0x92 are the all-unchanged patterns.
                pq.startDefaults()
                val actions: KeyboardActionsSpec?
                if ((changed and 1) != 0 && !pq.defaultsInvalid()) {
                    // On the defaults-valid path the passed style, actions, minLines and shape are
                    // kept.
                    pq.skipToGroupEnd()
                    actualStyle = textStyle
                    actions = keyboardActions
                    actualMinLines = minLines
                    actualShape = shape
                } else {
                    // Otherwise style comes from localTextStyle, maxLines becomes 1 for singleLine
                    // and Int.MAX_VALUE otherwise, shape comes from the container shape token,
                    // actions from KeyboardActionsSpec.DEFAULT, and enabled is set to true.
                    actualStyle = pq.consume(TextComposables.localTextStyle) as TextStyle
                    actualMaxLines = if (singleLine) 1 else Int.MAX_VALUE
                    actualShape = ShapeTokens.resolve(TextFieldTokens.containerShape, pq)
                    actions = KeyboardActionsSpec.DEFAULT
                    actualEnabled = true
                }
                pq.endDefaults()
                pq.startReplaceGroup(-502250010)
                val remembered = pq.rememberedValue()
                // Reuses the remembered interaction source or creates one through
                // InteractionSources.createRemembered; the same holder feeds the color lookup and
                // the field content.
                val interactionSource = (if (remembered === ComposerDefaults.EMPTY) InteractionSources.createRemembered(pq) else remembered) as InteractionSourceHolder
                pq.end(false)
                pq.startReplaceGroup(1369277167)
                val styleColor = actualStyle!!.resolvedColor()
                // When the style's resolvedColor() is 16L, the color comes from colors.textColor
                // with enabled, isError and the Boolean state read from the interaction source;
                // any other value is kept.
                val textColor = if (styleColor == 16L) colors.textColor(
                    actualEnabled, isError,
                    androidx.compose.foundation.interaction.a.a(interactionSource, pq, 0).value as Boolean
                ) else styleColor
                pq.end(false)
                // Merges only the chosen color into the style, keeping its other attributes.
                val mergedStyle = actualStyle.merge(TextStyle(textColor, 0L, null, null, null, 0L, 0, 0L, 16777214))
                finalEnabled = actualEnabled
                actualActions = actions
                finalMinLines = actualMinLines
                // The content runs with LocalSelectionColors set to colors.selectionColors.
                ComposeUtils.provideLocal(
                    TextSelectionLocals.LocalSelectionColors.provides(colors.selectionColors),
                    ComposableLambdas.rememberComposableLambda(
                        -2094276683,
                        TextFieldValueContent(
                            modifier, label, isError, colors, value, onValueChange, finalEnabled, mergedStyle,
                            keyboardOptions, actualActions, singleLine, actualMaxLines, finalMinLines,
                            visualTransformation, interactionSource, placeholder, trailingIcon, actualShape
                        ), pq
                    ), pq, 56
                )
            } else {
                pq.skipToGroupEnd()
                finalEnabled = enabled
                actualStyle = textStyle
                actualActions = keyboardActions
                finalMinLines = minLines
                actualShape = shape
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                // The restarter receives the resolved values together with the original changed
                // flags.
                scope.restartBlock = TextFieldValueRestarter(
                    value, onValueChange, modifier, finalEnabled, actualStyle, label, placeholder, trailingIcon,
                    isError, visualTransformation, keyboardOptions, actualActions, singleLine, actualMaxLines,
                    finalMinLines, actualShape, colors, changed
                )
            }
        }

        // Same flow as TextFieldForValue for a plain string, with isError fixed to false and no
        // placeholder or trailing icon; on the default path colors come from a library call, the
        // transformation from TransformationDefaults.NONE, minLines is 1 and maxLines
        // Int.MAX_VALUE.
        @JvmStatic
        fun TextFieldForString(
            value: String?,
            onValueChange: Function1<Any?, Unit>?,
            modifier: Modifier?,
            enabled: Boolean,
            textStyle: TextStyle?,
            label: Function2<Any?, Any?, Unit>?,
            visualTransformation: TextTransformation?,
            keyboardOptions: KeyboardOptionsSpec?,
            keyboardActions: KeyboardActionsSpec?,
            maxLines: Int,
            minLines: Int,
            shape: ContainerShape?,
            colors: TextFieldColorsSpec?,
            ou: Composer?,
            changed: Int
        ) {
            val pq = ou as ComposerImpl
            pq.startRestartGroup(1901501544)
            // Only value, onValueChange and keyboardOptions are compared; every other slot is
            // fixed by the constants 0x36c16c00 and 0x32d86db6.
            val dirty = changed or (if (pq.changed(value)) 4 else 2) or
                    (if (pq.changedInstance(onValueChange)) 32 else 16) or 0x36c16c00
            val dirty1 = (if (pq.changed(keyboardOptions)) 131072 else 65536) or 0x32d86db6
            var actualEnabled = true
            var actualMaxLines = maxLines
            var actualMinLines = minLines
            val actualActions: KeyboardActionsSpec?
            val actualStyle: TextStyle?
            val actualColors: TextFieldColorsSpec?
            val actualTransformation: TextTransformation?
            val actualShape: ContainerShape?
            if (pq.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
                pq.startDefaults()
                if ((changed and 1) != 0 && !pq.defaultsInvalid()) {
                    pq.skipToGroupEnd()
                    actualEnabled = enabled
                    actualStyle = textStyle
                    actualTransformation = visualTransformation
                    actualActions = keyboardActions
                    actualShape = shape
                    actualColors = colors
                } else {
                    actualStyle = pq.consume(TextComposables.localTextStyle) as TextStyle
                    val noTransformation = TransformationDefaults.NONE
                    actualShape = ShapeTokens.resolve(TextFieldTokens.containerShape, pq)
                    actualColors = androidx.compose.material3.p.e(pq, 6)
                    actualActions = KeyboardActionsSpec.DEFAULT
                    actualTransformation = noTransformation
                    actualMinLines = 1
                    actualMaxLines = Int.MAX_VALUE
                }
                pq.endDefaults()
                pq.startReplaceGroup(1310051731)
                val remembered = pq.rememberedValue()
                val interactionSource = (if (remembered === ComposerDefaults.EMPTY) InteractionSources.createRemembered(pq) else remembered) as InteractionSourceHolder
                pq.end(false)
                pq.startReplaceGroup(1981927842)
                val styleColor = actualStyle!!.resolvedColor()
                // Same color rule as TextFieldForValue with isError passed as false; actualColors
                // must be non-null here or the !! throws NullPointerException.
                val textColor = if (styleColor == 16L) actualColors!!.textColor(
                    actualEnabled, false,
                    androidx.compose.foundation.interaction.a.a(interactionSource, pq, 0).value as Boolean
                ) else styleColor
                pq.end(false)
                val mergedStyle = actualStyle.merge(TextStyle(textColor, 0L, null, null, null, 0L, 0, 0L, 16777214))
                ComposeUtils.provideLocal(
                    TextSelectionLocals.LocalSelectionColors.provides(actualColors!!.selectionColors),
                    ComposableLambdas.rememberComposableLambda(
                        1874034984,
                        TextFieldStringContent(
                            modifier, label, actualColors, value, onValueChange, actualEnabled, mergedStyle,
                            keyboardOptions, actualActions, actualMaxLines, actualMinLines, actualTransformation,
                            interactionSource, actualShape
                        ), pq
                    ), pq, 56
                )
            } else {
                pq.skipToGroupEnd()
                actualEnabled = enabled
                actualStyle = textStyle
                actualTransformation = visualTransformation
                actualActions = keyboardActions
                actualShape = shape
                actualColors = colors
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = TextFieldStringRestarter(
                    value, onValueChange, modifier, actualEnabled, actualStyle, label, actualTransformation,
                    keyboardOptions, actualActions, actualMaxLines, actualMinLines, actualShape, actualColors, changed
                )
            }
        }

        // Emits the container first, then up to eight children tagged by layoutId strings:
        // Leading, Trailing, Prefix, Suffix, Hint, TextField, Label and Supporting; an absent
        // optional slot still opens and closes an empty replace group. A remembered
        // TextFieldMeasurePolicy is set as the root's measure policy.
        @JvmStatic
        fun TextFieldLayout(
            textField: Function2<Any?, Any?, Unit>?,
            placeholder: PlaceholderContent?,
            label: Function2<Any?, Any?, Unit>?,
            leading: Function2<Any?, Any?, Unit>?,
            trailing: Function2<Any?, Any?, Unit>?,
            prefix: Function2<Any?, Any?, Unit>?,
            suffix: Function2<Any?, Any?, Unit>?,
            singleLine: Boolean,
            labelPosition: LabelPosition?,
            labelProgress: LabelProgress?,
            onLabelMeasured: Function1<Any?, Unit>?,
            container: androidx.compose.runtime.internal.a,
            supporting: Function2<Any?, Any?, Unit>?,
            contentPadding: ContentPadding,
            ou: Composer?,
            changed: Int,
            changed1: Int
        ) {
            val center = Alignments.center
            val topStart = Alignments.topStart
            val pq = ou as ComposerImpl
            pq.startRestartGroup(753699262)
            val companion = EmptyModifier.INSTANCE
            var dirty = if ((changed and 6) == 0) changed or (if (pq.changed(companion)) 4 else 2) else changed
            val unchanged16 = 16
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (pq.changedInstance(textField)) 32 else 16)
            }
            val unchanged128 = 128
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (pq.changedInstance(placeholder)) 256 else 128)
            }
            val unchanged1024 = 1024
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (pq.changedInstance(label)) 2048 else 1024)
            }
            val unchanged8192 = 8192
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (pq.changedInstance(leading)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (pq.changedInstance(trailing)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (pq.changedInstance(prefix)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (pq.changedInstance(suffix)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (pq.changedBoolean(singleLine)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (pq.changed(labelPosition)) 536870912 else 268435456)
            }
            // Bit 8 of changed1 selects how labelProgress is compared: by equality when clear and
            // by instance when set.
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (if ((changed1 and 8) == 0) pq.changed(labelProgress) else pq.changedInstance(labelProgress)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (pq.changedInstance(onLabelMeasured)) 32 else unchanged16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (pq.changedInstance(container)) 256 else unchanged128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (pq.changedInstance(supporting)) 2048 else unchanged1024)
            }
            val flags1 = if ((changed1 and 0x6000) == 0) dirty1 or (if (pq.changed(contentPadding)) 16384 else unchanged8192) else dirty1
            // Runs unless bit 0 is clear and every slot in both flag words has its low flag bit
            // set.
            if (pq.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (flags1 and 0x2493) != 9362)) {
                val minPadding = androidx.compose.material3.internal.b.h(pq)
                val progressFlags = flags1 and 0xe
                // policyChanged is true when singleLine, onLabelMeasured, labelPosition,
                // labelProgress or contentPadding is flagged changed, or when minPadding differs
                // from the last composition; only then, or on first run, is a new measure policy
                // built.
                val policyChanged = ((dirty and 0xe000000) == 67108864) or ((flags1 and 0x70) == 32) or
                        ((dirty and 0x70000000) == 536870912) or
                        (progressFlags == 4 || ((flags1 and 8) != 0 && pq.changed(labelProgress))) or
                        ((flags1 and 0xe000) == 16384) or pq.changedFloat(minPadding)
                var remembered = pq.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                val iconPadding: Float
                if (!policyChanged && remembered !== empty) {
                    iconPadding = minPadding
                } else {
                    iconPadding = minPadding
                    val created = TextFieldMeasurePolicy(onLabelMeasured, singleLine, labelPosition, labelProgress, contentPadding, iconPadding)
                    pq.updateRememberedValue(created)
                    remembered = created
                }
                val measurePolicy = remembered as TextFieldMeasurePolicy
                val direction = pq.consume(androidx.compose.ui.platform.o.n) as LayoutDirection
                val keyHash = CompositionKeys.currentKeyHash(pq)
                val localMap = pq.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(pq, companion)
                val constructor = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(pq, measurePolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.d.e
                NodeUpdater.set(pq, localMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.d.g
                // The key hash is written only on insertion or when the remembered value differs
                // from it.
                if (pq.inserting || pq.rememberedValue() != keyHash) {
                    NodeHelpers.updateKeyHash(keyHash, pq, keyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(pq, materialized, setModifier)
                // container runs inside the root node before any other child, with changed1's slot
                // 2 moved down to slot 0.
                container.invoke(pq, (flags1 shr 6) and 0xe)
                val iconSize = IconSizeModifier.INSTANCE
                if (leading != null) {
                    pq.startReplaceGroup(2145628269)
                    val leadingModifier = ComposeUtils.layoutId(companion, "Leading").then(iconSize)
                    val boxPolicy = Boxes.measurePolicy(center, false)
                    val boxKeyHash = CompositionKeys.currentKeyHash(pq)
                    val boxLocalMap = pq.currentCompositionLocalMap()
                    val boxModifier = androidx.compose.ui.b.c(pq, leadingModifier)
                    pq.startReusableNode()
                    if (pq.inserting) {
                        pq.createNode(constructor)
                    } else {
                        pq.useNode()
                    }
                    NodeUpdater.set(pq, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(pq, boxLocalMap, setLocalMap)
                    if (pq.inserting || pq.rememberedValue() != boxKeyHash) {
                        NodeHelpers.updateKeyHash(boxKeyHash, pq, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(pq, boxModifier, setModifier)
                    leading.invoke(pq, (dirty shr 12) and 0xe)
                    pq.end(true)
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(2145874285)
                    pq.end(false)
                }
                if (trailing != null) {
                    pq.startReplaceGroup(2145917003)
                    val trailingModifier = ComposeUtils.layoutId(companion, "Trailing").then(iconSize)
                    val boxPolicy = Boxes.measurePolicy(center, false)
                    val boxKeyHash = CompositionKeys.currentKeyHash(pq)
                    val boxLocalMap = pq.currentCompositionLocalMap()
                    val boxModifier = androidx.compose.ui.b.c(pq, trailingModifier)
                    pq.startReusableNode()
                    if (pq.inserting) {
                        pq.createNode(constructor)
                    } else {
                        pq.useNode()
                    }
                    NodeUpdater.set(pq, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(pq, boxLocalMap, setLocalMap)
                    if (pq.inserting || pq.rememberedValue() != boxKeyHash) {
                        NodeHelpers.updateKeyHash(boxKeyHash, pq, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(pq, boxModifier, setModifier)
                    trailing.invoke(pq, (dirty shr 15) and 0xe)
                    pq.end(true)
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(2146164941)
                    pq.end(false)
                }
                // Start and end padding come from contentPadding resolved against the layout
                // direction.
                var startPadding = Paddings.startPadding(contentPadding, direction)
                var endPadding = Paddings.endPadding(contentPadding, direction)
                // Icons already take part of the horizontal padding.
                if (leading != null) {
                    // Example: start padding 16 with iconPadding 12 leaves 4, while an iconPadding
                    // of 20 gives -4, clamped to 0.
                    startPadding -= iconPadding
                    if (startPadding < 0.0f) {
                        startPadding = 0.0f
                    }
                }
                if (trailing != null) {
                    endPadding -= iconPadding
                    if (endPadding < 0.0f) {
                        endPadding = 0.0f
                    }
                }
                // The prefix takes the start padding and keeps 2 on its other side; with a prefix
                // present the text field itself gets no start padding, and the suffix mirrors this
                // at the end.
                if (prefix != null) {
                    pq.startReplaceGroup(2146868920)
                    val prefixModifier = Paddings.paddingEach(
                        Sizes.wrapContentHeight(Sizes.heightIn(24.0f, ComposeUtils.layoutId(companion, "Prefix"), 0.0f, 2), 3),
                        startPadding, 0.0f, 2.0f, 0.0f, 10
                    )
                    val boxPolicy = Boxes.measurePolicy(topStart, false)
                    val boxKeyHash = CompositionKeys.currentKeyHash(pq)
                    val boxLocalMap = pq.currentCompositionLocalMap()
                    val boxModifier = androidx.compose.ui.b.c(pq, prefixModifier)
                    pq.startReusableNode()
                    if (pq.inserting) {
                        pq.createNode(constructor)
                    } else {
                        pq.useNode()
                    }
                    NodeUpdater.set(pq, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(pq, boxLocalMap, setLocalMap)
                    if (pq.inserting || pq.rememberedValue() != boxKeyHash) {
                        NodeHelpers.updateKeyHash(boxKeyHash, pq, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(pq, boxModifier, setModifier)
                    prefix.invoke(pq, (dirty shr 18) and 0xe)
                    pq.end(true)
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(2147196621)
                    pq.end(false)
                }
                if (suffix != null) {
                    pq.startReplaceGroup(2147239866)
                    val suffixModifier = Paddings.paddingEach(
                        Sizes.wrapContentHeight(Sizes.heightIn(24.0f, ComposeUtils.layoutId(companion, "Suffix"), 0.0f, 2), 3),
                        2.0f, 0.0f, endPadding, 0.0f, 10
                    )
                    val boxPolicy = Boxes.measurePolicy(topStart, false)
                    val boxKeyHash = CompositionKeys.currentKeyHash(pq)
                    val boxLocalMap = pq.currentCompositionLocalMap()
                    val boxModifier = androidx.compose.ui.b.c(pq, suffixModifier)
                    pq.startReusableNode()
                    if (pq.inserting) {
                        pq.createNode(constructor)
                    } else {
                        pq.useNode()
                    }
                    NodeUpdater.set(pq, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(pq, boxLocalMap, setLocalMap)
                    if (pq.inserting || pq.rememberedValue() != boxKeyHash) {
                        NodeHelpers.updateKeyHash(boxKeyHash, pq, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(pq, boxModifier, setModifier)
                    suffix.invoke(pq, (dirty shr 21) and 0xe)
                    pq.end(true)
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(-2147401651)
                    pq.end(false)
                }
                // This padding goes on both the Hint and TextField children, which also get a
                // minimum height of 24.
                val textPadding = Paddings.paddingEach(
                    Sizes.wrapContentHeight(Sizes.heightIn(24.0f, companion, 0.0f, 2), 3),
                    if (prefix == null) startPadding else 0.0f, 0.0f,
                    if (suffix == null) endPadding else 0.0f, 0.0f, 10
                )
                if (placeholder != null) {
                    pq.startReplaceGroup(-2147031666)
                    placeholder.invoke(ComposeUtils.layoutId(companion, "Hint").then(textPadding), pq, (dirty shr 3) and 0x70)
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(-2146940371)
                    pq.end(false)
                }
                val textFieldModifier = ComposeUtils.layoutId(companion, "TextField").then(textPadding)
                val textFieldPolicy = Boxes.measurePolicy(topStart, true)
                val textFieldKeyHash = CompositionKeys.currentKeyHash(pq)
                val textFieldLocalMap = pq.currentCompositionLocalMap()
                val textFieldMaterialized = androidx.compose.ui.b.c(pq, textFieldModifier)
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(constructor)
                } else {
                    pq.useNode()
                }
                NodeUpdater.set(pq, textFieldPolicy, setMeasurePolicy)
                NodeUpdater.set(pq, textFieldLocalMap, setLocalMap)
                if (pq.inserting || pq.rememberedValue() != textFieldKeyHash) {
                    NodeHelpers.updateKeyHash(textFieldKeyHash, pq, textFieldKeyHash, setKeyHash)
                }
                NodeUpdater.set(pq, textFieldMaterialized, setModifier)
                NodeHelpers.invokeAndEndNode((dirty shr 3) and 0xe, textField, pq, true)
                if (label != null) {
                    pq.startReplaceGroup(-2146287790)
                    // Uses the same comparison rule for labelProgress as policyChanged; the
                    // remembered LabelProgressLambda is replaced only then or when nothing is
                    // remembered yet.
                    val progressChanged = progressFlags == 4 || ((flags1 and 8) != 0 && pq.changedInstance(labelProgress))
                    var progressLambda = pq.rememberedValue()
                    if (progressChanged || progressLambda === empty) {
                        progressLambda = LabelProgressLambda(labelProgress, 0.toByte())
                        pq.updateRememberedValue(progressLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val progressFunction = progressLambda as Function0<Unit>
                    // The label node applies LayerModifiers.withLayer with a DelegatingLambda
                    // holding the progress function.
                    val labelModifier = ComposeUtils.layoutId(
                        Sizes.wrapContentHeight(LayerModifiers.withLayer(companion, DelegatingLambda(progressFunction, 8.toByte())), 3),
                        "Label"
                    ).then(companion)
                    val labelPolicy = Boxes.measurePolicy(topStart, false)
                    val labelKeyHash = CompositionKeys.currentKeyHash(pq)
                    val labelLocalMap = pq.currentCompositionLocalMap()
                    val labelMaterialized = androidx.compose.ui.b.c(pq, labelModifier)
                    pq.startReusableNode()
                    if (pq.inserting) {
                        pq.createNode(constructor)
                    } else {
                        pq.useNode()
                    }
                    NodeUpdater.set(pq, labelPolicy, setMeasurePolicy)
                    NodeUpdater.set(pq, labelLocalMap, setLocalMap)
                    if (pq.inserting || pq.rememberedValue() != labelKeyHash) {
                        NodeHelpers.updateKeyHash(labelKeyHash, pq, labelKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(pq, labelMaterialized, setModifier)
                    label.invoke(pq, (dirty shr 9) and 0xe)
                    pq.end(true)
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(-2145892819)
                    pq.end(false)
                }
                if (supporting != null) {
                    pq.startReplaceGroup(-2145844304)
                    // The supporting child gets a minimum height of 16 and fixed padding of 16, 4,
                    // 16 and 0.
                    val supportingModifier = Paddings.paddingValues(
                        Sizes.wrapContentHeight(Sizes.heightIn(16.0f, ComposeUtils.layoutId(companion, "Supporting"), 0.0f, 2), 3),
                        FixedPadding(16.0f, 4.0f, 16.0f, 0.0f)
                    )
                    val supportingPolicy = Boxes.measurePolicy(topStart, false)
                    val supportingKeyHash = CompositionKeys.currentKeyHash(pq)
                    val supportingLocalMap = pq.currentCompositionLocalMap()
                    val supportingMaterialized = androidx.compose.ui.b.c(pq, supportingModifier)
                    pq.startReusableNode()
                    if (pq.inserting) {
                        pq.createNode(constructor)
                    } else {
                        pq.useNode()
                    }
                    NodeUpdater.set(pq, supportingPolicy, setMeasurePolicy)
                    NodeUpdater.set(pq, supportingLocalMap, setLocalMap)
                    if (pq.inserting || pq.rememberedValue() != supportingKeyHash) {
                        NodeHelpers.updateKeyHash(supportingKeyHash, pq, supportingKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(pq, supportingMaterialized, setModifier)
                    supporting.invoke(pq, (flags1 shr 9) and 0xe)
                    pq.end(true)
                    pq.end(false)
                } else {
                    pq.startReplaceGroup(-2145508915)
                    pq.end(false)
                }
                // end(true) closes the root node opened before the container.
                pq.end(true)
            } else {
                pq.skipToGroupEnd()
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = TextFieldLayoutRestarter(
                    textField, placeholder, label, leading, trailing, prefix, suffix, singleLine, labelPosition,
                    labelProgress, onLabelMeasured, container, supporting, contentPadding, changed, changed1
                )
            }
        }

        // Builds a centered top bar with a title, a navigation slot calling onNavigate and an
        // action slot, setting all four bar colors to the content color. defaults bits: 4 gives an
        // empty title, 0x10 AppColors.iconTint, 0x20 null insets, 0x80 a null action.
        @JvmStatic
        fun AppTopBar(
            onNavigate: Function0<Unit>,
            modifier: Modifier?,
            title: String?,
            titleStyle: TextStyle?,
            contentColor: Long,
            insets: TopBarInsets?,
            onAction: Function0<Unit>?,
            ou: Composer?,
            changed: Int,
            defaults: Int
        ) {
            var color = contentColor
            val pq = ou as ComposerImpl
            pq.startRestartGroup(1297426059)
            val dirty0 = if ((changed and 6) == 0) (if (pq.changedInstance(onNavigate)) 4 else 2) or changed else changed
            // The modifier's slot 1 is fixed with 0x30 and never compared.
            var dirty = dirty0 or 0x30
            val titleDefault = defaults and 4
            var actualTitle: String?
            if (titleDefault != 0) {
                dirty = dirty0 or 0x1b0
                actualTitle = title
            } else if ((changed and 0x180) == 0) {
                actualTitle = title
                dirty = dirty or (if (pq.changed(title)) 256 else 128)
            } else {
                actualTitle = title
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            if ((changed and 0x6000) == 0) {
                // With the color default set, the slot reads unchanged without a comparison.
                val colorFlag = if ((defaults and 0x10) == 0 && pq.changedLong(color)) 16384 else 8192
                dirty = dirty or colorFlag
            }
            val insetsDefault = defaults and 0x20
            var actualInsets: TopBarInsets?
            if (insetsDefault != 0) {
                dirty = dirty or 0x30000
                actualInsets = insets
            } else if ((0x30000 and changed) == 0) {
                actualInsets = insets
                dirty = dirty or (if (pq.changed(insets)) 131072 else 65536)
            } else {
                actualInsets = insets
            }
            val alwaysExecute = false
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (pq.changedBoolean(false)) 1048576 else 524288)
            }
            val actionDefault = defaults and 0x80
            val action: Function0<Unit>?
            if (actionDefault != 0) {
                dirty = dirty or 0xc00000
                action = onAction
            } else if ((0xc00000 and changed) == 0) {
                action = onAction
                dirty = dirty or (if (pq.changedInstance(onAction)) 8388608 else 4194304)
            } else {
                action = onAction
            }
            val actualStyle: TextStyle?
            var actualAction: Function0<Unit>?
            val actualModifier: Modifier?
            if (pq.shouldExecute(dirty and 1, if ((0x492493 and dirty) != 4793490) true else alwaysExecute)) {
                // The body ran because bit 0 was set or some slot from 0 to 7 lacked its low flag
                // bit, checked against 0x492492.
                pq.startDefaults()
                var flags: Int
                if ((changed and 1) != 0 && !pq.defaultsInvalid()) {
                    pq.skipToGroupEnd()
                    actualModifier = modifier
                    actualAction = action
                    // Clearing 0xfc00 drops slots 3 and 4 when the color default applies; clearing
                    // 0x1c00 drops only slot 3.
                    flags = if ((defaults and 0x10) != 0) dirty and 0xfc00.inv() else dirty and 0x1c00.inv()
                    actualStyle = titleStyle
                } else {
                    if (titleDefault != 0) {
                        actualTitle = ""
                    }
                    actualStyle = (pq.consume(TypographyLocals.LocalTypography) as AppTypography).titleMedium
                    flags = dirty and 0x1c00.inv()
                    if ((defaults and 0x10) != 0) {
                        color = AppColors.iconTint
                        flags = dirty and 0xfc00.inv()
                    }
                    actualAction = null
                    if (insetsDefault != 0) {
                        actualInsets = null
                    }
                    actualModifier = EmptyModifier.INSTANCE
                    // The action starts as null and takes the passed value only when its default
                    // bit is clear.
                    if (actionDefault == 0) {
                        actualAction = action
                    }
                }
                pq.endDefaults()
                // The same color fills all four color arguments.
                val colors = TopBarDefaults.colors(color, color, color, color, pq, 20)
                // (flags and 0x70) passes slot 1 through and (flags shl 6) and 0x1c00000 moves the
                // insets slot 5 to slot 7, its position in centeredTopBar.
                TopBars.centeredTopBar(
                    ComposableLambdas.rememberComposableLambda(1041242630, TopBarTitle(actualTitle, actualStyle, 19.toByte()), pq),
                    actualModifier,
                    ComposableLambdas.rememberComposableLambda(772077252, TopBarNavigation(onNavigate, 19.toByte()), pq),
                    ComposableLambdas.rememberComposableLambda(1504163963, DelegatingLambda(actualAction, 7.toByte()), pq),
                    0.0f, null, colors, actualInsets, pq,
                    (flags and 0x70) or 0xd86 or ((flags shl 6) and 0x1c00000), 48
                )
            } else {
                pq.skipToGroupEnd()
                actualStyle = titleStyle
                actualAction = action
                actualModifier = modifier
            }
            val scope = pq.endRestartGroup()
            if (scope != null) {
                // The restarter receives the resolved title, style, color, insets and action with
                // the original changed and defaults masks.
                scope.restartBlock = TopBarRestarter(
                    onNavigate, actualModifier, actualTitle, actualStyle, color, actualInsets, actualAction, changed, defaults
                )
            }
        }

        // Puts the raw bits of first in the high half and second in the low half. Masking with
        // 0xffffffffL stops sign extension: -1.0f has bits 0xBF800000, which toLong turns into
        // 0xFFFFFFFFBF800000, and the mask keeps only 0xBF800000.
        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        // Reads colors, shapes and typography from composition locals into a MessageBubbleStyle;
        // background is read twice, for the bubble and the icon background, padding is fixed at
        // 45, 13, 0, 0, and the play icon resource is fixed.
        @JvmStatic
        fun feedbackTextStyle(ou: Composer?): MessageBubbleStyle {
            val colorsLocal = ColorLocals.LocalAppColors
            val pq = ou as ComposerImpl
            val background = (pq.consume(colorsLocal) as AppColorScheme).background
            val shape = (pq.consume(ShapeLocals.LocalAppShapes) as AppShapes).messageShape
            val typographyLocal = TypographyLocals.LocalTypography
            val textStyle = (pq.consume(typographyLocal) as AppTypography).chatBody
            val primarySpan = (pq.consume(typographyLocal) as AppTypography).chatSpanPrimary
            val secondarySpan = (pq.consume(typographyLocal) as AppTypography).chatSpanSecondary
            val iconBackground = (pq.consume(colorsLocal) as AppColorScheme).background
            val divider = (pq.consume(colorsLocal) as AppColorScheme).divider
            val padding = FixedPadding(45.0f, 13.0f, 0.0f, 0.0f)
            return MessageBubbleStyle(
                background, shape, textStyle, primarySpan, secondarySpan, null, iconBackground, divider, padding,
                R.drawable.ic_chat_user_message_play
            )
        }

        /** Computes the diagonals between two lists with the Myers difference algorithm. */
        @JvmStatic
        fun diffResults(cb: DiffCallback): DiffResult {
            // Items are compared only through cb's sizes and areItemsTheSame on index pairs.
            val oldSize = cb.getOldListSize()
            val newSize = cb.getNewListSize()
            val diagonals = ArrayList<Any>()
            val stack = ArrayList<DiffRange>()

            // The root range spans both whole lists; each popped range is searched for a middle
            // snake and then split around it.
            val rootRange = DiffRange()
            rootRange.oldListStart = 0
            rootRange.oldListEnd = oldSize
            rootRange.newListStart = 0
            rootRange.newListEnd = newSize
            stack.add(rootRange)

            // Odd array size covering diagonals -D to D for D = (old + new + 1) / 2. Example:
            // sizes 3 and 4 give 9 slots and backOffset 4, so k = -4 maps to index 0 and k = 4 to
            // 8.
            val diagonalSize = (oldSize + newSize + 1) / 2 * 2 + 1
            val forward = IntArray(diagonalSize)
            val backOffset = diagonalSize / 2
            val backward = IntArray(diagonalSize)
            // Ranges kept for reuse.
            val recycled = ArrayList<DiffRange>()
            while (!stack.isEmpty()) {
                // LIFO order; the left part is pushed before the right one, so the right part is
                // processed first.
                val range = stack.removeAt(stack.size - 1)
                var snake: DiffSnake? = null
                search@ do {
                    // A range with an empty side has no snake; it goes to recycled and yields no
                    // diagonal.
                    if (range.oldSize() < 1 || range.newSize() < 1) {
                        break@search
                    }
                    // Half of the range's total size, rounded up; the forward and backward paths
                    // meet within that many edit steps.
                    val maxDepth = (range.oldSize() + range.newSize() + 1) / 2
                    // Seeds the k = 1 slots so the d = 0 step starts at the range's old start
                    // going forward and at its old end going backward.
                    forward[1 + backOffset] = range.oldListStart
                    backward[1 + backOffset] = range.oldListEnd
                    for (d in 0 until maxDepth) {
                        // forward
                        val checkInForward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1
                        val delta = range.oldSize() - range.newSize()
                        var k = -d
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            // Chooses the move into diagonal k: from k+1 keeping x, a step in the
                            // new list, or from k-1 with x+1, a step in the old list, whichever
                            // reaches further in x; the edge diagonals -d and d have only one
                            // choice.
                            if (k != -d && (k == d || forward[k + 1 + backOffset] <= forward[k - 1 + backOffset])) {
                                startX = forward[k - 1 + backOffset]
                                x = startX + 1
                            } else {
                                startX = forward[k + 1 + backOffset]
                                x = startX
                            }
                            // y follows from x and k relative to the range's starts, since k = (x
                            // - oldStart) - (y - newStart).
                            var y = x - range.oldListStart + range.newListStart - k
                            // startY backs up one when the step came from k+1, so the snake's
                            // start includes that single non-diagonal step.
                            val startY = if (d != 0 && x == startX) y - 1 else y
                            // Extends along matching items as far as they go.
                            while (x < range.oldListEnd && y < range.newListEnd && cb.areItemsTheSame(x, y)) {
                                x++
                                y++
                            }
                            forward[k + backOffset] = x
                            if (checkInForward) {
                                val backwardK = delta - k
                                // Overlap: the backward path on the mirrored diagonal delta - k
                                // has reached x or beyond, so the paths meet and this forward
                                // snake is the middle snake.
                                if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[backwardK + backOffset] <= x) {
                                    val found = DiffSnake()
                                    found.startX = startX
                                    found.startY = startY
                                    found.endX = x
                                    found.endY = y
                                    found.reverse = false
                                    snake = found
                                    break@search
                                }
                            }
                            k += 2
                        }
                        // backward
                        val checkInBackward = (range.oldSize() - range.newSize()) % 2 == 0
                        val backwardDelta = range.oldSize() - range.newSize()
                        k = -d
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            // Mirror of the forward choice: backward moves toward the range start,
                            // so x drops on a step from k-1 and the smaller x is preferred.
                            if (k != -d && (k == d || backward[k + 1 + backOffset] >= backward[k - 1 + backOffset])) {
                                startX = backward[k - 1 + backOffset]
                                x = startX - 1
                            } else {
                                startX = backward[k + 1 + backOffset]
                                x = startX
                            }
                            // y in the backward frame is measured from the range's end points.
                            var y = range.newListEnd - (range.oldListEnd - x - k)
                            val startY = if (d != 0 && x == startX) y + 1 else y
                            while (x > range.oldListStart && y > range.newListStart && cb.areItemsTheSame(x - 1, y - 1)) {
                                x--
                                y--
                            }
                            backward[k + backOffset] = x
                            if (checkInBackward) {
                                val forwardK = backwardDelta - k
                                if (forwardK >= -d && forwardK <= d && forward[forwardK + backOffset] >= x) {
                                    val found = DiffSnake()
                                    // The backward snake is recorded reversed: its start is where
                                    // matching stopped and its end is the point before the single
                                    // non-diagonal step.
                                    found.startX = x
                                    found.startY = y
                                    found.endX = startX
                                    found.endY = startY
                                    found.reverse = true
                                    snake = found
                                    break@search
                                }
                            }
                            k += 2
                        }
                    }
                } while (false)

                if (snake != null) {
                    // A snake with no diagonal part adds nothing, but its range is still split.
                    if (snake.diagonalSize() > 0) {
                        val endY = snake.endY
                        var startY = snake.startY
                        val yDiff = endY - startY
                        val endX = snake.endX
                        var startX = snake.startX
                        val xDiff = endX - startX
                        diagonals.add(
                            if (yDiff != xDiff) {
                                if (snake.reverse) {
                                    DiffDiagonal(startX, startY, snake.diagonalSize())
                                } else if (yDiff > xDiff) {
                                    DiffDiagonal(startX, ++startY, snake.diagonalSize())
                                } else {
                                    DiffDiagonal(++startX, startY, snake.diagonalSize())
                                }
                            } else {
                                DiffDiagonal(startX, startY, xDiff)
                            }
                        )
                    }
                    // The left part reuses a recycled range when one exists; the popped range
                    // itself becomes the right part, from the snake's end to its original end.
                    val left = if (recycled.isEmpty()) DiffRange() else recycled.removeAt(recycled.size - 1)
                    left.oldListStart = range.oldListStart
                    left.newListStart = range.newListStart
                    left.oldListEnd = snake.startX
                    left.newListEnd = snake.startY
                    stack.add(left)
                    range.oldListEnd = range.oldListEnd
                    range.newListEnd = range.newListEnd
                    range.oldListStart = snake.endX
                    range.newListStart = snake.endY
                    stack.add(range)
                } else {
                    recycled.add(range)
                }
            }

            // Diagonals arrive in stack order, so they are sorted with diagonalComparator before
            // the result is built.
            Collections.sort(diagonals, diagonalComparator)
            // The forward and backward arrays are handed over as left by the last search.
            return DiffResult(cb, diagonals, forward, backward)
        }

        // Creates a LiteRT compiled model from the file at path; when environment is null a new
        // one is built from an empty option map, and ownsEnvironment, true exactly in that case,
        // is passed to the model.
        @JvmStatic
        fun createCompiledModel(
            path: String,
            config: ModelOptions,
            environment: Environment?
        ): CompiledModel {
            val ownsEnvironment = environment == null
            val actualEnv = environment ?: com.google.ai.edge.litert.a.a(emptyMap())

            var actualAccelerators: Set<Accelerator> = config.accelerators
            // A set holding only NPU is widened to NPU plus CPU; any other set, including NPU
            // together with something else, is used as given.
            if (actualAccelerators.size == 1) {
                val single = actualAccelerators.first()
                val npu = Accelerator.NPU
                if (single == npu) {
                    actualAccelerators = setOf(npu, Accelerator.CPU)
                }
            }

            val cpuSettings = config.cpuSettings
            // Only the thread count becomes a CPU option, as a decimal string; without cpuSettings
            // the map is empty.
            val cpuOptions: Map<CpuOptionsKey, String> =
                if (cpuSettings != null) {
                    val options = LinkedHashMap<CpuOptionsKey, String>()
                    val numThreads = cpuSettings.numThreads
                    if (numThreads != null) {
                        options[CpuOptionsKey.NUM_THREADS] = numThreads.toInt().toString()
                    }
                    options.toMap()
                } else {
                    emptyMap()
                }

            val gpuSettings = config.gpuSettings
            // Each GPU setting that is not null adds its key with a string value,
            // serializeProgramCache through toString; the LinkedHashMap keeps insertion order.
            val gpuOptions: Map<GpuOptionsKey, String> =
                if (gpuSettings != null) {
                    val options = LinkedHashMap<GpuOptionsKey, String>()
                    val serializationDir = gpuSettings.serializationDir
                    if (serializationDir != null) {
                        options[GpuOptionsKey.SERIALIZATION_DIR] = serializationDir
                    }
                    val modelCacheKey = gpuSettings.modelCacheKey
                    if (modelCacheKey != null) {
                        options[GpuOptionsKey.MODEL_CACHE_KEY] = modelCacheKey
                    }
                    val serializeProgramCache = gpuSettings.serializeProgramCache
                    if (serializeProgramCache != null) {
                        options[GpuOptionsKey.SERIALIZE_PROGRAM_CACHE] = serializeProgramCache.toString()
                    }
                    options.toMap()
                } else {
                    emptyMap()
                }

            val qualcommOptions: Map<QualcommOptionsKey, String> = emptyMap()

            // Each map goes over as two parallel arrays; keys and values of one map iterate in the
            // same order, so index i of the key array matches index i of the value array.
            val nativeModel =
                CompiledModel.f(
                    actualEnv.a_2,
                    path,
                    actualAccelerators.map { accelerator -> accelerator.a_2 }.toIntArray(),
                    cpuOptions.keys.map { optionKey -> optionKey.a_2 }.toIntArray(),
                    cpuOptions.values.toTypedArray(),
                    gpuOptions.keys.map { optionKey -> optionKey.a_2 }.toIntArray(),
                    gpuOptions.values.toTypedArray(),
                    qualcommOptions.keys.map { optionKey -> optionKey.a_2 }.toIntArray(),
                    qualcommOptions.values.toTypedArray(),
                )

            return CompiledModel(nativeModel, actualEnv, ownsEnvironment)
        }

        // Case-insensitive substring match with yearly tested first, so a name containing both
        // words maps to yearly and one with neither to undefined. Example: "Premium Monthly" gives
        // monthly.
        @JvmStatic
        fun parsePlanName(planName: String): AnalyticPlan {
            return when {
                planName.contains("yearly", ignoreCase = true) -> AnalyticPlan.yearly
                planName.contains("monthly", ignoreCase = true) -> AnalyticPlan.monthly
                else -> AnalyticPlan.undefined
            }
        }

        @JvmStatic
        fun repeatingSpec(
            animation: DurationSpec?,
            repeatMode: RepeatMode?,
            mask: Int
        ): InfiniteRepeatSpec {
            // Mask bit 2 replaces repeatMode with RepeatMode.Restart; animation always passes
            // through.
            val actualRepeatMode = if ((mask and 2) != 0) RepeatMode.Restart else repeatMode
            return InfiniteRepeatSpec(animation, actualRepeatMode)
        }

        // Does nothing once the preference proxy_notification_initialized is true, and this method
        // does not write that preference itself. Otherwise it decides whether delegation is wanted
        // and, on API 29 and above, runs ProxyNotificationSetter with that decision.
        @JvmStatic
        fun ensureProxyNotificationDelegate(context: Context) {
            if (!PreferenceStore.preferences(context).getBoolean("proxy_notification_initialized", false)) {
                // Delegation stays enabled unless the manifest metadata turns it off.
                val useGmsCore: Boolean = try {
                    val applicationContext = context.applicationContext
                    val packageManager = applicationContext.packageManager
                    if (packageManager != null) {
                        // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not
                        // filled in.
                        val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                        if (applicationInfo != null) {
                            val metaData = applicationInfo.metaData
                            // The delegation flag defaults to true when the package manager,
                            // application info, metadata or key is missing, or when the lookup
                            // throws NameNotFoundException.
                            if (metaData != null
                                && metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                            ) {
                                applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    true
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    // ProxyNotificationSetter is given a TaskCompletionSource and run on the
                    // calling thread; below API 29 only an already-completed task is created.
                    val source = TaskCompletionSource<Void>()
                    ProxyNotificationSetter(context, useGmsCore, source).run()
                    source.task
                } else {
                    Tasks.forResult<Void>(null)
                }
            }
        }

        // Returns true only on API 29 and above when the NotificationManager's delegate package is
        // com.google.android.gms; below API 29 it returns false, logging at debug level when that
        // is enabled.
        @JvmStatic
        fun isGmsNotificationDelegate(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                // A call arriving through Binder from another uid is refused with an error log and
                // false.
                if (Binder.getCallingUid() != context.applicationInfo.uid) {
                    Log.e(
                        "FirebaseMessaging",
                        "error retrieving notification delegate for package " + context.packageName
                    )
                    return false
                }
                if ("com.google.android.gms" == NotificationApi29.notificationDelegate(
                        context.getSystemService(NotificationManager::class.java)
                    )
                ) {
                    // Level 3 is Log.DEBUG, so the message appears only when debug logging is
                    // enabled for that tag.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "GMS core is set for proxying")
                    }
                    return true
                }
            } else if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
            }
            return false
        }
    }
}
