/*
 * Collects static helpers in the companion of an abstract type whose subclasses copy themselves,
 * resolve, and apply override maps. The helpers cover layout constraint sizing, text-measure cache
 * reuse, cursor-relative text slices, a lock-guarded view-model coroutine scope, hashed-array
 * lookup, parsing of constraint-layout objects, analytics events for recorder outcomes,
 * baseline-profile installation, hand-expanded Compose screens, locale switching, and binding
 * model tensors to a contract by name and shape. The constraint parser runs applyAllConstraints
 * into applyConstraintAttribute, which falls back to applyConstraint, and parseDimension calls
 * parseDimensionValue. The render functions nest section, list, item and card calls, and each
 * forwards its packed change flags to the next.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PointF
import android.os.Build
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.parser.CLParsingException
import androidx.constraintlayout.core.state.State
import androidx.core.app.NotificationManagerCompat
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.userprofile.AchievementUi
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class AppUtils4 {
    abstract fun copy(): AppUtils4

    abstract fun resolve(): ResolvedEntry

    abstract fun withOverrides(p0: Map<*, *>): AppUtils4

    companion object {
        @JvmField
        val contentLambdaOne = androidx.compose.runtime.internal.a(false, 1630339224, ContentLambdas(17.toByte()))

        @JvmField
        val contentLambdaTwo = androidx.compose.runtime.internal.a(false, -2058853290, ContentLambdas(18.toByte()))

        @JvmField
        val sharedSpec = SharedSpec()

        /**
         * The sort order that filterByIndexRange applies to its merged result.
         */
        @JvmField
        val indexComparator = IndexComparator(23.toByte())

        @JvmField
        val sharedDefault = SharedDefaults(23.toByte())

        /**
         * getOrCreateViewModelScope holds this monitor around both the lookup and the
         * registration, so two threads racing on the same view model end up with one scope instead
         * of two.
         */
        @JvmField
        val viewModelLock = ViewModelLock(27.toByte())

        @JvmStatic
        fun pointerIdEquals(a: Long, b: Long): Boolean = a == b

        /**
         * Builds packed constraints in which f, converted by PixelRounding.toPx, is clamped into
         * l's width range and then passed as the width value, and l's max height is passed as the
         * height value. The other two values are 0.
         */
        @JvmStatic
        fun resolveConstraintSize(f: Float, i: Int, l: Long, z: Boolean): Long {
            val i3: Int
            // Kotlin binds && tighter than ||. So the bound stays Int.MAX_VALUE when l has no
            // bounded width, or when z is false and i is none of 2, 4 or 5. Example: with z=false,
            // i=4 and a bounded max width of 300, i3 is 300; with i=1 instead, i3 is
            // Int.MAX_VALUE.
            if (!z && i != 2 && i != 4 && i != 5 || !ConstraintBits.hasBoundedWidth(l)) {
                i3 = Int.MAX_VALUE
            } else {
                i3 = ConstraintBits.maxWidth(l)
            }
            // When l's min width already equals i3, the clamp is skipped and i3 is used directly.
            // Example: toPx(f)=500 with min width 100 and i3=300 gives 300; with i3=Int.MAX_VALUE
            // it gives 500; toPx(f)=-20 with min width 0 gives 0.
            return LayoutHelpers.constraints(
                0,
                if (ConstraintBits.minWidth(l) != i3) RangeUtils.coerceIn(PixelRounding.toPx(f), ConstraintBits.minWidth(l), i3) else i3,
                0,
                ConstraintBits.maxHeight(l)
            )
        }

        /**
         * Looks for a cache whose inputs match: the layout direction, the style resolved for that
         * direction, the density value, and the very same FontResolver instance. It tries the
         * caller's c first, then the single shared TextMeasureCache.last, and builds a new cache
         * only when neither matches.
         */
        @JvmStatic
        fun resolveTextMeasureCache(
            c: TextMeasureCache?,
            direction: LayoutDirection,
            rl: TextStyleSpec,
            tn: DensityInfo,
            wk: FontResolver
        ): TextMeasureCache {
            // The match compares density but not font scale. It compares the font resolver by
            // identity (===), so a resolver that is equal but a different object forces a new
            // cache.
            if (c != null && direction == c.direction && TextStyleDefaults.resolve(rl, direction) == c.style &&
                tn.density() == c.density.density && wk === c.fontResolver
            ) {
                return c
            }
            val last = TextMeasureCache.last
            if (last != null && direction == last.direction && TextStyleDefaults.resolve(rl, direction) == last.style &&
                tn.density() == last.density.density && wk === last.fontResolver
            ) {
                return last
            }
            // The new cache stores both the density and the font scale of tn in its DensityValue.
            val rl1 = TextStyleDefaults.resolve(rl, direction)
            val density = tn.density()
            val fontScale = tn.fontScale()
            val wn = DensityValue(density, fontScale)
            val created = TextMeasureCache(direction, rl1, wn, wk)
            // Overwrites the shared slot. The next caller whose inputs match, even one that passes
            // c == null, gets this instance back instead of a new one.
            TextMeasureCache.last = created
            return created
        }

        /**
         * Uses the lower and upper ends of the selection. A backward selection such as (8, 3)
         * therefore yields the same characters 3 until 8 as (3, 8), and a collapsed selection
         * yields empty text.
         */
        @JvmStatic
        fun getSelectedText(xj: TextFieldValueState): StyledText {
            val text = xj.text
            val selection = xj.selection
            return text.subSequence(TextRangeBits.min(selection), TextRangeBits.max(selection))
        }

        /**
         * Takes up to i characters starting at the selection's upper end, clamped to the text
         * length. Example: text length 20, selection end 15 and i=10 give characters 15 until 20.
         */
        @JvmStatic
        fun getTextAfterCursor(xj: TextFieldValueState, i: Int): StyledText {
            val text = xj.text
            val max = TextRangeBits.max(xj.selection)
            // end can wrap past Int.MAX_VALUE. The xor test below is negative exactly when i and
            // max share a sign that end lacks, which is how a signed-add overflow shows up.
            val end = max + i
            // an overflowing sum falls back to the end of the text
            return text.subSequence(
                max,
                Math.min(if (((i xor end) and (max xor end)) < 0) text.text.length else end, text.text.length)
            )
        }

        /**
         * Mirrors getTextAfterCursor on the lower end of the selection, with start = min - i
         * floored at 0. Example: min=5 and i=10 give start -5, so characters 0 until 5 are
         * returned.
         */
        @JvmStatic
        fun getTextBeforeCursor(xj: TextFieldValueState, i: Int): StyledText {
            val text = xj.text
            val min = TextRangeBits.min(xj.selection)
            val start = min - i
            // The xor test detects signed-subtraction overflow: min and i have opposite signs and
            // start's sign differs from min's. Example: min=5 and i=Int.MIN_VALUE wrap to a
            // negative start, which then falls back to 0.
            return text.subSequence(Math.max(0, if (((min xor start) and (i xor min)) < 0) 0 else start), min)
        }

        /**
         * Returns the scope stored on the view model under a fixed key. On first use it creates
         * and registers the scope, all while holding viewModelLock.
         */
        @JvmStatic
        fun getOrCreateViewModelScope(mda: ScopedViewModel): CloseableScope {
            return synchronized(viewModelLock) {
                var viewModelScope =
                    mda.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as CloseableScope?
                if (viewModelScope == null) {
                    // Prefers the immediate variant of the main dispatcher. If no main dispatcher
                    // is available, NotImplementedError or IllegalStateException makes the scope
                    // fall back to EmptyCoroutineContext.
                    val coroutineContext: CoroutineContext = try {
                        val dispatcher = CoroutineDispatchers.defaultDispatcher
                        MainDispatcherHolder.dispatcher.immediate
                    } catch (e: NotImplementedError) {
                        EmptyCoroutineContext
                    } catch (e: IllegalStateException) {
                        EmptyCoroutineContext
                    }
                    viewModelScope = CloseableScope(coroutineContext.plus(JobFactory.supervisorJob()))
                    // Registering under the same key that the lookup reads is what lets later
                    // calls find and return this scope.
                    mda.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope)
                }
                viewModelScope
            }
        }

        /**
         * Looks up value o with hash i in m's parallel hashes and values arrays, which
         * binarySearch expects to be sorted by hash. A hit returns its index. A miss returns a
         * negative number whose bitwise inverse is the insertion point.
         */
        @JvmStatic
        fun indexOfValue(m: HashedArraySet, o: Any?, i: Int): Int {
            val c = m.size
            // An empty set reports insertion point 0, because ~0 is -1.
            if (c == 0) {
                return -1
            }
            val iBinarySearch: Int
            try {
                iBinarySearch = UiUtils.binarySearch(c, i, m.hashes)
            } catch (e: IndexOutOfBoundsException) {
                AppRuntimeHelper.reset()
                return 0
            }
            // A negative result means no entry has this hash, so it is passed through as the
            // encoded insertion point.
            if (iBinarySearch < 0 || o == m.values[iBinarySearch]) {
                return iBinarySearch
            }
            // Entries with equal hashes sit next to each other. The code scans that run forward
            // and then backward, comparing values with equals.
            var i2 = iBinarySearch + 1
            while (i2 < c && m.hashes[i2] == i) {
                if (o == m.values[i2]) {
                    return i2
                }
                i2++
            }
            var i3 = iBinarySearch - 1
            while (i3 >= 0 && m.hashes[i3] == i) {
                if (o == m.values[i3]) {
                    return i3
                }
                i3--
            }
            // No value matched, so the insertion point is just past the run of equal hashes.
            // Example: with hashes [3, 7, 7, 9] and a new value with hash 7, the forward scan
            // stops at index 3 and ~3 = -4 is returned.
            return (i2).inv()
        }

        /**
         * Returns the element with the highest score() and calls score() once per element. On a
         * tie the earliest element wins, because only a strictly greater score replaces it. An
         * empty list gives null.
         */
        @JvmStatic
        fun findMaxScoreItem(list: List<ChatState2>): ChatState2? {
            val it = list.iterator()
            if (!it.hasNext()) {
                return null
            }
            var next = it.next()
            if (it.hasNext()) {
                var siA = next.score()
                do {
                    val next2 = it.next()
                    val siA2 = next2.score()
                    if (siA < siA2) {
                        next = next2
                        siA = siA2
                    }
                } while (it.hasNext())
            }
            return next
        }

        /**
         * Reduces a tensor name to a key for comparison: it keeps the part after the last '/',
         * drops a leading "serving_default_", cuts at the first ':' and lower-cases with
         * Locale.ROOT. Example: "model/serving_default_Input_1:0" becomes "input_1". A name
         * without '/' goes through the other steps whole.
         */
        @JvmStatic
        fun normalizeTensorName(s: String): String =
            s.substringAfterLast('/', s).removePrefix("serving_default_").substringBefore(':').lowercase(Locale.ROOT)

        /**
         * Records the package's lastUpdateTime as one long in the given directory. installProfile
         * reads the same file name back and skips its work while the value still matches. An
         * IOException here is swallowed, so a failed write leads to a fresh install on the next
         * call.
         */
        @JvmStatic
        fun writeProfileTimestamp(info: PackageInfo, file: File) {
            val file = File(file, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
            try {
                DataOutputStream(FileOutputStream(file)).use { output ->
                    output.writeLong(info.lastUpdateTime)
                }
            } catch (e: IOException) {
                return
            }
        }

        /**
         * Fills a chain helper from a parsed array w; i == 0 selects the horizontal chain and any
         * other value the vertical one. Element 1 must be an array of widget ids, which are added
         * in order. An optional object at element 2 supplies the chain style and any other per-key
         * constraints.
         */
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyChainStyle(i: Int, x: ConstraintScope, jna1: ConstraintVariables, w: ArrayArgs) {
            val y: ChainHelper = if (i == 0) {
                x.helper(State.Helper.HORIZONTAL_CHAIN) as HorizontalChainHelper
            } else {
                x.helper(State.Helper.VERTICAL_CHAIN) as VerticalChainHelper
            }
            val y2 = w.get(1)
            // A non-array element 1, or an empty id array below, ends parsing quietly, so neither
            // ids nor style are applied in those cases.
            if (y2 !is ArrayArgs) return
            val y3: ContainerArgs = y2
            if (y3.elements.size < 1) {
                return
            }
            for (i1 in 0 until y3.elements.size) {
                y.add(y3.getString(i1))
            }
            // Element 2 is optional, and a value there that is not an object is ignored.
            if (w.elements.size > 2) {
                val y4 = w.get(2)
                if (y4 is ObjectArgs) {
                    // Every key other than "style" goes through applyConstraint with the chain
                    // helper as the widget, so these keys accept the same array or string forms as
                    // single widgets.
                    for (next in y4.names() as ArrayList<String>) {
                        if (next != "style") {
                            applyConstraint(y4, y, x, jna1, next)
                            continue
                        }
                        val y5 = y4.get(next)
                        val s1: String
                        // The style is either a plain name or an array whose second element is a
                        // bias. For example, ["packed", 0.3] sets bias 0.3 and the packed style. A
                        // one-element array is read through content() instead.
                        if (y5 is ArrayArgs && y5.elements.size > 1) {
                            s1 = y5.getString(0)
                            y.bias = y5.getFloat(1)
                        } else {
                            s1 = y5.content()
                        }
                        // Any name other than "packed" or "spread_inside", including a misspelled
                        // one, selects SPREAD.
                        when (s1) {
                            "packed" -> y.style = State.Chain.PACKED
                            "spread_inside" -> y.style = State.Chain.SPREAD_INSIDE
                            else -> y.style = State.Chain.SPREAD
                        }
                    }
                }
            }
        }

        /**
         * Applies one anchor key s of object c to widget zx. The value is either an array [target,
         * anchor, margin, goneMargin] or a bare target id, and "parent" resolves to constraint key
         * 0. The array form handles baseline, top, bottom, circular and the four horizontal sides.
         * The string form only connects sides of the same name.
         */
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyConstraint(c: ObjectArgs, zx: WidgetReference, x: ConstraintScope, jna1: ConstraintVariables, s: String) {
            val parentKey = 0
            // rtl starts as x.isRtl, but for horizontal keys it is reused below to mean "the
            // target anchor is the left edge".
            var rtl = x.isRtl
            val y = c.getOrNull(s)
            val x1: ContainerArgs? = if (y is ArrayArgs) y else null
            var side = -1
            val baselineToBaseline = State.Constraint.BASELINE_TO_BASELINE
            val rightToRight = State.Constraint.RIGHT_TO_RIGHT
            val leftToLeft = State.Constraint.LEFT_TO_LEFT
            if (x1 != null && x1.elements.size > 1) {
                val s1 = x1.getString(0)
                val y2 = x1.getOrNull(1)
                val s2: String? = if (y2 is StringArgs) y2.content() else null
                var f = 0.0f
                // Elements 2 and 3 are converted to pixels through x.dimensions and default to 0
                // when absent. They reach margin and marginGone for every array-form key,
                // including circular and keys no case matches.
                val l = if (x1.elements.size > 2) x.dimensions.toPixels(jna1.floatValue(x1.getOrNull(2))) else 0.0f
                val l1 = if (x1.elements.size > 3) x.dimensions.toPixels(jna1.floatValue(x1.getOrNull(3))) else 0.0f
                val zx2 = if (s1 == "parent") x.constraint(parentKey) else x.constraint(s1)
                // z: anchor on the left side; horizontal: a left/right/start/end connection follows
                var z = true
                var horizontal = false
                when (s) {
                    "baseline" -> {
                        // Element 1 must be a string for baseline, top, bottom and the horizontal
                        // sides. A non-string leaves s2 null, and !! then throws
                        // NullPointerException. An anchor name missing from the inner when sets
                        // nothing.
                        when (s2!!) {
                            "baseline" -> {
                                // Baseline-to-baseline registers both widgets with
                                // baselineNeededFor. Baseline-to-top and baseline-to-bottom
                                // register only zx, and top- or bottom-to-baseline register only
                                // the target.
                                x.baselineNeededFor(zx.key)
                                x.baselineNeededFor(zx2.key)
                                zx.lastConstraint = baselineToBaseline
                                zx.baselineToBaseline = zx2
                            }
                            "bottom" -> {
                                x.baselineNeededFor(zx.key)
                                zx.lastConstraint = State.Constraint.BASELINE_TO_BOTTOM
                                zx.baselineToBottom = zx2
                            }
                            "top" -> {
                                x.baselineNeededFor(zx.key)
                                zx.lastConstraint = State.Constraint.BASELINE_TO_TOP
                                zx.baselineToTop = zx2
                            }
                        }
                    }
                    "circular" -> {
                        // For circular, the array reads as [target, angle, distance]. Element 2
                        // becomes the distance in pixels and has also already been read as the
                        // margin above.
                        val angle = jna1.floatValue(x1.get(1))
                        if (x1.elements.size > 2) {
                            f = x.dimensions.toPixels(jna1.floatValue(x1.getOrNull(2)))
                        }
                        zx.circularTarget = zx.reference(zx2)
                        zx.circularAngle = angle
                        zx.circularDistance = f
                        zx.lastConstraint = State.Constraint.CIRCULAR_CONSTRAINT
                    }
                    "bottom" -> {
                        when (s2!!) {
                            "baseline" -> {
                                x.baselineNeededFor(zx2.key)
                                zx.lastConstraint = State.Constraint.BOTTOM_TO_BASELINE
                                zx.bottomToBaseline = zx2
                            }
                            "bottom" -> zx.bottomToBottom(zx2)
                            "top" -> {
                                zx.lastConstraint = State.Constraint.BOTTOM_TO_TOP
                                zx.bottomToTop = zx2
                            }
                        }
                    }
                    "end" -> {
                        // z marks the source side as the left edge. With x.isRtl true, end
                        // resolves to the right edge and start to the left; with it false, the
                        // reverse.
                        z = !rtl
                        horizontal = true
                    }
                    "top" -> {
                        when (s2!!) {
                            "baseline" -> {
                                x.baselineNeededFor(zx2.key)
                                zx.lastConstraint = State.Constraint.TOP_TO_BASELINE
                                zx.topToBaseline = zx2
                            }
                            "bottom" -> {
                                zx.lastConstraint = State.Constraint.TOP_TO_BOTTOM
                                zx.topToBottom = zx2
                            }
                            "top" -> zx.topToTop(zx2)
                        }
                    }
                    "left" -> {
                        z = true
                        horizontal = true
                    }
                    "right" -> {
                        z = false
                        horizontal = true
                    }
                    "start" -> {
                        z = rtl
                        horizontal = true
                    }
                }
                if (horizontal) {
                    // side encodes the target anchor: end is 0, right is 1, start is 2, and
                    // anything else, such as left, is -1.
                    when (s2!!) {
                        "end" -> side = 0
                        "right" -> side = 1
                        "start" -> side = 2
                    }
                    // After this step, rtl means the target anchor is the left edge. end flips
                    // x.isRtl, right forces false, start keeps x.isRtl, and left or an unknown
                    // anchor forces true. Example: s="left" with anchor "right" gives z=true and
                    // rtl=false, so leftToRight is set.
                    when (side) {
                        0 -> rtl = !rtl
                        1 -> rtl = false
                        2 -> {}
                        else -> rtl = true
                    }
                    // The four combinations of source edge (z) and target edge (rtl) select
                    // leftToLeft, leftToRight, rightToLeft or rightToRight, and lastConstraint
                    // records which one was set.
                    if (z) {
                        if (rtl) {
                            zx.lastConstraint = leftToLeft
                            zx.leftToLeft = zx2
                        } else {
                            zx.lastConstraint = State.Constraint.LEFT_TO_RIGHT
                            zx.leftToRight = zx2
                        }
                    } else if (rtl) {
                        zx.lastConstraint = State.Constraint.RIGHT_TO_LEFT
                        zx.rightToLeft = zx2
                    } else {
                        zx.lastConstraint = rightToRight
                        zx.rightToRight = zx2
                    }
                }
                zx.margin(l).marginGone(l1)
                return
            }
            // In the string form the value is only a target id, so each key connects to the side
            // of the same name on the target. The keys left, right and circular have no case here
            // and are ignored, as is a missing string.
            val s2 = c.getStringOrNull(s)
            if (s2 != null) {
                val zx3 = if (s2 == "parent") x.constraint(parentKey) else x.constraint(s2)
                when (s) {
                    "baseline" -> {
                        x.baselineNeededFor(zx.key)
                        x.baselineNeededFor(zx3.key)
                        zx.lastConstraint = baselineToBaseline
                        zx.baselineToBaseline = zx3
                    }
                    "bottom" -> {
                        zx.bottomToBottom(zx3)
                        return
                    }
                    "end" -> {
                        // end and start map to right or left through x.isRtl, following the array
                        // form's convention: with isRtl true, end sets rightToRight and start sets
                        // leftToLeft.
                        if (rtl) {
                            zx.lastConstraint = rightToRight
                            zx.rightToRight = zx3
                            return
                        }
                        zx.lastConstraint = leftToLeft
                        zx.leftToLeft = zx3
                        return
                    }
                    "top" -> {
                        zx.topToTop(zx3)
                        return
                    }
                    "start" -> {
                        if (rtl) {
                            zx.lastConstraint = leftToLeft
                            zx.leftToLeft = zx3
                            return
                        }
                        zx.lastConstraint = rightToRight
                        zx.rightToRight = zx3
                        return
                    }
                }
            }
        }

        /**
         * Parses a size key into a SizeDimension. A string goes through parseDimensionValue, a
         * number is a fixed size, and an object may combine "value" with "min" and "max". Any
         * other kind of value leaves the fixed-0 default.
         */
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseDimension(c: ObjectArgs, s: String, x: ConstraintScope, st: StringMap): SizeDimension {
            val y = c.get(s)
            var wq = SizeDimension.createFixed(0)
            if (y is StringArgs) {
                return parseDimensionValue(y.content())
            }
            if (y is NumberArgs) {
                // The number is read again through c.getFloat(s) instead of from y. It is
                // converted first by st.toPixels and then by x.convertDimension.
                return SizeDimension.createFixed(x.convertDimension(st.toPixels(c.getFloat(s))))
            }
            if (y is ObjectArgs) {
                val y2: ContainerArgs = y
                // Without a "value" string, the object keeps the fixed-0 dimension and only min
                // and max are adjusted. Example: {"value": "wrap", "min": 20} gives a wrap
                // dimension whose min is the converted 20.
                val s2 = y2.getStringOrNull("value")
                if (s2 != null) {
                    wq = parseDimensionValue(s2)
                }
                val y3 = y2.getOrNull("min")
                if (y3 != null) {
                    if (y3 is NumberArgs) {
                        val c2 = x.convertDimension(st.toPixels(y3.floatValue()))
                        // A negative converted minimum is dropped. A string min, whatever its
                        // content, stores -2 instead of a size.
                        if (c2 >= 0) {
                            wq.min = c2
                        }
                    } else if (y3 is StringArgs) {
                        wq.min = -2
                    }
                }
                val y4 = y2.getOrNull("max")
                if (y4 != null) {
                    if (y4 is NumberArgs) {
                        val c3 = x.convertDimension(st.toPixels(y4.floatValue()))
                        // A numeric max is stored, and the object returned early, only when the
                        // dimension's current max is non-negative. Otherwise the number has no
                        // effect.
                        if (wq.max >= 0) {
                            wq.max = c3
                            return wq
                        }
                    } else if (y4 is StringArgs && wq.isSuggested) {
                        // A string max, whatever its content, turns a suggested dimension into
                        // wrap with an unbounded max. On a dimension that is not suggested, it is
                        // ignored.
                        wq.initialValue = SizeDimension.WRAP_DIMENSION
                        wq.max = Int.MAX_VALUE
                    }
                }
            }
            return wq
        }

        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseDimensionValue(d1: String): SizeDimension {
            val p = SizeDimension.createFixed(0)
            val wrap = SizeDimension.WRAP_DIMENSION
            val spread = SizeDimension.SPREAD_DIMENSION
            when (d1) {
                "preferWrap" -> return SizeDimension.createSuggested(wrap)
                "parent" -> return SizeDimension(SizeDimension.PARENT_DIMENSION)
                "spread" -> return SizeDimension.createSuggested(spread)
                "wrap" -> return SizeDimension(wrap)
                else -> {
                    // The percent test runs before the ratio test, so "50%" becomes percent 0.5,
                    // suggested, with max 0. The text before the first '%' must parse as a float;
                    // otherwise toFloat throws NumberFormatException, as it does for "abc%".
                    if (d1.endsWith("%")) {
                        val f = d1.substring(0, d1.indexOf('%')).toFloat() / 100.0f
                        val wq2 = SizeDimension(SizeDimension.PERCENT_DIMENSION)
                        wq2.percent = f
                        wq2.isSuggested = true
                        wq2.max = 0
                        return wq2
                    }
                    // Any other string containing ':', such as "16:9", is stored whole as the
                    // ratio text and starts as a suggested spread dimension. Its parts are not
                    // checked here.
                    if (d1.contains(":")) {
                        val wq3 = SizeDimension(SizeDimension.RATIO_DIMENSION)
                        wq3.ratio = d1
                        wq3.initialValue = spread
                        wq3.isSuggested = true
                        return wq3
                    }
                    // Unrecognized text such as "auto" or "120" gives fixed 0 instead of an error.
                    return p
                }
            }
        }

        /**
         * Creates guideline s with orientation 0 when i == 0 and orientation 1 otherwise, then
         * positions it from the keys percent, start, end, left and right.
         */
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyGuideline(i: Int, x: ConstraintScope, s: String, c: ObjectArgs) {
            val list = c.names()
            val zx = x.constraint(s)
            if (i == 0) {
                x.guideline(0, s)
            } else {
                x.guideline(1, s)
            }
            // For i == 0, start is always the left edge. Otherwise start is left only when x.isRtl
            // is true, which matches the side convention in applyConstraint.
            val startIsLeft = x.isRtl || i == 0
            val guide = zx.facade as GuidelineReference
            var hasPercent = false
            var fromLeft = true
            var f = 0.0f
            // Keys are read in the object's order, and each one overwrites f and fromLeft.
            // hasPercent, once set by any "percent" key, stays set for the rest of the loop.
            for (s1 in list as ArrayList<String>) {
                when (s1) {
                    "percent" -> {
                        val y = c.getOrNull(s1)
                        val x1: ContainerArgs? = if (y is ArrayArgs) y else null
                        // A plain number is a percent measured from the left. An array [side,
                        // value] names the side; for example, ["right", 0.25] sets fromLeft to
                        // false. A one-element array still sets hasPercent but leaves f and
                        // fromLeft unchanged.
                        if (x1 == null) {
                            f = c.getFloat(s1)
                            hasPercent = true
                            fromLeft = true
                            continue
                        }
                        if (x1.elements.size > 1) {
                            val s2 = x1.getString(0)
                            f = x1.getFloat(1)
                            when (s2) {
                                "end" -> fromLeft = !startIsLeft
                                "left" -> {
                                    fromLeft = true
                                    hasPercent = true
                                    continue
                                }
                                "right" -> fromLeft = false
                                "start" -> fromLeft = startIsLeft
                            }
                        }
                        hasPercent = true
                    }
                    "end" -> {
                        f = x.dimensions.toPixels(c.getFloat(s1))
                        fromLeft = !startIsLeft
                    }
                    "left" -> {
                        f = x.dimensions.toPixels(c.getFloat(s1))
                        fromLeft = true
                    }
                    "right" -> {
                        f = x.dimensions.toPixels(c.getFloat(s1))
                        fromLeft = false
                    }
                    "start" -> {
                        f = x.dimensions.toPixels(c.getFloat(s1))
                        fromLeft = startIsLeft
                    }
                }
            }
            // A percent measured from the right is stored as its complement, so ["right", 0.25]
            // becomes percent 0.75. In percent mode, begin and end are both set to -1.
            if (hasPercent) {
                if (fromLeft) {
                    guide.begin = -1
                    guide.end = -1
                    guide.percent = f
                    return
                }
                guide.begin = -1
                guide.end = -1
                guide.percent = 1.0f - f
                return
            }
            // Offsets are already in pixels and go through guide.scope.convertDimension. A left
            // offset sets begin and a right offset sets end; the other field gets -1 and percent
            // gets 0.
            if (fromLeft) {
                guide.begin = guide.scope.convertDimension(f)
                guide.end = -1
                guide.percent = 0.0f
                return
            }
            guide.begin = -1
            guide.end = guide.scope.convertDimension(f)
            guide.percent = 0.0f
        }

        /**
         * Sends every key of c, in order, through applyConstraintAttribute for widget s. Keys that
         * are not attributes fall through to applyConstraint.
         */
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyAllConstraints(x: ConstraintScope, jna1: ConstraintVariables, s: String, c: ObjectArgs) {
            val zx = x.constraint(s)
            val width = zx.width
            for (next in c.names() as ArrayList<String>) {
                applyConstraintAttribute(c, zx, x, jna1, next)
            }
        }

        /**
         * Returns the primary language, a comma and a space, then the localized str_yes_please
         * text in double quotes. For example, language "de" and text Y give: de, "Y".
         */
        @JvmStatic
        fun getYesPleaseMessage(context: Context): String {
            return getPrimaryLanguage(context) + ", \"" + context.getString(R.string.str_yes_please) + "\""
        }

        /**
         * Each edge goes through Math.round, which rounds halves upward: 2.5 becomes 3 and -2.5
         * becomes -2.
         */
        @JvmStatic
        fun toIntRect(qu: BoundsF): BoundsI =
            BoundsI(Math.round(qu.left), Math.round(qu.top), Math.round(qu.right), Math.round(qu.bottom))

        /**
         * Maps a recorder outcome to an analytics payload by its subtype. An unknown subtype, or
         * an enum ordinal outside the handled range, calls AppRuntimeHelper.unreachable() and
         * returns null.
         */
        @JvmStatic
        fun toUiResult(du: RecorderOutcome): AnalyticsPayload? {
            if (du is RecorderOutcomeRecorded) {
                val stats = du.stats
                // A null or blank device name is reported as "unknown".
                val device = stats.deviceName ?: ""
                val deviceLabel = if (device.isBlank()) "unknown" else device
                return RecordingSucceededEvent(
                    stats.sampleRate,
                    stats.channelCount,
                    stats.averageLevel,
                    stats.frameCount,
                    stats.chunkCount,
                    deviceLabel,
                    stats.isBluetooth,
                    stats.durationMs,
                    stats.startedAtMs,
                    stats.audioSource,
                    stats.encoding,
                    stats.codec,
                    stats.format,
                    stats.echoCancel,
                    stats.noiseSuppression,
                    stats.gainControl,
                    stats.bufferSize,
                    stats.bitRate,
                    stats.droppedFrames
                )
            }
            if (du is RecorderOutcomeRejected) {
                // The match is on ordinals, so the reason enum's declaration order must stay as it
                // is: 0 is TOO_SMALL and 1 is SILENT. Reordering the enum would change the
                // reported reason without any compile error.
                val reason = when (du.reason.ordinal) {
                    0 -> AnalyticsEvent.RecordingRejected.RejectionReason.TOO_SMALL
                    1 -> AnalyticsEvent.RecordingRejected.RejectionReason.SILENT
                    else -> {
                        AppRuntimeHelper.unreachable()
                        return null
                    }
                }
                // The nullable headset flag becomes "true", "false" or "unknown".
                val headset = du.isHeadset?.toString() ?: "unknown"
                return RecordingRejectedEvent(
                    reason,
                    du.durationMs,
                    du.amplitude,
                    du.timestampMs,
                    headset,
                    du.isSpeaking,
                    du.attempt,
                    du.isMuted,
                    du.deviceName,
                    du.sampleRate,
                    du.channelCount,
                    du.bufferSize
                )
            }
            if (du is RecorderOutcomeStatus) {
                // Ordinals 0, 1 and 2 map to the started, paused and stopped events in that order.
                // The status and mode enums depend on their declaration order just as the
                // rejection reason does.
                return when (du.status.ordinal) {
                    0 -> RecorderStartedEvent
                    1 -> RecorderPausedEvent
                    2 -> RecorderStoppedEvent
                    else -> {
                        AppRuntimeHelper.unreachable()
                        null
                    }
                }
            }
            if (du is RecorderOutcomeVadFailure) {
                // Carries a fixed message and no throwable.
                return RecorderErrorEvent("Failed creating Silero VadEngine", null)
            }
            if (du is RecorderOutcomeMode) {
                return when (du.mode.ordinal) {
                    0 -> RecorderModeOnEvent
                    1 -> RecorderModeOffEvent
                    else -> {
                        AppRuntimeHelper.unreachable()
                        null
                    }
                }
            }
            AppRuntimeHelper.unreachable()
            return null
        }

        @JvmStatic
        fun pointerIdToString(l: Long): String = "PointerId(value=" + l + ")"

        /**
         * Merges list1 with the entries of list whose index lies in the inclusive range i..i1,
         * then sorts the copy with indexComparator. Every entry of list must be an IndexedItem, or
         * the cast throws ClassCastException.
         */
        @JvmStatic
        fun filterByIndexRange(i: Int, i1: Int, list: ArrayList<*>, list1: List<*>): List<Any?> {
            // An empty list returns an empty result, even when list1 has entries.
            if (list.isEmpty()) return emptyList()
            val y = list1.toMutableList()
            val size = list.size
            for (i2 in 0 until size) {
                val item = list[i2] as IndexedItem
                val index = item.index
                // Both bounds are inclusive. With i=2 and i1=4, items with index 1, 3 and 5
                // contribute only the one with index 3.
                if (i <= index && index <= i1) {
                    y.add(item)
                }
            }
            SortUtils.sortWith(y, indexComparator)
            return y
        }

        /**
         * Installs the app's baseline profile at /data/misc/profiles/cur/0/<package>/primary.prof
         * and reports each outcome through jl with integer codes. Unless z forces a run, it skips
         * the install while the file from writeProfileTimestamp still matches lastUpdateTime.
         * After a successful write it records the timestamp again. ProfileInstallStatus receives
         * true only when the write succeeded and z was set.
         */
        @JvmStatic
        fun installProfile(context: Context, executor: Executor, jl: ProfileCallback, z: Boolean) {
            val applicationContext = context.applicationContext
            val packageName = applicationContext.packageName
            val applicationInfo = applicationContext.applicationInfo
            val assets = applicationContext.assets
            val name = File(applicationInfo.sourceDir).name
            val packageManager = context.packageManager
            val packageInfo: PackageInfo
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // Without package info there is no lastUpdateTime to compare or record, so the run
                // stops with code 7.
                jl.onResultReceived(7, e)
                ProfileInstallStatus.setResult(context, false)
                return
            }
            val filesDir = context.filesDir
            if (!z) {
                val file = File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat")
                var lastUpdateTimeMatches = false
                if (file.exists()) {
                    // A timestamp file that cannot be read counts as no match, and the install
                    // proceeds.
                    val lastUpdateTime: Long? = try {
                        DataInputStream(FileInputStream(file)).use { it.readLong() }
                    } catch (e: IOException) {
                        null
                    }
                    if (lastUpdateTime != null) {
                        lastUpdateTimeMatches = lastUpdateTime == packageInfo.lastUpdateTime
                        // Code 2 is reported only on a match, just before the skip.
                        if (lastUpdateTimeMatches) {
                            jl.onResultReceived(2, null)
                        }
                    }
                }
                if (lastUpdateTimeMatches) {
                    Log.d("ProfileInstaller", "Skipping profile installation for " + context.packageName)
                    ProfileInstallStatus.setResult(context, false)
                    return
                }
            }
            Log.d("ProfileInstaller", "Installing profile for " + context.packageName)
            val target = File(File("/data/misc/profiles/cur/0", packageName), "primary.prof")
            var lpVar = ProfileInstallerState(assets, executor, jl, name, target)
            // A null baselineBytes stops the run with code 3 and the SDK level, before any file is
            // touched.
            val bArrB = lpVar.baselineBytes as ByteArray?
            if (bArrB == null) {
                lpVar.onResult(3, Build.VERSION.SDK_INT)
                ProfileInstallStatus.setResult(context, false)
                return
            }
            // the target profile has to exist and be writable
            if (target.exists()) {
                if (!target.canWrite()) {
                    lpVar.onResult(4, null)
                    ProfileInstallStatus.setResult(context, false)
                    return
                }
            } else {
                // A missing target is created. If creation fails, either by IOException or by a
                // false return, code 4 is reported, the same as for a target that cannot be
                // written.
                val created = try {
                    target.createNewFile()
                } catch (e: IOException) {
                    false
                }
                if (!created) {
                    lpVar.onResult(4, null)
                    ProfileInstallStatus.setResult(context, false)
                    return
                }
            }
            lpVar.supported = true
            // Reads dexopt/baseline.prof from the app's assets. A missing asset reports 6 and any
            // other IO error reports 7; either way parsing is skipped.
            val inputStream: FileInputStream? = try {
                lpVar.openAsset(assets, "dexopt/baseline.prof")
            } catch (e: FileNotFoundException) {
                jl.onResultReceived(6, e)
                null
            } catch (e: IOException) {
                jl.onResultReceived(7, e)
                null
            }
            val magic = androidx.profileinstaller.a.a
            if (inputStream != null) {
                lpVar.profiles = try {
                    try {
                        // The first four bytes must equal the library's magic constant, and the
                        // next four are the version passed to the parser. A mismatch throws
                        // IllegalStateException, which is reported as 8.
                        if (!Arrays.equals(magic, ByteArrayUtils.readFully(inputStream, 4))) {
                            throw IllegalStateException("Invalid magic")
                        }
                        androidx.profileinstaller.a.g(inputStream, ByteArrayUtils.readFully(inputStream, 4), lpVar.name as String)
                    } catch (e: IOException) {
                        jl.onResultReceived(7, e)
                        null
                    } catch (e: IllegalStateException) {
                        jl.onResultReceived(8, e)
                        null
                    }
                } finally {
                    // The stream is closed whether or not parsing succeeded. A failure on close
                    // reports 7 and keeps any profiles already parsed.
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        jl.onResultReceived(7, e)
                    }
                }
            }
            val profiles = lpVar.profiles as Array<DexProfileEntry>?
            if (profiles != null && Build.VERSION.SDK_INT >= 31) {
                // Runs only on API 31 and later: it merges the optional metadata asset
                // baseline.profm into the parsed profiles after checking the asset's own magic. A
                // missing asset reports 9. A bad magic or state clears the profiles and reports 8.
                val withMetadata: ProfileInstallerState? = try {
                    val inputStream3 = lpVar.openAsset(assets, "dexopt/baseline.profm")
                    if (inputStream3 != null) {
                        inputStream3.use { stream ->
                            if (!Arrays.equals(androidx.profileinstaller.a.b, ByteArrayUtils.readFully(stream, 4))) {
                                throw IllegalStateException("Invalid magic")
                            }
                            lpVar.profiles = androidx.profileinstaller.a.d(stream, ByteArrayUtils.readFully(stream, 4), bArrB, profiles)
                        }
                        lpVar
                    } else {
                        null
                    }
                } catch (e: FileNotFoundException) {
                    jl.onResultReceived(9, e)
                    null
                } catch (e: IOException) {
                    jl.onResultReceived(7, e)
                    null
                } catch (e: IllegalStateException) {
                    lpVar.profiles = null
                    jl.onResultReceived(8, e)
                    null
                }
                // When merging worked, withMetadata is lpVar itself, so this assignment keeps the
                // same state object.
                if (withMetadata != null) {
                    lpVar = withMetadata
                }
            }
            val callback = lpVar.callback as ProfileCallback
            val profileData = lpVar.profiles as Array<DexProfileEntry>?
            val desiredVersion = lpVar.baselineBytes as ByteArray?
            if (profileData != null && desiredVersion != null) {
                if (!lpVar.supported) {
                    ErrorUtils.message("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                    return
                }
                // Serializes the magic, then the baselineBytes version, then the profiles into
                // memory. If the writer returns false, code 5 is reported and aotBytes stays
                // unset.
                try {
                    ByteArrayOutputStream().use { byteArrayOutputStream ->
                        byteArrayOutputStream.write(magic)
                        byteArrayOutputStream.write(desiredVersion)
                        if (!androidx.profileinstaller.a.i(byteArrayOutputStream, desiredVersion, profileData)) {
                            callback.onResultReceived(5, null)
                        } else {
                            lpVar.aotBytes = byteArrayOutputStream.toByteArray()
                        }
                    }
                } catch (e: IOException) {
                    callback.onResultReceived(7, e)
                } catch (e: IllegalStateException) {
                    callback.onResultReceived(8, e)
                }
                // profiles is cleared after serialization whatever the outcome, so only aotBytes
                // carries data into the write step.
                lpVar.profiles = null
            }
            val e8 = lpVar.aotBytes as ByteArray?
            var writeSuccess = false
            if (e8 != null) {
                if (!lpVar.supported) {
                    ErrorUtils.message("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
                    return
                }
                // Copies aotBytes into the target in 512-byte chunks while holding a FileChannel
                // lock. tryLock returns null when another program holds an overlapping lock; that
                // case becomes an IOException and is reported as 7. Code 1 is reported while the
                // lock is still held.
                try {
                    ByteArrayInputStream(e8).use { byteArrayInputStream ->
                        FileOutputStream(lpVar.target as File).use { fileOutputStream ->
                            fileOutputStream.channel.use { fileChannel ->
                                fileChannel.tryLock().use { fileLock ->
                                    if (fileLock == null || !fileLock.isValid) {
                                        throw IOException("Unable to acquire a lock on the underlying file channel.")
                                    }
                                    val bArr6 = ByteArray(512)
                                    while (true) {
                                        val read = byteArrayInputStream.read(bArr6)
                                        if (read <= 0) {
                                            break
                                        }
                                        fileOutputStream.write(bArr6, 0, read)
                                    }
                                    lpVar.onResult(1, null)
                                }
                            }
                        }
                    }
                    writeSuccess = true
                } catch (e10: FileNotFoundException) {
                    lpVar.onResult(6, e10)
                } catch (e11: IOException) {
                    lpVar.onResult(7, e11)
                } finally {
                    // Both buffers are dropped whether or not the write succeeded.
                    lpVar.aotBytes = null
                    lpVar.profiles = null
                }
            }
            // The timestamp is recorded only after a successful write, so a failed install is
            // tried again on the next call.
            if (writeSuccess) {
                writeProfileTimestamp(packageInfo, filesDir)
            }
            ProfileInstallStatus.setResult(context, writeSuccess && z)
        }

        /**
         * Draws one achievement badge. An outer box has background color l, a rounded 20 shape and
         * padding 2. Inside it, a white bordered column holds image resource i clipped to a
         * circle, a divider, and text s in color l1 at 17 sp.
         */
        @JvmStatic
        fun renderAchievementCard(l: Long, i: Int, s: String, l1: Long, ou: UiComposer, i1: Int) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(67729791)
            // Each parameter has a 3-bit slot of change flags, holding 2 (same) or 4 (changed).
            // The slots sit at shift 0 for l, 3 for i, 6 for s and 9 for l1, and bit 0 forces
            // execution. Masking with 0x493 keeps bit 0 and each slot's low bit. The result equals
            // 1170 (2+16+128+1024) only when nothing changed or is forced. Example: a new l gives
            // a masked value of 1168, so the body runs.
            val i2 = i1 or (if (pq.changed(l)) 4 else 2) or (if (pq.changed(i)) 32 else 16) or
                (if (pq.changed(s)) 256 else 128) or (if (pq.changed(l1)) 2048 else 1024)
            if (pq.shouldExecute(i2 and 1, (i2 and 0x493) != 1170)) {
                val b1 = CornerShapes.rounded(20.0f)
                val a1 = BaseModifier.instance
                val o = ModifierUtils.paddingAll(SizeModifiers.minSize(applyBackground(a1, l, b1), 36.0f, 65.0f), 2.0f)
                val uu = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val hashCode = pq.compoundKeyHash.hashCode()
                val z = pq.currentLocals()
                val o1 = androidx.compose.ui.b.c(pq, o)
                val b3 = androidx.compose.ui.node.d.b
                // Creates the box's layout node on the first composition and reuses it afterwards.
                // The updates that follow always run in the same order: measure policy,
                // composition locals, compound key hash, the reconcile call, and the modifier
                // processed by androidx.compose.ui.b.c.
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b3)
                } else {
                    pq.useNode()
                }
                val f = androidx.compose.ui.node.d.f
                NodeUpdater.update(pq, uu, f)
                val e1 = androidx.compose.ui.node.d.e
                NodeUpdater.update(pq, z, e1)
                val g = androidx.compose.ui.node.d.g
                NodeUpdater.updateKeyHash(pq, hashCode, g)
                val h = androidx.compose.ui.node.d.h_2
                NodeUpdater.reconcile(pq, h)
                val d1 = androidx.compose.ui.node.d.d
                NodeUpdater.update(pq, o1, d1)
                val o2 = ModifierUtils.paddingSymmetric(
                    BorderModifiers.border(
                        applyBackground(SizeModifiers.minSize(a1, 36.0f, 65.0f), ColorValue.white, CornerShapes.rounded(20.0f)),
                        1.0f,
                        AppColors.highlight,
                        CornerShapes.rounded(20.0f)
                    ),
                    4.0f,
                    7.0f
                )
                val u = Alignments.centerHorizontally
                val yq = ColumnPolicies.columnMeasurePolicy(Arrangements.center, u, pq, 54)
                val hashCode1 = pq.compoundKeyHash.hashCode()
                val z1 = pq.currentLocals()
                val o3 = androidx.compose.ui.b.c(pq, o2)
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b3)
                } else {
                    pq.useNode()
                }
                NodeUpdater.update(pq, yq, f)
                NodeUpdater.update(pq, z1, e1)
                InlineHelpers.updateCompositeHash(hashCode1, pq, g, pq, h)
                NodeUpdater.update(pq, o3, d1)
                // (i2 shr 3) and 0xe moves the flags of resource id i from slot 1 down to slot 0,
                // so painterResource can see whether i changed.
                ImageComposables.image(
                    GraphicsHelpers.painterResource(i, pq, (i2 shr 3) and 0xe),
                    ClipModifiers.clip(a1, CornerShapes.circle),
                    null,
                    ContentScales.fit,
                    0.0f,
                    null,
                    pq,
                    24632,
                    104
                )
                Dividers.divider(
                    ModifierUtils.paddingHorizontalDefault(10.0f, a1, 0.0f, 2),
                    1.0f,
                    (pq.consume(ThemeLocals.colors) as ThemeColors).divider,
                    pq,
                    54,
                    0
                )
                // The text's flags come from (i2 shr 6) and 0xe, which moves s's flags from slot 2
                // down to slot 0.
                TextComposables.text(
                    s, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith(
                        (pq.consume(TypographyLocals.current) as AppTypography).labelBold,
                        l1, 0L, null, null, null, 0L, null, null, 0, 0, TextUnits.sp(17), null, 16646142
                    ),
                    pq, (i2 shr 6) and 0xe, 0, 131070
                )
                // The two end(true) calls close the column node and then the outer box node, in
                // reverse order of creation.
                pq.end(true)
                pq.end(true)
            } else {
                pq.skipToGroupEnd()
            }
            // A non-null scope gets an update block that recomposes this card with the captured l,
            // l1, s, i and i1.
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = AchievementCardRestart(l, l1, s, i, i1)
            }
        }

        /**
         * Shows s as a caption in the secondary text color, at most 90 wide.
         */
        @JvmStatic
        fun renderTitle(s: String, ou: UiComposer, i: Int) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(-862863418)
            val i1 = i or (if (pq.changed(s)) 4 else 2)
            // With a single parameter, (i1 and 3) equals 2 exactly when s is known to be unchanged
            // and nothing forces execution.
            if (pq.shouldExecute(i1 and 1, (i1 and 3) != 2)) {
                val rl = TextStyleSpec.copyWith(
                    (pq.consume(TypographyLocals.current) as AppTypography).caption,
                    AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214
                )
                // (i1 and 0xe) passes s's flags through to the text unchanged. 0x30 fills the slot
                // of the modifier, which is a fixed value here.
                TextComposables.text(
                    s, SizeModifiers.maxWidth(BaseModifier.instance, 90.0f), 0L, null, 0L, null, null, 0L,
                    TextAlignment(3), 0L, 0, false, 0, 0, rl, pq, (i1 and 0xe) or 0x30, 0, 130044
                )
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = StringLambdas(s, i, 0.toByte())
            }
        }

        /**
         * Lays out achievements in a full-width row with space between them. Each achievement
         * becomes a centered column holding a badge, a 10-wide spacer and its name.
         */
        @JvmStatic
        fun renderAchievementList(list: List<AchievementUi>, ou: UiComposer, i: Int) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(12680004)
            // changedInstance compares the list by identity, so a new list with equal contents
            // still counts as changed.
            val i1 = (if (pq.changedInstance(list)) 4 else 2) or i
            if (pq.shouldExecute(i1 and 1, (i1 and 3) != 2)) {
                val a1 = BaseModifier.instance
                val o = SizeModifiers.fillMaxWidth(a1, 1.0f)
                val p = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.top, pq, 6)
                val hashCode = pq.compoundKeyHash.hashCode()
                val z = pq.currentLocals()
                val o1 = androidx.compose.ui.b.c(pq, o)
                val b1 = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b1)
                } else {
                    pq.useNode()
                }
                NodeUpdater.update(pq, p, androidx.compose.ui.node.d.f)
                NodeUpdater.update(pq, z, androidx.compose.ui.node.d.e)
                NodeUpdater.updateKeyHash(pq, hashCode, androidx.compose.ui.node.d.g)
                NodeUpdater.reconcile(pq, androidx.compose.ui.node.d.h_2)
                NodeUpdater.update(pq, o1, androidx.compose.ui.node.d.d)
                // A replace group wraps the loop, so the items are composed as one replaceable
                // block. end(false) closes that group after the loop, and end(true) then closes
                // the row node.
                pq.startReplaceGroup(784893710)
                for (ui in list) {
                    val u = Alignments.centerHorizontally
                    val yq = ColumnPolicies.columnMeasurePolicy(Arrangements.top, u, pq, 48)
                    val hashCode1 = pq.compoundKeyHash.hashCode()
                    val z1 = pq.currentLocals()
                    val o2 = androidx.compose.ui.b.c(pq, a1)
                    val b3 = androidx.compose.ui.node.d.b
                    pq.startReusableNode()
                    if (pq.inserting) {
                        pq.createNode(b3)
                    } else {
                        pq.useNode()
                    }
                    NodeUpdater.update(pq, yq, androidx.compose.ui.node.d.f)
                    NodeUpdater.update(pq, z1, androidx.compose.ui.node.d.e)
                    NodeUpdater.updateKeyHash(pq, hashCode1, androidx.compose.ui.node.d.g)
                    NodeUpdater.reconcile(pq, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.update(pq, o2, androidx.compose.ui.node.d.d)
                    // The color lambda is remembered per item position and rebuilt when ui
                    // changes. It is invoked immediately, so only the packed color it returns
                    // reaches the card.
                    val f = pq.changed(ui)
                    var o3 = pq.rememberedValue()
                    if (f || o3 === ComposerCompanion.empty) {
                        o3 = AchievementLambdas(ui, 1.toByte())
                        pq.updateRememberedValue(o3)
                    }
                    // Flags 0 add nothing to the card's own comparisons and do not force it to
                    // run.
                    renderAchievementCard(
                        ((o3 as Function0<*>).invoke() as ColorValue).packed,
                        ui.iconRes,
                        ui.number.toString(),
                        AppColors.highlight,
                        pq,
                        0
                    )
                    Spacers.spacer(pq, SizeModifiers.width(a1, 10.0f))
                    renderTitle(ui.name, pq, 0)
                    pq.end(true)
                }
                pq.end(false)
                pq.end(true)
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = ListLambdas(list, i, 0.toByte())
            }
        }

        /**
         * Renders one level as an option row with the level's title string and its selected or
         * plain icon. x, i and function occupy slots 0, 1 and 2 of the change flags.
         */
        @JvmStatic
        fun renderLevelOption(x: LevelItem, i: Int, function: (Any?) -> Unit, ou: UiComposer, i1: Int) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(-1443173899)
            // A slot is compared here only when the caller left it empty: (i1 and 6) == 0 for x,
            // 0x30 for i, 0x180 for function. Otherwise the caller's flags are trusted.
            var i2 = if ((i1 and 6) == 0) (if (pq.changed(x)) 4 else 2) or i1 else i1
            if ((i1 and 0x30) == 0) {
                i2 = i2 or (if (pq.changed(i)) 32 else 16)
            }
            if ((i1 and 0x180) == 0) {
                i2 = i2 or (if (pq.changedInstance(function)) 256 else 128)
            }
            val i3 = 0
            if (pq.shouldExecute(i2 and 1, (i2 and 0x93) != 146)) {
                val a1 = x.level
                val s = UiResources.string(pq, a1.titleRes)
                val fk = OptionModel(a1.name, s, false, null, x.selected, null, 44)
                val b1 = x.selected
                val a2 = GraphicsHelpers.painterResource(if (b1) a1.selectedIcon else a1.icon, pq, 0)
                val i4 = i2 and 0xe
                // i5 is 1 when the flags say i changed (32 in slot 1) or x changed (4 in slot 0).
                // In that case the remembered semantics lambda is rebuilt; otherwise the stored
                // one is reused.
                val i5 = (if ((i2 and 0x70) == 32) 1 else 0) or (if (i4 == 4) 1 else 0)
                var o = pq.rememberedValue()
                val a3 = ComposerCompanion.empty
                if (i5 != 0 || o === a3) {
                    o = LevelOptionLambdas(i, x, 0.toByte())
                    pq.updateRememberedValue(o)
                }
                val function1 = o as Function1<*, *>
                val o1 = SemanticsModifiers.semantics(BaseModifier.instance, true, function1)
                // The click lambda is rebuilt in the same way, when function changed (256 in slot
                // 2) or x changed.
                val i6 = (if ((i2 and 0x380) == 256) 1 else 0) or (if (i4 == 4) 1 else i3)
                var o2 = pq.rememberedValue()
                if (i6 != 0 || o2 === a3) {
                    o2 = CallbackLambdas(function, x, 25.toByte())
                    pq.updateRememberedValue(o2)
                }
                OptionRows.optionRow(fk, s, b1, false, o1, a2, o2 as Function1<*, *>, false, false, pq, 113511424, 0)
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = LevelRestartLambdas(1.toByte(), i, i1, x, function)
            }
        }

        /**
         * Shows the level items in a lazy column with system-bar and edge padding and 12 spacing
         * between items. The content padding values are 0, a Dp derived from the list state, 0 and
         * 100.
         */
        @JvmStatic
        fun renderLevelList(list: ArrayList<*>, function: (Any?) -> Unit, ou: UiComposer, i: Int) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(2133811107)
            var i1 = if ((i and 6) == 0) (if (pq.changedInstance(list)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (pq.changedInstance(function)) 32 else 16)
            }
            val z = true
            if (pq.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
                // The lazy list state is remembered for this call site. The derived state built
                // from it is created only on the first composition, because that remember checks
                // nothing but the empty marker.
                val b1 = LazyStates.remember(0, 0, 3, pq)
                var o = pq.rememberedValue()
                val a1 = ComposerCompanion.empty
                if (o === a1) {
                    o = DerivedStates.derived(StateLambdas(b1, 8.toByte()))
                    pq.updateRememberedValue(o)
                }
                val z1 = o as StateValue
                val o1 = SemanticsModifiers.semantics(
                    ModifierUtils.paddingHorizontalDefault(
                        24.0f,
                        InsetModifiers.systemBarsPadding(
                            ModifierUtils.paddingEdges(SizeModifiers.fillMaxSize(BaseModifier.instance, 1.0f), 0.0f, 15.0f, 0.0f, 0.0f, 13)
                        ),
                        0.0f,
                        2
                    ),
                    false,
                    SemanticsLambdas(4.toByte())
                )
                val h = pq.changedInstance(list)
                var o2 = pq.rememberedValue()
                if (h || o2 === a1) {
                    // The list's semantics lambda is rebuilt whenever a different list instance
                    // arrives.
                    o2 = ListSemanticsLambdas(list, 1.toByte())
                    pq.updateRememberedValue(o2)
                }
                val o3 = SemanticsModifiers.semantics(o1, false, o2 as Function1<*, *>)
                val oy = ModifierUtils.paddingValues(0.0f, (z1.value as DpValue).value, 0.0f, 100.0f, 5)
                val u = SpacedArrangement(12.0f, true, AppRuntimeHelper(25.toByte()))
                // The item content lambda is rebuilt when the list instance changes or when the
                // flags say function changed (32 in slot 1).
                val z2 = pq.changedInstance(list) or (if ((i1 and 0x70) != 32) false else z)
                var o4 = pq.rememberedValue()
                if (z2 || o4 === a1) {
                    o4 = LevelListLambdas(list, function, 0.toByte())
                    pq.updateRememberedValue(o4)
                }
                LayoutHelpers.lazyColumn(o3, b1, oy, u, null, null, false, null, o4 as Function1<*, *>, pq, 24576, 488)
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = LevelListRestart(list, function, i, 0.toByte())
            }
        }

        /**
         * Shows the level list for d1, ordered by NewUserLevel.allLevels, on a full-size
         * background box under a top bar titled with settings_english_level_row_title.
         */
        @JvmStatic
        fun renderLevelSection(d1: LevelSection, function: (Any?) -> Unit, ou: UiComposer, i: Int) {
            val a1 = d1.levels
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(1047335541)
            var i1 = if ((i and 6) == 0) (if (pq.changed(d1)) 4 else 2) or i else i
            val i2 = 16
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (pq.changedInstance(function)) 32 else 16)
            }
            val i3 = i and 0x180
            val a2 = BaseModifier.instance
            if (i3 == 0) {
                i1 = i1 or (if (pq.changed(a2)) 256 else 128)
            }
            if (pq.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
                val f = pq.changed(a1)
                var o = pq.rememberedValue()
                val a3 = ComposerCompanion.empty
                // Builds a map from level to item and remembers it until d1.levels changes. The
                // capacity is MapSizing.capacity of CollectionSizing.sizeOrDefault(a1, 10), with a
                // floor of 16. When two items share a level, the later one wins.
                if (f || o === a3) {
                    val a4 = MapSizing.capacity(CollectionSizing.sizeOrDefault(a1, 10))
                    val capacity = if (a4 >= 16) a4 else i2
                    val levelMap = LinkedHashMap<Any?, Any?>(capacity)
                    o = levelMap
                    for (item in a1) {
                        levelMap[(item as LevelItem).level] = item
                    }
                    pq.updateRememberedValue(o)
                }
                val map = o as Map<*, *>
                val g = NewUserLevel.allLevels
                val list = ArrayList<LevelItem>()
                val b1 = g as AbstractEntryList
                val y = IterHelpers.iterator(b1, b1)
                // Walks allLevels in its own order and keeps only the levels that have an item, so
                // the display order follows allLevels and not d1.levels. Example: items for B and
                // A, with allLevels A, B, C, give the list A, B.
                while (y.hasNext()) {
                    val x = map[y.next() as NewUserLevel] as LevelItem?
                    if (x != null) {
                        list.add(x)
                    }
                }
                val o1 = SizeModifiers.fillMaxSize(a2, 1.0f)
                val n1 = AppColors.background
                val o2 = applyBackground(o1, n1, BasicShapes.rectangle)
                val uu = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val hashCode = pq.compoundKeyHash.hashCode()
                val z = pq.currentLocals()
                val o3 = androidx.compose.ui.b.c(pq, o2)
                val b3 = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b3)
                } else {
                    pq.useNode()
                }
                NodeUpdater.update(pq, uu, androidx.compose.ui.node.d.f)
                NodeUpdater.update(pq, z, androidx.compose.ui.node.d.e)
                NodeUpdater.updateKeyHash(pq, hashCode, androidx.compose.ui.node.d.g)
                NodeUpdater.reconcile(pq, androidx.compose.ui.node.d.h_2)
                NodeUpdater.update(pq, o3, androidx.compose.ui.node.d.d)
                // function sits in slot 1 (0x70) both here and in renderLevelList, so i1 and 0x70
                // forwards its flags unchanged. The list slot is left empty, so the callee
                // compares the list itself.
                val i4 = i1 and 0x70
                renderLevelList(list, function, pq, i4)
                val s = UiResources.string(pq, R.string.settings_english_level_row_title)
                // The top bar's click lambda is rebuilt only when function changed (32 in slot 1).
                val i5 = if (i4 == 32) 1 else 0
                var o4 = pq.rememberedValue()
                if (i5 != 0 || o4 === a3) {
                    o4 = ClickLambdas(function, 12.toByte())
                    pq.updateRememberedValue(o4)
                }
                TopBars.topBar(o4 as Function0<*>, null, s, null, n1, null, null, pq, 1572864, 170)
                pq.end(true)
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = SectionLambdas(d1, function, i)
            }
        }

        /**
         * Shows a centered top bar on the surface color. It gets one remembered content lambda
         * built from s and another built from function, each under a fixed key.
         */
        @JvmStatic
        fun renderActionButton(i: Int, ou: UiComposer, s: String, function: () -> Unit) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(-432861930)
            var i1 = if ((i and 6) == 0) (if (pq.changedInstance(function)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (pq.changed(s)) 32 else 16)
            }
            // Only function (slot 0) and s (slot 1) are tracked. (i1 and 0x13) == 18 means both
            // are unchanged and nothing forces execution.
            if (pq.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
                val barHeight = BarDefaults.height
                val sp = BarDefaults.colors(AppColors.surface, 0L, 0L, 0L, pq, 62)
                AppBars.centerBar(
                    LambdaMemo.remember(-270375471, StringLambdas(s, 15.toByte()), pq),
                    null,
                    LambdaMemo.remember(-1193542897, ButtonLambdas(function, 4.toByte()), pq),
                    null,
                    0.0f,
                    null,
                    sp,
                    null,
                    pq,
                    390,
                    186
                )
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = ButtonRestart(0.toByte(), i, s, function)
            }
        }

        /**
         * Builds multi-paragraph text for s from TextIntrinsics over style rl, the span list, an
         * empty annotation list, wk and tn. i and 1 are the next two constructor values, and l is
         * the last.
         */
        @JvmStatic
        fun createStyledText(
            s: String,
            rl: TextStyleSpec,
            l: Long,
            tn: DensityInfo,
            wk: FontResolver,
            list: List<Any?>,
            i: Int,
            i1: Int
        ): MultiParagraphText {
            // When bit 0x20 of i1 is set, the given list is ignored and an empty list is used in
            // its place.
            val list1 = if ((i1 and 0x20) != 0) emptyList() else list
            val annotations = emptyList<Any?>()
            return MultiParagraphText(TextIntrinsics(s, rl, list1, annotations, wk, tn), i, 1, l)
        }

        /**
         * Lays out a surface with color l and content color l1 around ScaffoldContent. In i2, bit
         * 4 marks function as omitted and bit 0x40 marks l. On a fresh defaults pass, function1,
         * function2 and i become DefaultSlots.bottomBar, DefaultSlots.snackbarHost and 2, l1 is
         * derived from l, and fka1 becomes a UnionInsets.
         */
        @JvmStatic
        fun renderGradientBox(
            o: UiModifier,
            a1: androidx.compose.runtime.internal.a,
            function: Function2<*, *, *>,
            function1: Function2<*, *, *>,
            function2: Function2<*, *, *>,
            i: Int,
            l: Long,
            l1: Long,
            fka1: WindowInsetsSpec,
            a2: androidx.compose.runtime.internal.a,
            ou: UiComposer,
            i1: Int,
            i2: Int
        ) {
            var l = l
            var l1 = l1
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(-1211482744)
            var i3 = 2
            var i4 = if ((i1 and 6) == 0) (if (pq.changed(o)) 4 else 2) or i1 else i1
            val i5 = i2 and 4
            var function3: Function2<*, *, *>
            // An omitted function fills its slot (0x180), so it is not compared. The actual
            // default is assigned only in the defaults pass.
            if (i5 != 0) {
                i4 = i4 or 0x180
                function3 = function
            } else if ((i1 and 0x180) == 0) {
                function3 = function
                i4 = i4 or (if (pq.changedInstance(function)) 256 else 128)
            } else {
                function3 = function
            }
            // 0x36c00 sets flag bits in the slots of function1, function2 and i. 0x2400000, added
            // below, does the same for the slots of l1 and fka1. None of these values are
            // compared.
            var i6 = i4 or 0x36c00
            if ((0x180000 and i1) == 0) {
                // l is compared only when the caller left its slot empty and l was actually passed
                // (bit 0x40 of i2 clear). An omitted l always reports the "same" value 524288.
                val colorBit = if ((i2 and 0x40) == 0 && pq.changed(l)) 1048576 else 524288
                i6 = i6 or colorBit
            }
            var i7 = i6 or 0x2400000
            val fka2: WindowInsetsSpec
            val function4: Function2<*, *, *>
            val function5: Function2<*, *, *>
            // 0x12492493 keeps bit 0 and the low flag bit of all ten slots, and 306783378 is that
            // mask without bit 0. The body can therefore be skipped only when every slot reads
            // unchanged and nothing forces it.
            if (pq.shouldExecute(i7 and 1, (0x12492493 and i7) != 306783378)) {
                pq.startDefaults()
                val i8: Int
                // When the caller supplied defaults before (bit 0 of i1) and they are still valid,
                // the passed values are reused. Otherwise the defaults branch computes them.
                if ((i1 and 1) != 0 && !pq.defaultsInvalid()) {
                    pq.skipToGroupEnd()
                    function5 = function2
                    i3 = i
                    function4 = function1
                    // 0xf03fffff clears the flags of l1 and fka1 (slots 7 and 8). When l was
                    // omitted, 0x380000.inv() clears l's slot as well.
                    i8 = (if ((i2 and 0x40) != 0) i7 and 0x380000.inv() else i7) and 0xf03fffff.toInt()
                    fka2 = fka1
                } else {
                    if (i5 != 0) {
                        function3 = DefaultSlots.topBar
                    }
                    function4 = DefaultSlots.bottomBar
                    function5 = DefaultSlots.snackbarHost
                    if ((i2 and 0x40) != 0) {
                        l = (pq.consume(ColorSchemeLocals.current) as AppColorScheme).background
                        i7 = i7 and 0x380000.inv()
                    }
                    l1 = ColorSchemeLocals.contentColorFor(l, pq)
                    val views = InsetsRegistry.views
                    val g = androidx.datastore.preferences.protobuf.n.a(pq).g
                    val b1 = androidx.datastore.preferences.protobuf.n.a(pq).b
                    val union = UnionInsets(g, b1)
                    i8 = i7 and 0xf03fffff.toInt()
                    fka2 = union
                }
                pq.endDefaults()
                // The insets holder is remembered per insets value. The consume lambda is rebuilt
                // when either the holder or the insets change, so the two stay paired.
                val f = pq.changed(fka2)
                var o1 = pq.rememberedValue()
                val a3 = ComposerCompanion.empty
                if (f || o1 === a3) {
                    o1 = InsetsHolder(fka2)
                    pq.updateRememberedValue(o1)
                }
                val mb = o1 as InsetsHolder
                val z = pq.changed(mb) or pq.changed(fka2)
                var o2 = pq.rememberedValue()
                if (z || o2 === a3) {
                    o2 = InsetsLambdas(mb, fka2, 8.toByte())
                    pq.updateRememberedValue(o2)
                }
                // (i8 shr 12) and 0x380 moves l's flags from slot 6 down to slot 2, the slot where
                // the surface takes its color.
                Surfaces.surface(
                    InsetConsumers.consume(o, o2 as Function1<*, *>),
                    null,
                    l,
                    l1,
                    0.0f,
                    0.0f,
                    null,
                    LambdaMemo.remember(848889571, ScaffoldContent(i3, a1, a2, function4, function5, mb, function3), pq),
                    pq,
                    ((i8 shr 12) and 0x380) or 0xc00000,
                    114
                )
            } else {
                // On a skip, the incoming values are kept as they are, so the restart block
                // captures exactly what the caller passed.
                pq.skipToGroupEnd()
                function4 = function1
                fka2 = fka1
                function5 = function2
                i3 = i
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = ScaffoldRestart(o, a1, function3, function4, function5, i3, l, l1, fka2, a2, i1, i2)
            }
        }

        /**
         * Wraps each slot input in a tracked runtime lambda that is remembered per input. It then
         * builds a layout lambda through androidx.compose.material3.q from the insets, those
         * lambdas, i and a remembered ScaffoldSlots, and passes it to
         * androidx.compose.ui.layout.e.b.
         */
        @JvmStatic
        fun renderThemedContainer(
            i: Int,
            a1: androidx.compose.runtime.internal.a,
            a2: androidx.compose.runtime.internal.a,
            function: Function2<*, *, *>,
            function1: Function2<*, *, *>,
            fka1: WindowInsetsSpec,
            function2: Function2<*, *, *>,
            ou: UiComposer,
            i1: Int
        ) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(-280287501)
            // Flags are computed for all seven inputs whatever the caller put in i1. The 0x92493
            // mask against 599186 checks that every slot reads unchanged and nothing forces a run.
            val i2 = i1 or (if (pq.changed(i)) 4 else 2) or (if (pq.changedInstance(a1)) 32 else 16) or
                (if (pq.changedInstance(a2)) 256 else 128) or (if (pq.changedInstance(function)) 2048 else 1024) or
                (if (pq.changedInstance(function1)) 16384 else 8192) or (if (pq.changed(fka1)) 131072 else 65536) or
                (if (pq.changedInstance(function2)) 1048576 else 524288)
            if (pq.shouldExecute(i2 and 1, (0x92493 and i2) != 599186)) {
                var o = pq.rememberedValue()
                val a3 = ComposerCompanion.empty
                // ScaffoldSlots is created once per call site and shared by the snackbar lambda
                // and the layout lambda.
                if (o === a3) {
                    o = ScaffoldSlots()
                    pq.updateRememberedValue(o)
                }
                val w = o as ScaffoldSlots
                // Each wrapper is rebuilt only when its own input changed: slot 1 (32) for a1,
                // slot 3 (2048) for function, slot 4 (16384) for function1, slot 2 (256) for a2
                // and slot 6 (1048576) for function2.
                val i3 = if ((i2 and 0x70) == 32) 1 else 0
                var o1 = pq.rememberedValue()
                if (i3 != 0 || o1 === a3) {
                    val a4 = SlotLambdas(a1, 1.toByte())
                    o1 = androidx.compose.runtime.internal.a(true, 605195056, a4)
                    pq.updateRememberedValue(o1)
                }
                val function3 = o1 as Function2<*, *, *>
                val i4 = if ((i2 and 0x1c00) == 2048) 1 else 0
                var o2 = pq.rememberedValue()
                if (i4 != 0 || o2 === a3) {
                    val t = WrapperLambdas(function, 6.toByte())
                    o2 = androidx.compose.runtime.internal.a(true, 418899191, t)
                    pq.updateRememberedValue(o2)
                }
                val function4 = o2 as Function2<*, *, *>
                val i5 = if ((0xe000 and i2) == 16384) 1 else 0
                var o3 = pq.rememberedValue()
                if (i5 != 0 || o3 === a3) {
                    val t = WrapperLambdas(function1, 5.toByte())
                    o3 = androidx.compose.runtime.internal.a(true, 338600263, t)
                    pq.updateRememberedValue(o3)
                }
                val function5 = o3 as Function2<*, *, *>
                val i6 = if ((i2 and 0x380) == 256) 1 else 0
                var o4 = pq.rememberedValue()
                if (i6 != 0 || o4 === a3) {
                    val yr = SnackbarLambdas(10.toByte(), a2, w, false)
                    o4 = androidx.compose.runtime.internal.a(true, -1776388365, yr)
                    pq.updateRememberedValue(o4)
                }
                val function6 = o4 as Function2<*, *, *>
                val i7 = if ((i2 and 0x380000) == 1048576) 1 else 0
                var o6 = pq.rememberedValue()
                if (i7 != 0 || o6 === a3) {
                    val t = WrapperLambdas(function2, 4.toByte())
                    o6 = androidx.compose.runtime.internal.a(true, -1731662488, t)
                    pq.updateRememberedValue(o6)
                }
                val function7 = o6 as Function2<*, *, *>
                // The layout lambda depends on fka1 (slot 5), i (slot 0) and every wrapper, so a
                // change in any of them rebuilds it.
                val z = ((i2 and 0x70000) == 131072) or pq.changed(function3) or pq.changed(function4) or
                    pq.changed(function5) or ((i2 and 0xe) == 4) or pq.changed(function7) or pq.changed(function6)
                var o7 = pq.rememberedValue()
                if (z || o7 === a3) {
                    o7 = androidx.compose.material3.q(fka1, function3, function4, function5, i, function7, w, function6)
                    pq.updateRememberedValue(o7)
                }
                androidx.compose.ui.layout.e.b(null, o7 as Function2<*, *, *>, pq, 0, 1)
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = LayoutRestart(i, a1, a2, function, function1, fka1, function2, i1)
            }
        }

        /**
         * Shows a dialog through androidx.compose.ui.window.b.a, passing function, fixed options
         * and a remembered content lambda built from i.
         */
        @JvmStatic
        fun renderDialogWindow(i: Int, iq: DialogOptions?, function: () -> Unit, ou: UiComposer, i1: Int) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(977919330)
            // 0x30 fills iq's slot, so iq is never compared; only i (slot 0) and function (slot 2)
            // are.
            val i2 = (if (pq.changed(i)) 4 else 2) or i1 or 0x30 or (if (pq.changedInstance(function)) 256 else 128)
            val iq3: DialogOptions?
            if (pq.shouldExecute(i2 and 1, (i2 and 0x93) != 146)) {
                // While the body runs, iq is replaced by a new DialogOptions(4, true, true), and
                // the restart block captures that value instead of the caller's. On a skip, the
                // caller's iq is kept.
                iq3 = DialogOptions(4, true, true)
                // ((i2 shr 6) and 0xe) moves function's flags from slot 2 down to slot 0 of the
                // dialog call.
                androidx.compose.ui.window.b.a(
                    function,
                    iq3,
                    LambdaMemo.remember(1140975289, DialogContent(i, 12.toByte()), pq),
                    pq,
                    ((i2 shr 6) and 0xe) or 0x1b0,
                    0
                )
            } else {
                pq.skipToGroupEnd()
                iq3 = iq
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = SectionLambdas(23.toByte(), i, i1, iq3, function)
            }
        }

        /**
         * Lays out content a1 inside a box with modifier o. The box's measure policy is taken once
         * from DefaultPolicies.box and remembered.
         */
        @JvmStatic
        fun renderIconBox(o: UiModifier, a1: androidx.compose.runtime.internal.a, ou: UiComposer, i: Int) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(-1854833411)
            val i1 = (if (pq.changed(o)) 4 else 2) or i
            if (pq.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
                var o1 = pq.rememberedValue()
                if (o1 === ComposerCompanion.empty) {
                    o1 = DefaultPolicies.box
                    pq.updateRememberedValue(o1)
                }
                val uu = o1 as MeasurePolicyRef
                val hashCode = pq.compoundKeyHash.hashCode()
                val z = pq.currentLocals()
                val o2 = androidx.compose.ui.b.c(pq, o)
                val b1 = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b1)
                } else {
                    pq.useNode()
                }
                NodeUpdater.update(pq, uu, androidx.compose.ui.node.d.f)
                NodeUpdater.update(pq, z, androidx.compose.ui.node.d.e)
                NodeUpdater.update(pq, hashCode, androidx.compose.ui.node.d.g)
                NodeUpdater.reconcile(pq, androidx.compose.ui.node.d.h_2)
                NodeUpdater.update(pq, o2, androidx.compose.ui.node.d.d)
                ContentCalls.invokeAndEnd(6, a1, pq, true)
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = BoxRestart(20.toByte(), i, o, a1)
            }
        }

        /**
         * Draws a chart of size f inside a box of the same size. Bits 0x10 and 0x20 of i1 mark f1
         * and z as omitted; this fills their slots, and the values are replaced by 0 and false.
         */
        @JvmStatic
        fun renderStatsCard(
            o: UiModifier,
            uw: ChartSpec,
            list: List<*>,
            f: Float,
            f1: Float,
            z: Boolean,
            ou: UiComposer,
            i: Int,
            i1: Int
        ) {
            var f1 = f1
            var z = z
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(2059756606)
            var i2 = if ((i and 6) == 0) (if (pq.changed(o)) 4 else 2) or i else i
            if ((i and 0x30) == 0) {
                i2 = i2 or (if (pq.changed(uw)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i2 = i2 or (if (pq.changedInstance(list)) 256 else 128)
            }
            if ((i and 0xc00) == 0) {
                i2 = i2 or (if (pq.changed(f)) 2048 else 1024)
            }
            val i3 = i1 and 0x10
            if (i3 != 0) {
                i2 = i2 or 0x6000
            } else if ((i and 0x6000) == 0) {
                i2 = i2 or (if (pq.changed(f1)) 16384 else 8192)
            }
            val i4 = i1 and 0x20
            if (i4 != 0) {
                i2 = i2 or 0x30000
            } else if ((0x30000 and i) == 0) {
                i2 = i2 or (if (pq.changed(z)) 131072 else 65536)
            }
            // 0x12493 against 74898 covers the six parameter slots, so the body is skipped only
            // when all of them read unchanged and nothing forces a run.
            if (pq.shouldExecute(i2 and 1, (0x12493 and i2) != 74898)) {
                if (i3 != 0) {
                    f1 = 0.0f
                }
                if (i4 != 0) {
                    z = false
                }
                val o1 = SizeModifiers.size(o, f)
                val uu = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val hashCode = pq.compoundKeyHash.hashCode()
                val z1 = pq.currentLocals()
                val o2 = androidx.compose.ui.b.c(pq, o1)
                val b1 = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b1)
                } else {
                    pq.useNode()
                }
                NodeUpdater.update(pq, uu, androidx.compose.ui.node.d.f)
                NodeUpdater.update(pq, z1, androidx.compose.ui.node.d.e)
                NodeUpdater.updateKeyHash(pq, hashCode, androidx.compose.ui.node.d.g)
                NodeUpdater.reconcile(pq, androidx.compose.ui.node.d.h_2)
                NodeUpdater.update(pq, o2, androidx.compose.ui.node.d.d)
                val o3 = SizeModifiers.size(BaseModifier.instance, f)
                // The drawer is rebuilt when uw (slot 1), list, f1 (slot 4) or z (slot 5) changed.
                // f is not among the keys; it only sizes the box and canvas.
                val z2 = ((i2 and 0x70) == 32) or
                    (pq.changedInstance(list) or ((0x70000 and i2) == 131072) or ((0xe000 and i2) == 16384))
                var o4 = pq.rememberedValue()
                if (z2 || o4 === ComposerCompanion.empty) {
                    o4 = ChartDrawer(z, uw, list, f1)
                    pq.updateRememberedValue(o4)
                }
                UiUtils.canvas(0, pq, o3, o4 as Function1<*, *>)
                pq.end(true)
            } else {
                pq.skipToGroupEnd()
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = ChartRestart(o, uw, list, f, f1, z, i, i1)
            }
        }

        /**
         * Shows a centered header: a title and a row of left and right labels, both faded by the
         * number in z, around a 160-wide stats card. All three texts use tw.style.
         */
        @JvmStatic
        fun renderProfileHeader(
            uw: ChartSpec,
            tw: HeaderTexts,
            z: StateValue,
            list: List<*>,
            o: UiModifier?,
            ou: UiComposer,
            i: Int
        ) {
            val pq = ou as UiComposerImpl
            pq.startRestartGroup(1419245963)
            // Neither z nor o is compared, so their slots stay empty unless the caller filled
            // them. The 0x12493 test then cannot equal 74898, and the body runs on every
            // recomposition.
            val i1 = i or (if (pq.changed(uw)) 4 else 2) or (if (pq.changed(tw)) 32 else 16) or
                (if (pq.changedInstance(list)) 2048 else 1024) or 0x30000
            val o1: UiModifier?
            if (pq.shouldExecute(i1 and 1, (0x12493 and i1) != 74898)) {
                val a1 = BaseModifier.instance
                val o2 = SizeModifiers.wrapContent(a1, 3)
                val uu = BoxPolicies.measurePolicy(Alignments.center, false)
                val hashCode = pq.compoundKeyHash.hashCode()
                val z1 = pq.currentLocals()
                val o3 = androidx.compose.ui.b.c(pq, o2)
                val b1 = androidx.compose.ui.node.d.b
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b1)
                } else {
                    pq.useNode()
                }
                val f = androidx.compose.ui.node.d.f
                NodeUpdater.update(pq, uu, f)
                val e1 = androidx.compose.ui.node.d.e
                NodeUpdater.update(pq, z1, e1)
                val g = androidx.compose.ui.node.d.g
                NodeUpdater.updateKeyHash(pq, hashCode, g)
                val h = androidx.compose.ui.node.d.h_2
                NodeUpdater.reconcile(pq, h)
                val d1 = androidx.compose.ui.node.d.d
                NodeUpdater.update(pq, o3, d1)
                val u = Alignments.centerHorizontally
                val yq = ColumnPolicies.columnMeasurePolicy(Arrangements.top, u, pq, 48)
                val hashCode1 = pq.compoundKeyHash.hashCode()
                val z2 = pq.currentLocals()
                val o4 = androidx.compose.ui.b.c(pq, a1)
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b1)
                } else {
                    pq.useNode()
                }
                NodeUpdater.update(pq, yq, f)
                NodeUpdater.update(pq, z2, e1)
                InlineHelpers.updateCompositeHash(hashCode1, pq, g, pq, h)
                NodeUpdater.update(pq, o4, d1)
                val title = tw.title
                val titleStyle = tw.style
                TextComposables.text(
                    title, UiResources.alpha(a1, (z.value as Number).toFloat()), 0L, null, 0L, null, null, 0L,
                    TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, pq, 0, 0, 130044
                )
                Spacers.spacer(pq, SizeModifiers.size(a1, 10.0f))
                // The card's flags are repacked. (i1 shl 3) and 0x70 moves uw from slot 0 to the
                // card's slot 1, and (i1 shr 3) and 0x380 moves list from slot 3 to slot 2. 6 and
                // 0xc00 fill the modifier and size slots, and 48 marks f1 and z as omitted.
                renderStatsCard(a1, uw, list, 160.0f, 0.0f, false, pq, ((i1 shl 3) and 0x70) or 6 or ((i1 shr 3) and 0x380) or 0xc00, 48)
                val o6 = UiResources.alpha(
                    UiUtils.offset(0.0f, ModifierUtils.paddingHorizontalDefault(20.0f, SizeModifiers.fillMaxWidth(a1, 1.0f), 0.0f, 2), -15.0f, 1),
                    (z.value as Number).toFloat()
                )
                val s = Alignments.centerVertically
                val p = RowPolicies.rowMeasurePolicy(Arrangements.center, s, pq, 54)
                val hashCode2 = pq.compoundKeyHash.hashCode()
                val z3 = pq.currentLocals()
                val o7 = androidx.compose.ui.b.c(pq, o6)
                pq.startReusableNode()
                if (pq.inserting) {
                    pq.createNode(b1)
                } else {
                    pq.useNode()
                }
                NodeUpdater.update(pq, p, f)
                NodeUpdater.update(pq, z3, e1)
                InlineHelpers.updateCompositeHash(hashCode2, pq, g, pq, h)
                NodeUpdater.update(pq, o7, d1)
                val leftLabel = tw.leftLabel
                val leftStyle = tw.style
                TextComposables.text(
                    leftLabel, null, 0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, leftStyle, pq, 0, 0, 130046
                )
                val rightLabel = tw.rightLabel
                val rightStyle = tw.style
                TextComposables.text(
                    rightLabel, null, 0L, null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, rightStyle, pq, 0, 0, 130046
                )
                IterHelpers.endNodes(pq, true, true, true)
                // While the body runs, the restart block captures BaseModifier.instance in place
                // of o. On a skip it captures o as passed.
                o1 = a1
            } else {
                pq.skipToGroupEnd()
                o1 = o
            }
            val dt = pq.endRestartGroup()
            if (dt != null) {
                dt.updateBlock = HeaderRestart(uw, tw, z, list, o1, i, 15.toByte())
            }
        }

        /**
         * Applies one attribute key s of c to widget zx. Keys it does not recognize, such as
         * start, top, baseline or circular, fall through to applyConstraint.
         */
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyConstraintAttribute(c: ObjectArgs, zx: WidgetReference, x: ConstraintScope, jna1: ConstraintVariables, s: String) {
            val parentKey = 0
            when (s) {
                "centerVertically" -> {
                    val s1 = c.getString(s)
                    // "parent" resolves to constraint key 0, just as in applyConstraint.
                    val zx2 = if (s1 == "parent") x.constraint(parentKey) else x.constraint(s1)
                    zx.topToTop(zx2)
                    zx.bottomToBottom(zx2)
                    return
                }
                "center" -> {
                    val s1 = c.getString(s)
                    val zx2 = if (s1 == "parent") x.constraint(parentKey) else x.constraint(s1)
                    zx.startToStart(zx2)
                    zx.endToEnd(zx2)
                    zx.topToTop(zx2)
                    zx.bottomToBottom(zx2)
                    return
                }
                "custom" -> {
                    // custom takes an object of named values. Numbers go to customFloats, strings
                    // starting with '#' become colors, and all other strings and types are
                    // ignored.
                    val y = c.getOrNull(s)
                    val x1: ContainerArgs? = if (y is ObjectArgs) y else null
                    if (x1 == null) {
                        return
                    }
                    for (s1 in x1.names() as ArrayList<String>) {
                        val y2 = x1.get(s1)
                        if (y2 is NumberArgs) {
                            zx.customFloats.put(s1, y2.floatValue())
                            continue
                        }
                        if (y2 is StringArgs) {
                            val s2 = y2.content()
                            val parseLong: Long
                            if (s2.startsWith("#")) {
                                var s3 = s2.substring(1)
                                // Six hex digits get an FF alpha prefix, so "#336699" parses as
                                // 0xFF336699, and toInt stores -13408615. Eight digits are used as
                                // given. Text that is not hex makes parseLong throw
                                // NumberFormatException.
                                if (s3.length == 6) {
                                    s3 = "FF" + s3
                                }
                                parseLong = java.lang.Long.parseLong(s3, 16)
                            } else {
                                parseLong = -1L
                            }
                            if (parseLong != -1L) {
                                zx.customColors.put(s1, parseLong.toInt())
                            }
                        }
                    }
                }
                "rotationX" -> {
                    zx.rotationX = jna1.floatValue(c.get(s))
                    return
                }
                "rotationY" -> {
                    zx.rotationY = jna1.floatValue(c.get(s))
                    return
                }
                "rotationZ" -> {
                    zx.rotationZ = jna1.floatValue(c.get(s))
                    return
                }
                "translationX" -> {
                    // Translations are converted to pixels through x.dimensions. Rotation, scale,
                    // pivot, alpha, bias and weight values are stored as read.
                    zx.translationX = x.dimensions.toPixels(jna1.floatValue(c.get(s)))
                    return
                }
                "translationY" -> {
                    zx.translationY = x.dimensions.toPixels(jna1.floatValue(c.get(s)))
                    return
                }
                "translationZ" -> {
                    zx.translationZ = x.dimensions.toPixels(jna1.floatValue(c.get(s)))
                    return
                }
                "height" -> {
                    zx.height = parseDimension(c, s, x, x.dimensions)
                    return
                }
                "motion" -> {
                    val y = c.get(s)
                    if (y !is ObjectArgs) {
                        return
                    }
                    val x1: ContainerArgs = y
                    // motion collects stagger, easing, quantize, pathArc and relativeTo under
                    // fixed integer keys, in a MotionParams with room for 10 ints, 10 floats and 5
                    // strings. Any other key is skipped.
                    val hy = MotionParams()
                    hy.intKeys = IntArray(10)
                    hy.intValues = IntArray(10)
                    hy.intCount = 0
                    hy.floatKeys = IntArray(10)
                    hy.floatValues = FloatArray(10)
                    hy.floatCount = 0
                    hy.stringKeys = IntArray(5)
                    hy.stringValues = arrayOfNulls<String>(5)
                    hy.stringCount = 0
                    for (s1 in x1.names() as ArrayList<String>) {
                        when (s1) {
                            "stagger" -> hy.addFloat(600, x1.getFloat(s1))
                            "easing" -> hy.addString(603, x1.getString(s1))
                            "quantize" -> {
                                val y2 = x1.get(s1)
                                // An array value for quantize reads as [int, string, float], and
                                // each later element is read only when present. A scalar value is
                                // read as an int.
                                if (y2 is ArrayArgs) {
                                    val x2: ContainerArgs = y2
                                    val size = x2.elements.size
                                    if (size > 0) {
                                        hy.addInt(610, x2.getInt(0))
                                        if (size > 1) {
                                            hy.addString(611, x2.getString(1))
                                            if (size > 2) {
                                                hy.addFloat(602, x2.getFloat(2))
                                            }
                                        }
                                    }
                                    continue
                                }
                                val y3 = x1.get(s1)
                                if (y3 == null) {
                                    throw CLParsingException(
                                        StringBuilders.of("no int found for key <", s1, ">, found [")
                                            .append(y3!!.typeName()).append("] : ").append(y3).toString(),
                                        x1
                                    )
                                }
                                hy.addInt(610, y3.intValue())
                            }
                            "pathArc" -> {
                                val s2 = x1.getString(s1)
                                // pathArc must be one of six names and is stored by its position;
                                // for example, "flip" is stored as 3. Any other name is printed to
                                // standard error and skipped.
                                val ss = arrayOf("none", "startVertical", "startHorizontal", "flip", "below", "above")
                                var i = 0
                                while (true) {
                                    if (i >= 6) {
                                        i = -1
                                        break
                                    }
                                    if (ss[i] == s2) {
                                        break
                                    }
                                    i++
                                }
                                if (i == -1) {
                                    System.err.println("0 pathArc = '" + s2 + "'")
                                    continue
                                }
                                hy.addInt(607, i)
                            }
                            "relativeTo" -> hy.addString(605, x1.getString(s1))
                        }
                    }
                    return
                }
                "pivotX" -> {
                    zx.pivotX = jna1.floatValue(c.get(s))
                    return
                }
                "pivotY" -> {
                    zx.pivotY = jna1.floatValue(c.get(s))
                    return
                }
                "scaleX" -> {
                    zx.scaleX = jna1.floatValue(c.get(s))
                    return
                }
                "scaleY" -> {
                    zx.scaleY = jna1.floatValue(c.get(s))
                    return
                }
                "hRtlBias" -> {
                    val q1 = jna1.floatValue(c.get(s))
                    // hRtlBias is stored as its complement when x.isRtl is false, so 0.2 becomes
                    // 0.8. When x.isRtl is true it is stored as given.
                    zx.horizontalBias = if (!x.isRtl) 1.0f - q1 else q1
                    return
                }
                "vWeight" -> {
                    zx.verticalWeight = jna1.floatValue(c.get(s))
                    return
                }
                "alpha" -> {
                    zx.alpha = jna1.floatValue(c.get(s))
                    return
                }
                "hBias" -> {
                    zx.horizontalBias = jna1.floatValue(c.get(s))
                    return
                }
                "vBias" -> {
                    zx.verticalBias = jna1.floatValue(c.get(s))
                    return
                }
                "width" -> {
                    zx.width = parseDimension(c, s, x, x.dimensions)
                    return
                }
                "hWeight" -> {
                    zx.horizontalWeight = jna1.floatValue(c.get(s))
                    return
                }
                "centerHorizontally" -> {
                    val s1 = c.getString(s)
                    val zx2 = if (s1 == "parent") x.constraint(parentKey) else x.constraint(s1)
                    zx.startToStart(zx2)
                    zx.endToEnd(zx2)
                    return
                }
                "visibility" -> {
                    // invisible also sets alpha to 0, gone and visible leave alpha alone, and any
                    // other value changes nothing.
                    when (c.getString(s)) {
                        "invisible" -> {
                            zx.visibility = 4
                            zx.alpha = 0.0f
                            return
                        }
                        "gone" -> {
                            zx.visibility = 8
                            return
                        }
                        "visible" -> {
                            zx.visibility = 0
                            return
                        }
                        else -> return
                    }
                }
                else -> {
                    applyConstraint(c, zx, x, jna1, s)
                    return
                }
            }
        }

        /**
         * Returns a context whose resources use language tag s. When s is empty or equals
         * getPrimaryLanguage(context), it returns context unchanged.
         */
        @JvmStatic
        fun withLocale(context: Context, s: String): Context {
            val s1 = getPrimaryLanguage(context)
            if (s.isEmpty() || s1 == s) {
                return context
            }
            val locale: Locale
            // A tag containing '-', such as "pt-BR", goes through Locale.forLanguageTag. Anything
            // else, including "pt_BR", is used whole as the language of new Locale(s).
            if (s.contains('-')) {
                locale = Locale.forLanguageTag(s)
            } else {
                locale = Locale(s)
            }
            // The JVM default locale and context's existing resources are both changed in place.
            // These changes stay in effect even for code that keeps using context instead of the
            // returned one.
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            val activity = context as? Activity
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        decorView.layoutDirection = configuration.layoutDirection
                    }
                }
            }
            // Resources resolved through the returned context use the new locale and layout
            // direction.
            return context.createConfigurationContext(configuration)
        }

        @JvmStatic
        fun areNotificationsEnabled(context: Context): Boolean {
            val compat = NotificationManagerCompat.from(context)
            return compat.areNotificationsEnabled()
        }

        /**
         * Brush variant of applyBackground: the color argument is 0, the brush carries the paint,
         * and the shape is a rectangle.
         */
        @JvmStatic
        fun applyBackgroundModifier(o: UiModifier, o1: BrushSpec?): UiModifier {
            val shape = BasicShapes.rectangle
            return o.then(BackgroundNode(0L, o1, shape, androidx.compose.ui.platform.r.a, 1))
        }

        /**
         * Solid-color background over shape hl, with no brush.
         */
        @JvmStatic
        fun applyBackground(o: UiModifier, l: Long, hl: ShapeSpec): UiModifier {
            val inspector = androidx.compose.ui.platform.r.a
            return o.then(BackgroundNode(l, null, hl, inspector, 2))
        }

        /**
         * Binds each contract tensor in list to a distinct model tensor in list1. It returns, in
         * contract order, records holding both shapes and the permutation between them, and z
         * selects the permutation's direction. A count mismatch or a uint8 model tensor reports a
         * failure and returns null. A tensor that cannot be matched or explained throws
         * IllegalStateException.
         */
        @JvmStatic
        fun bindTensors(s: String, list: List<*>, list1: ArrayList<*>, z: Boolean): ArrayList<Any?>? {
            if (list1.size == list.size) {
                if (!list1.isEmpty()) {
                    for (k in list1) {
                        if (!(k as TensorInfo).uint8) {
                            continue
                        }
                        // Any model tensor marked uint8 stops the whole binding before matching
                        // starts.
                        Preconditions2.fail(s + ": unexpected uint8 tensor (only the face decoder emits uint8)")
                        return null
                    }
                }
                val set = HashSet<Int>()
                val p = CollectionSizing.sizeOrDefault(list, 10)
                val list2 = ArrayList<Any?>(p)
                val iterator = list.iterator()
                // i is the position in the contract until a tensor is picked for it
                var i = 0
                while (iterator.hasNext()) {
                    val o = iterator.next()
                    val i1 = i + 1
                    if (i < 0) {
                        ListHelpers.throwIndexOverflow()
                    }
                    val ug = o as TensorSpec
                    val range = ListHelpers.indices(list1)
                    // Candidates are the model indices not yet taken, so each model tensor is
                    // bound at most once and earlier contract entries have priority.
                    val list3 = ArrayList<Any?>()
                    val iterator1 = range.iterator()
                    while (iterator1.hasNext()) {
                        val o1 = iterator1.next()
                        if (!set.contains((o1 as Number).toInt())) {
                            list3.add(o1)
                        }
                    }
                    val list4 = ArrayList<Any?>()
                    for (o1 in list3) {
                        if (normalizeTensorName((list1[(o1 as Number).toInt()] as TensorInfo).name) == normalizeTensorName(ug.name)) {
                            list4.add(o1)
                        }
                    }
                    // Exactly one name match wins outright. Zero or several name matches fall back
                    // to matching by element count plus a shape that is a permutation of the other
                    // shape, in either direction.
                    val size = list4.size
                    var i2 = 1
                    if (size == 1) {
                        i = (list4.first() as Number).toInt()
                    } else {
                        val list5 = ArrayList<Any?>()
                        for (o1 in list3) {
                            val b1 = (list1[(o1 as Number).toInt()] as TensorInfo).shape
                            for (dim in b1) {
                                i2 *= dim
                            }
                            val b3 = ug.shape
                            var i3 = 1
                            for (dim in b3) {
                                i3 *= dim
                            }
                            // Example: contract shape 1x3x224x224 and model shape 1x224x224x3 both
                            // hold 150528 elements and are permutations of each other, so that
                            // model tensor qualifies.
                            if (i2 == i3 && (ModifierUtils.findPermutation(b3, b1) != null || ModifierUtils.findPermutation(b1, b3) != null)) {
                                list5.add(o1)
                            }
                            i2 = 1
                        }
                        if (list5.size == 1) {
                            i = (list5.first() as Number).toInt()
                        } else {
                            // When several tensors match by shape, the model tensor at the
                            // contract's own position is taken if it is among them, and a log
                            // entry records this. Otherwise the binding fails.
                            if (!list5.contains(i)) {
                                val s1 = InlineHelpers.startMessage(s, ": cannot bind ", ug.name, " (", ArrayJoin.join(ug.shape, "x", 62))
                                    .append(") to any litert tensor").toString()
                                throw IllegalStateException(s1)
                            }
                            val tree = Logs.tree
                            tree.tag("LitertModelRunner")
                            tree.info("%s: %s matched by position (%d candidates of the same shape)", s, ug.name, list5.size)
                        }
                    }
                    set.add(i)
                    val b1 = (list1[i] as TensorInfo).shape
                    // z true asks for the permutation from the contract shape to the model shape,
                    // and z false for the reverse. A tensor matched by name whose shape is not a
                    // permutation still fails here.
                    val isOut = if (z) ModifierUtils.findPermutation(ug.shape, b1) else ModifierUtils.findPermutation(b1, ug.shape)
                    if (isOut != null) {
                        list2.add(TensorSpecResult(ug.name, i, ug.shape, b1, isOut))
                        // i moves to the next contract position only after a successful bind;
                        // every failure throws before this point.
                        i = i1
                        continue
                    }
                    val s1 = ArrayJoin.join(ug.shape, "x", 62)
                    val s2 = ArrayJoin.join(b1, "x", 62)
                    val s3 = InlineHelpers.startMessage(s, ": ", ug.name, " is ", s1).append(" in the contract but ").append(s2)
                        .append(" in the litert model, and no layout explains it").toString()
                    throw IllegalStateException(s3)
                }
                return list2
            }
            Failures.raise(s, ": litert model has ", list1.size, " tensors, contract has ", list.size)
            return null
        }

        @JvmStatic
        fun warmUpInteger(i: Int) {
            Integer(i)
        }

        /**
         * Fills each slot of a fresh FloatArrayBox from source.value, passing f as the second
         * argument for slot 0 and 0 for the other slots, then returns the first slot.
         */
        @JvmStatic
        fun createFloatArray(yf: SourceHolder, f: Float): Float {
            val a1 = yf.source
            val bw1 = FloatArrayBox(0.0f)
            val b1 = bw1.size()
            for (i in 0 until b1) {
                bw1.set(i, a1.value(0.0f, if (i == 0) f else 0.0f))
            }
            return bw1.first
        }

        /**
         * On API 31 and later the id comes from ContextIds.shared.idFor(context). Earlier versions
         * always use 0.
         */
        @JvmStatic
        fun createContextInfo(context: Context): ContextInfo {
            val source = ContextSource(context, 0.toByte())
            val i = if (Build.VERSION.SDK_INT >= 31) ContextIds.shared.idFor(context) else 0
            val ids = IdSource(i)
            return ContextInfo(source, ids)
        }

        /**
         * Draws a projected triangle in layers: a fading fill, three gradient-filled sub-triangles
         * that meet at the center, a semi-transparent black outline of width f, and thin grid
         * lines from each vertex to the center.
         */
        @JvmStatic
        fun drawBackgroundWaves(lv: CanvasScope, vw: TriangleVertex, uw: ChartSpec, f: Float) {
            // vw1 is vw projected through uw. Most of the geometry below uses vw1, but the first
            // fill path, its gradient start and the center point come from vw itself.
            val vw1 = GraphicsHelpers.project(vw, uw)
            val iqs = arrayOfNulls<ColorValue>(2)
            val e1 = UiUtils.color(4287206642L)
            // The base color fades from 0.3 alpha at the apex to fully transparent at the
            // projected left base corner.
            val b1 = ColorValue.withAlpha(e1, 0.3f, 0.0f, 0.0f, 0.0f, 14)
            iqs[0] = ColorValue(b1)
            val b3 = ColorValue.withAlpha(e1, 0.0f, 0.0f, 0.0f, 0.0f, 14)
            iqs[1] = ColorValue(b3)
            val list = ListHelpers.listOf(iqs)
            val d0 = GraphicsHelpers.toOffset(vw.apex)
            val b4 = vw1.baseLeft
            val d01 = GraphicsHelpers.toOffset(b4)
            val v = LinearGradientBrush(list, null, d0, d01)
            val is1 = vw.path()
            val fill = FillStyle.instance
            CanvasScope.drawPathBrush(lv, is1, v, 0.0f, fill, 52)
            val f1 = vw.center()
            // The three paths split the projected triangle at the center into apex–left–center,
            // center–left–right and apex–center–right. They are filled in that order by the three
            // brushes built below.
            val iss = arrayOfNulls<DrawPath>(3)
            val is2 = Paths.create()
            iss[0] = is2
            val a2 = vw1.apex
            is2.moveTo(a2.x, a2.y)
            is2.lineTo(b4.x, b4.y)
            is2.lineTo(f1.x, f1.y)
            is2.close()
            val is3 = Paths.create()
            iss[1] = is3
            is3.moveTo(f1.x, f1.y)
            is3.lineTo(b4.x, b4.y)
            val c = vw1.baseRight
            is3.lineTo(c.x, c.y)
            is3.close()
            val is4 = Paths.create()
            iss[2] = is4
            is4.moveTo(a2.x, a2.y)
            is4.lineTo(f1.x, f1.y)
            is4.lineTo(c.x, c.y)
            is4.close()
            val list1 = ListHelpers.listOf(iss)
            val iqs1 = arrayOfNulls<ColorValue>(3)
            iqs1[0] = ColorValue(UiUtils.rgb(230, 155, 235))
            iqs1[1] = ColorValue(UiUtils.rgb(160, 140, 240))
            iqs1[2] = ColorValue(UiUtils.rgb(65, 115, 250))
            val v1 = Gradients.linear(ListHelpers.listOf(iqs1), GraphicsHelpers.toOffset(a2), GraphicsHelpers.toOffset(b4), 8)
            val iqs2 = arrayOfNulls<ColorValue>(2)
            iqs2[0] = ColorValue(UiUtils.rgb(42, 96, 250))
            iqs2[1] = ColorValue(UiUtils.rgb(87, 106, 245))
            val v2 = Gradients.linear(ListHelpers.listOf(iqs2), GraphicsHelpers.toOffset(b4), GraphicsHelpers.toOffset(c), 8)
            val iqs3 = arrayOfNulls<ColorValue>(3)
            iqs3[0] = ColorValue(UiUtils.rgb(230, 120, 220))
            iqs3[1] = ColorValue(UiUtils.rgb(150, 105, 230))
            iqs3[2] = ColorValue(UiUtils.rgb(75, 90, 240))
            val brushes = ListHelpers.listOf(
                arrayOf<BrushSpec>(v1, v2, Gradients.linear(ListHelpers.listOf(iqs3), GraphicsHelpers.toOffset(a2), GraphicsHelpers.toOffset(c), 8))
            )
            // zip pairs paths with brushes by position and stops at the shorter list; both lists
            // hold three items here.
            for (pair in (list1 as List<*>).zip(brushes as List<*>)) {
                CanvasScope.drawPathBrush(lv, pair.first as DrawPath, pair.second as BrushSpec, 0.0f, fill, 52)
            }
            val is5 = vw1.path()
            // The outline stroke is f wide and drawn in black at 0.5 alpha.
            val u = StrokeStyle(f, 0.0f, 0, 0, null, 30)
            CanvasScope.drawPathColor(lv, is5, ColorValue.withAlpha(ColorValue.black, 0.5f, 0.0f, 0.0f, 0.0f, 14), 0.0f, u, 52)
            val d02 = GraphicsHelpers.toOffset(vw.center())
            // One line of width 1, in the grid color, joins each projected vertex to the center
            // taken from vw.
            for (f10 in ListHelpers.listOf(arrayOf(a2, b4, c)) as List<PointF>) {
                CanvasScope.drawLineDefault(lv, AppColors.gridLine, GraphicsHelpers.toOffset(f10), d02, 1.0f, 0, null, 496)
            }
        }
    }
}
