/*
 * Gathers helpers in the companion of an abstract callback class: binary searches over text-layout
 * paragraph and line lists, stream copying, a paywall image chooser, a direct-boot exception
 * wrapper, a cached class loader taken from a named thread, a navigation-controller lookup and a
 * set of Compose UI pieces written against ComposerImpl. Each UI function opens a restart group,
 * decides from its change flags (most pack them per parameter into dirty bitmasks) whether to run
 * its body or skip it, and stores a restart lambda built from its arguments. The only mutable
 * shared state is the pair of class-loader caches, guarded by a lock on the class.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.os.Looper
import android.os.Parcel
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.datastore.core.DirectBootUsageException
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.R
import com.rentavo.data.gateway.authentication.AuthRepositoryImpl
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayTypeUi
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallTopImageType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Subclasses supply the callback members; the companion helpers below are static and need no
 * instance.
 */
abstract class ComposeHelpers3 {
    abstract fun handleDispatch(p0: DispatchRequest, p1: Metadata)

    /**
     * Defaults to doing nothing, so a subclass overrides it only when it reacts to the event; the
     * three abstract members have no default and must be implemented.
     */
    open fun onEventReceived(v: Metadata) {
    }

    abstract fun handleItem(p0: Any)

    abstract fun release()

    /**
     * Adds an arc and then a straight line to bm, using r = f1 * f as the length. The line's end
     * is (sin 90° · r, sin 0° · r), which is (r, 0) up to float rounding; for f = 2 and f1 = 3 the
     * arc call receives 6, 180 and 90 and the line ends at (6, 0).
     */
    fun drawCirclePath(bm: Path, f: Float, f1: Float) {
        bm.arcTo(f1 * f, 180.0F, 90.0F)
        bm.lineTo(
            (Math.sin(Math.toRadians(90.0)) * (f1 * f)).toFloat(),
            (Math.sin(
                Math.toRadians(0.0),
            ) * (f1 * f)).toFloat(),
        )
    }

    companion object {
        /**
         * These three values are built once when the companion initializes and are shared by every
         * caller; each pairs false and its own integer key with a different switch lambda.
         */
        val lambdaOne = androidx.compose.runtime.internal.a(false, 330812953, ComposableSwitchLambda2(7))
        val lambdaTwo = androidx.compose.runtime.internal.a(false, -1675381912, ComposeLambdaSwitch(6))
        val lambdaThree = androidx.compose.runtime.internal.a(false, -253299242, SwitchedLambda(7))
        /**
         * ChatMessageRow reads translateTag, replayTag and slowReplayTag from a BubbleShape and
         * hands them to ChatActionIcon as test tags, so strings like these are what UI tests look
         * up for the incoming cell's action buttons.
         */
        val incomingCellTags = BubbleShape(
            "chatView.incomingCell.translate.button",
            "chatView.incomingCell.replay.button",
            "chatView.incomingCell.slowReplay.button",
        )
        val placeholderInstance = Placeholder(0)
        /**
         * Process-wide cache filled by resolveDynamiteClassLoader; read and written only while
         * holding the lock on ComposeHelpers3::class.java, and left null when no loader could be
         * obtained, so a later call tries again.
         */
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * The thread whose context class loader feeds the cache above; once set it is reused by
         * every later call, even while the cached loader is still null.
         */
        var dynamiteLoaderThread: Thread? = null

        /**
         * Binary search over paragraphs ordered by position, each covering the half-open range
         * [startIndex, endIndex). Returns the index of the paragraph holding index, or -(insertion
         * point + 1) when none does. With [0,5) and [5,10), index 7 first probes mid 0, whose end
         * 5 ≤ 7 moves low to 1, then mid 1 contains 7 and 1 is returned. The list must be
         * non-empty, since last() throws NoSuchElementException on an empty list.
         */
        fun findParagraphIndex(index: Int, paragraphs: List<ParagraphInfo>): Int {
            val lastEnd = paragraphs.last().endIndex
            // Only an index strictly past the last end is reported here. An index equal to the
            // last end passes this check yet lies in no half-open range: for index 10 with the
            // list above, low climbs to 2, the result is -3, and the range check below reports it.
            if (index > paragraphs.last().endIndex) {
                TextLayoutChecks.report("Index $index should be less or equal than last line's end ${lastEnd}")
            }
            var low = 0
            var high = paragraphs.size - 1
            var mid = -1
            var found = false
            while (low <= high) {
                // ushr(1) halves the sum as an unsigned value, so the midpoint stays correct even
                // when low + high exceeds Int.MAX_VALUE.
                mid = (low + high).ushr(1)
                val startIndex = paragraphs[mid].startIndex
                val endIndex = paragraphs[mid].endIndex
                // cmp is 1 when the paragraph lies wholly after index, -1 when it ends at or
                // before index, and 0 when index falls inside it; the branches below move high,
                // move low or stop accordingly.
                val cmp =
                    when {
                        startIndex > index -> 1
                        endIndex <= index -> -1
                        else -> 0
                    }
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> {
                        found = true
                        break
                    }
                }
            }
            // On a miss, low is the insertion point, so the result is negative; for index -1 with
            // [0,5) and [5,10), mid 0 starts after -1, high drops to -1 and the result is -(0 + 1)
            // = -1.
            val result = if (found) mid else -(low + 1)
            // Every negative result reaches this report, which lists the index and each paragraph
            // formatted by ParagraphFormatter(16); the value is still returned unchanged if report
            // comes back.
            if (result !in paragraphs.indices) {
                TextLayoutChecks.report(
                    "Found paragraph index $result should be in range [0, ${paragraphs.size}).\nDebug info: index=$index, paragraphs=[${
                        paragraphs.joinToString(
                            transform = ParagraphFormatter(16),
                        )
                    }]",
                )
            }
            return result
        }

        /**
         * Same half-open binary search as findParagraphIndex, but keyed on startLineIndex and
         * endLineIndex and without any checks or reporting. With segments covering lines [0,3) and
         * [3,8), index 5 returns 1 and index 9 returns -3; an empty list skips the loop and
         * returns -1.
         */
        fun findSegmentIndex(index: Int, segments: List<ParagraphInfo>): Int {
            var low = 0
            var high = segments.size - 1
            var mid = -1
            var foundIndex = -1
            while (low <= high) {
                mid = (low + high).ushr(1)
                val segment = segments[mid]
                if (segment.startLineIndex <= index && segment.endLineIndex > index) {
                    foundIndex = mid
                    break
                } else if (segment.startLineIndex > index) {
                    high = mid - 1
                } else {
                    low = mid + 1
                }
            }
            val result = if (foundIndex == -1) -(low + 1) else foundIndex
            return result
        }

        /**
         * Maps a vertical position to a line, clamping first: y ≤ 0 gives 0 before the list is
         * read, and y at or beyond the last line's bottom gives the last index, so only positions
         * in between are searched. Each line covers [top, bottom); with lines [0,20) and [20,40),
         * y = 25 probes mid 0, moves low to 1 and returns 1. A y in a gap between lines returns
         * -(low + 1). For y > 0 the list must be non-empty because last() is read.
         */
        fun findLineIndexByY(lines: ArrayList<ParagraphInfo>, y: Float): Int {
            when {
                y <= 0f -> return 0
                y >= lines.last().bottom -> return lines.size - 1
                else -> {
                    var low = 0
                    var high = lines.size - 1
                    var mid = -1
                    var foundIndex = -1
                    while (low <= high) {
                        mid = (low + high).ushr(1)
                        val top = lines[mid].top
                        val bottom = lines[mid].bottom
                        if (top <= y && bottom > y) {
                            foundIndex = mid
                            break
                        } else if (top > y) {
                            high = mid - 1
                        } else {
                            low = mid + 1
                        }
                    }
                    return if (foundIndex == -1) -(low + 1) else foundIndex
                }
            }
        }

        fun forEachLineInRange(
            lines: ArrayList<ParagraphInfo>,
            range: Long,
            function: (ParagraphInfo) -> Unit,
        ) {
            val paragraphIndex = findParagraphIndex(SelectionOffset.start(range), lines)
            var i = paragraphIndex
            val size = lines.size
            while (i < size) {
                val line = lines[i]
                if (line.startIndex >= SelectionOffset.end(range)) {
                    return
                }
                // A line with startIndex == endIndex holds no characters and is passed over
                // without ending the walk.
                if (line.startIndex != line.endIndex) {
                    function(line)
                }
                i += 1
            }
        }

        /**
         * The unchecked cast only changes the generic types, so content must accept a ComposerImpl
         * and an Int; it is called with 1 as the Int and its result is discarded.
         */
        fun invokeComposable(composer: ComposerImpl, content: Function2<*, *, *>) {
            (content as Function2<ComposerImpl, Int, Any?>).invoke(composer, 1)
        }

        /**
         * Treats fs as a 4×4 matrix in 16 floats and returns true only for exact 1s at indices 0,
         * 5, 10 and 15 with 0s everywhere else. Arrays shorter than 16 return false, and entries
         * past index 15 are never looked at. Comparisons are exact, so 0.9999999 on the diagonal
         * fails, while -0.0 counts as 0 because primitive float equality follows IEEE 754.
         */
        fun isIdentityMatrix(fs: FloatArray): Boolean {
            if (fs.size < 16) return false
            return (
                fs[0] == 1F && fs[1] == 0F && fs[2] == 0F && fs[3] == 0F && fs[4] == 0F &&
                    fs[5] == 1F && fs[6] == 0F && fs[7] == 0F && fs[8] == 0F && fs[9] == 0F &&
                    fs[10] == 1F &&
                    fs[11] == 0F && fs[12] == 0F && fs[13] == 0F && fs[14] == 0F && fs[15] == 1F
            )
        }

        /**
         * Picks one of two flows from the repository's authStateHolder: when z is true,
         * secondaryFlow goes through FlowMapper with tag 1, then FlowDispatch and FlowUtils.wrap;
         * otherwise primaryFlow goes through FlowMapper with tag 19 and is returned as it is.
         */
        fun observeAuthState(jc: AuthGateway, z: Boolean): EventFlow {
            // The cast requires jc to be an AuthRepositoryImpl; any other AuthGateway
            // implementation throws ClassCastException here.
            val authStateHolder = (jc as AuthRepositoryImpl).authStateHolder
            if (z) {
                val flow = authStateHolder.secondaryFlow
                val mapper = FlowMapper(flow, 1.toByte())
                return FlowUtils.wrap(FlowDispatch(mapper, 0))
            } else {
                val source = authStateHolder.primaryFlow
                return FlowMapper(source, 19.toByte())
            }
        }

        /**
         * Wraps function in a FunctionElement, which is returned as the Modifier itself.
         */
        fun createPointerModifier(function: (Any) -> Unit): Modifier {
            return FunctionElement(function)
        }

        /**
         * Reads stream to its end and returns all bytes read; the stream is left open, so closing
         * it stays with the caller.
         */
        fun readAllBytes(stream: InputStream): ByteArray {
            // The buffer starts at the larger of 8192 and available(): a stream reporting 20000
            // ready bytes begins with a 20000-byte buffer, and one reporting 100 begins with 8192.
            // The buffer still grows if more data arrives.
            val initialSize = Math.max(8192, stream.available())
            val baos = ByteArrayOutputStream(initialSize)
            // Copies in 8192-byte chunks until read returns -1.
            copyStream(stream, baos, 8192)
            return baos.toByteArray()
        }

        /** Picks the top image of the paywall for the given opening context. */
        fun resolvePaywallTopImage(
            context: OpeningContext?,
            hasReadyRoleplays: Boolean,
            hasLessonIntroVideo: Boolean
        ): PaywallTopImageType? {
            // Without an intro video the context is not consulted at all: ready roleplays give
            // Avatar, otherwise Illustration.
            if (!hasLessonIntroVideo) {
                return if (hasReadyRoleplays) PaywallTopImageType.Avatar
                else PaywallTopImageType.Illustration
            }
            // A null context becomes -1 so it never indexes the switch map; otherwise the map
            // turns the context's ordinal into one of the case values below.
            return when (
                if (context == null) -1
                else PaywallWhenMappings.`$SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext`[context.ordinal]
            ) {
                -1 -> {
                    // A null context falls back to the same Avatar-or-Illustration choice as the
                    // no-video case.
                    if (hasReadyRoleplays) PaywallTopImageType.Avatar
                    else PaywallTopImageType.Illustration
                }
                // Map values 1 to 7 behave exactly like a null context.
                1, 2, 3, 4, 5, 6, 7 -> {
                    if (hasReadyRoleplays) PaywallTopImageType.Avatar
                    else PaywallTopImageType.Illustration
                }
                // From here on the image no longer depends on hasReadyRoleplays.
                8, 9 -> PaywallTopImageType.HomeAfterStartPlaceholder
                10 -> PaywallTopImageType.Illustration
                11 -> PaywallTopImageType.RolePlayVideo
                12 -> PaywallTopImageType.ContentBaseVideo
                else -> {
                    // A map value outside 1 to 12 reaches throwNoWhenBranchMatched; null is
                    // returned only if that call comes back.
                    SharedLambdas.throwNoWhenBranchMatched()
                    null
                }
            }
        }

        /**
         * Chains two modifiers onto o in a fixed order: first AppUtils2.withTint applied to an
         * empty modifier with the ContentShape for the orientation, then a ScrollableElement that
         * takes every remaining argument plus a fixed false as its last.
         */
        fun scrollableModifier(
            o: Modifier,
            lb: ScrollableState,
            orientation: Orientation,
            wx: ScrollInput,
            z: Boolean,
            z1: Boolean,
            qh: ScrollConfig,
            la1: ScrollReceiver,
            sy: PagerFlingBehavior,
        ): Modifier {
            // Only Orientation.Vertical selects ContentShape.vertical; every other value takes
            // ContentShape.horizontal.
            val fu =
                o.then(
                    if (orientation ==
                        Orientation.Vertical
                    ) {
                        AppUtils2.withTint(EmptyModifier.INSTANCE, ContentShape.vertical)
                    } else {
                        AppUtils2.withTint(EmptyModifier.INSTANCE, ContentShape.horizontal)
                    },
                )
            return fu.then(
                ScrollableElement(sy, qh, la1, wx, lb, orientation, z, z1, false),
            )
        }

        // Wraps [e] in a DirectBootUsageException when user storage is locked and no file can be created in [s].
        fun wrapDirectBootException(
            s: String?,
            e: FileNotFoundException,
        ): Exception {
            // ceAvailable holds the outcome of the system property check below, and t keeps any
            // failure of that check so it can be attached to e.
            var ceAvailable: Boolean
            var t: Throwable?
            try {
                // SystemProperties.get(String, String) is reached through reflection, so the
                // lookup or the call may fail; the outer catch then sets ceAvailable to false and
                // keeps the throwable.
                val method =
                    Class.forName("android.os.SystemProperties").getMethod(
                        "get",
                        String::class.java,
                        String::class.java,
                    )
                val currentUserId =
                    try {
                        // The current user id is the first int written by
                        // UserHandle.writeToParcel; the parcel is rewound before the read and
                        // recycled in every case.
                        val parcel = Parcel.obtain()
                        try {
                            android.os.Process.myUserHandle().writeToParcel(parcel, 0)
                            parcel.setDataPosition(0)
                            parcel.readInt()
                        } finally {
                            parcel.recycle()
                        }
                    } catch (th: Throwable) {
                        // Any failure while reading the id logs a debug line and falls back to
                        // user 0.
                        Log.d(
                            "DirectBootExceptionUtil",
                            "Error when reading current user id. Selected default user id `${0}`.",
                        )
                        0
                    }
                // The property name embeds the user id, for example sys.user.0.ce_available for
                // user 0, and "false" is what get returns when the property is unset.
                val property = method.invoke(null, "sys.user.$currentUserId.ce_available", "false")
                // Only the exact string "true" counts as available; any other value, including the
                // default, leaves the storage treated as not available.
                val isAvailable = (property as String) == "true"
                ceAvailable = isAvailable
                t = null
            } catch (th2: Throwable) {
                ceAvailable = false
                t = th2
            }
            // A reflection failure is added to e as a suppressed throwable instead of replacing
            // it, so whichever exception is returned still carries it.
            if (t != null) {
                ThrowableUtils.addSuppressed(e, t)
            }
            // When the property reports the storage available, or no directory was given, e is
            // returned unchanged and no file is touched.
            if (ceAvailable || s == null) {
                return e
            }
            // Probes the directory s with a fixed file name; a leftover file from an earlier probe
            // is deleted first so createNewFile really has to create one.
            val testFile = File(s, "siblingTestFile.txt")
            if (testFile.exists()) {
                testFile.delete()
            }
            try {
                testFile.createNewFile()
            } catch (th3: IOException) {
                // Only an IOException from creation wraps e in DirectBootUsageException; the
                // finally block still deletes the probe file before the return takes effect.
                return DirectBootUsageException(e)
            } finally {
                testFile.delete()
            }
            // A successful probe means a file could be created in s, so the original e is
            // returned.
            return e
        }

        // Reuses or starts the "GmsDynamite" thread and takes its context class loader.
        fun resolveDynamiteClassLoader(): ClassLoader? {
            // The whole lookup runs under a lock on ComposeHelpers3::class.java, so concurrent
            // callers see one cached thread and at most one of them searches for or builds it.
            synchronized(ComposeHelpers3::class.java) {
                var classLoader = dynamiteClassLoader
                // A cached loader skips all the work below and is returned directly.
                if (classLoader == null) {
                    var thread: Thread? = dynamiteLoaderThread
                    if (thread == null) {
                        // The search starts from the thread group of the main looper's thread; if
                        // that group is null, thread stays null and no loader can be read.
                        val threadGroup = Looper.getMainLooper().thread.threadGroup
                        if (threadGroup != null) {
                            // Enumeration and thread creation also run under a lock on
                            // Void::class.java, nested inside the class lock.
                            synchronized(Void::class.java) {
                                try {
                                    val activeGroupCount = threadGroup.activeGroupCount()
                                    val threadGroups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                    // enumerate fills threadGroups from this group and, by
                                    // default, from groups nested below it, so a dynamiteLoader
                                    // group at any depth can be found.
                                    threadGroup.enumerate(
                                        threadGroups,
                                    )
                                    var childThreadGroup: ThreadGroup? = null
                                    // The first group named dynamiteLoader wins and the loop stops
                                    // there.
                                    for (i2 in 0 until activeGroupCount) {
                                        val group = threadGroups[i2]!!
                                        if ("dynamiteLoader" == group.name) {
                                            childThreadGroup = group
                                            break
                                        }
                                    }
                                    // Without such a group, a new one named dynamiteLoader is
                                    // created under the main thread's group.
                                    if (childThreadGroup == null) {
                                        childThreadGroup = ThreadGroup(
                                            threadGroup,
                                            "dynamiteLoader",
                                        )
                                    }
                                    val activeCount = childThreadGroup.activeCount()
                                    val threads = arrayOfNulls<Thread>(activeCount)
                                    childThreadGroup.enumerate(threads)
                                    var existing: Thread? = null
                                    // An existing thread named GmsDynamite in that group is
                                    // reused, so repeated calls across the process do not start a
                                    // second one.
                                    for (i4 in 0 until activeCount) {
                                        val candidate = threads[i4]!!
                                        if ("GmsDynamite" == candidate.name) {
                                            existing = candidate
                                            break
                                        }
                                    }
                                    thread = existing
                                    if (thread == null) {
                                        // A new NamedThread is started with a null context class
                                        // loader; the loader read further down is whatever that
                                        // thread holds by then.
                                        thread = NamedThread(childThreadGroup, "GmsDynamite")
                                        thread.contextClassLoader = null
                                        thread.start()
                                    }
                                } catch (e: SecurityException) {
                                    // A SecurityException while enumerating only logs a warning,
                                    // leaving thread as it was at that point.
                                    Log.w(
                                        "DynamiteLoaderV2CL",
                                        "Failed to enumerate thread/threadgroup ${e.message}",
                                    )
                                }
                            }
                        }
                        // Stores the found or created thread; when it is null, the next call
                        // searches again.
                        dynamiteLoaderThread = thread
                    }
                    if (thread != null) {
                        // The loader is read under a lock on the thread object, through
                        // dynamiteLoaderThread, which at this point refers to the same thread.
                        synchronized(thread) {
                            try {
                                classLoader =
                                    dynamiteLoaderThread!!.contextClassLoader
                            } catch (e2: SecurityException) {
                                // A SecurityException here logs a warning and leaves classLoader
                                // null.
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to get thread context classloader ${e2.message}",
                                )
                            }
                        }
                    }
                    // Caches the result; a null result leaves the cache empty, so the next call
                    // reads the thread's loader again.
                    dynamiteClassLoader = classLoader
                }
                return classLoader
            }
        }

        /**
         * Draws a clickable circular avatar of size f filled with the theme's primary color,
         * showing s through AsyncImages.asyncImage cropped to the circle, or a padded camera icon
         * when s is null. The click handler is a remembered InvokeAction around function.
         */
        fun UserAvatar(
            s: String?,
            f: Float,
            o: Modifier?,
            function: (() -> Unit)?,
            composer: Composer,
            changed: Int,
        ) {
            val center = Alignments.center
            val c = composer as ComposerImpl
            // Opens the restart group that endRestartGroup closes at the end; the pair must match
            // whether the body runs or is skipped.
            c.startRestartGroup(-90503637)
            // Each parameter owns a 3-bit slot of dirty: s in bits 1–3, f in 4–6, o in 7–9,
            // function in 10–12. A slot the caller already filled in changed is kept; otherwise
            // the composer is asked and 4 (changed) or 2 (same), shifted into the slot, is set.
            var dirty = if ((changed and 6) == 0) (if (c.changed(s)) 4 else 2) or changed else changed
            // The o slot is forced to 0x180 without asking the composer, so o by itself never
            // makes the body run again.
            dirty = (if ((changed and 0x30) == 0) dirty or (if (c.changed(f)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(function)) 2048 else 1024)
            }
            // The second argument to shouldExecute is false only when the bits under 0x493 equal
            // 1170: bit 0 clear and s, f and function all reporting same. A changed s sets 4
            // instead of 2 in its slot, so the masked value differs and the body runs.
            val modifier: Modifier?
            if (c.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The box is sized to f, filled with primaryColor from the current AppColors local
                // and given the circle through withTint; the image inside receives the same circle
                // again.
                val empty = EmptyModifier.INSTANCE
                val sized = SizeModifiers.size(empty, f)
                val background = (c.consume(AppColorLocals.localAppColors) as AppColors).primaryColor
                val circle = Shapes.circle
                val clipped = AppUtils2.withTint(BackgroundModifiers.background(sized, background, circle), circle)
                // True only when function's slot holds exactly 2048, the changed code 4 shifted
                // into bits 10–12.
                val functionChanged = (dirty and 0x1c00) == 2048
                // Each rememberedValue call reads the next remembered slot, so the click lambda is
                // rebuilt and stored only when function changed or nothing was stored yet;
                // otherwise the stored InvokeAction is reused.
                var onClick = c.rememberedValue()
                if (functionChanged || onClick === ComposerSentinel.Empty) {
                    onClick = InvokeAction(function, 28)
                    c.updateRememberedValue(onClick)
                }
                // The click handler is chained after the background and shape, and the resulting
                // chain is what the box node below receives.
                val clickable = ClickableModifiers.clickable(clipped, false, null, null, onClick as Function0<*>, 15)
                val policy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, clickable)
                val constructor = androidx.compose.ui.node.d.b
                // Emits the box node: a new node is created while the composer is inserting and
                // the existing one is reused otherwise, then NodeUpdater applies the measure
                // policy, composition locals, key hash, an initialize step and the modifier, in
                // that order, before any child is emitted.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(c, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(c, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d)
                val boxScope = BoxScopeImpl.INSTANCE
                // The two branches open replace groups with different keys, so switching between
                // image and placeholder icon drops the other branch's remembered state instead of
                // sharing slots.
                if (s != null) {
                    c.startReplaceGroup(734832429)
                    // The placeholder painter goes in as asyncImage's fourth argument, and (dirty
                    // and 0xe) carries s's change state into asyncImage's first slot.
                    val placeholder = PainterHelpers.placeholderPainter(null, c, 3)
                    AsyncImages.asyncImage(
                        s, null, AppUtils2.withTint(boxScope.align(empty, center), circle), placeholder,
                        null, null, null, null, null, ContentScales.crop, c, (dirty and 0xe) or 0x1030, 6, 64496,
                    )
                    c.end(false)
                } else {
                    c.startReplaceGroup(735182016)
                    // With no image, the camera vector is centered in the box and padded by 20.
                    val fu = AppHelpers.padAll(boxScope.align(empty, center), 20.0F)
                    Images.vectorImage(
                        VectorResources.vectorResource(R.drawable.ic_camera_avatar, c, 6), fu, null, null, c, 48, 120,
                    )
                    c.end(false)
                }
                // end(true) closes the box node opened above.
                c.end(true)
                // After a run, the restart lambda receives the empty modifier held here rather
                // than o.
                modifier = empty
            } else {
                // On a skip the previous content stays, and the restart lambda receives o.
                c.skipToGroupEnd()
                modifier = o
            }
            // A null scope means no restart is registered; otherwise UserAvatarRestart is stored
            // with s, f, the chosen modifier, function and the original changed flags.
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = UserAvatarRestart(s, f, modifier, function, changed)
            }
        }

        /**
         * Shows one lesson takeaway as a full-width clickable card; d1 is passed as the first
         * argument of androidx.compose.animation.a.b together with
         * UiHelpers.takeawayCardContentLambda and the label TakeawayCardAnimation. Clicking runs a
         * remembered TakeawayClickLambda built from d1, function and s.
         */
        fun TakeawayCardAnimated(
            d1: LessonTakeawayDisplayData,
            s: String,
            function: (Int) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1736713819)
            // Slots: d1 in bits 1–3 compared by instance, s in bits 4–6 compared by value,
            // function in bits 7–9 compared by instance; slots the caller already filled in
            // changed are left as given.
            var dirty = if ((changed and 6) == 0) (if (c.changedInstance(d1)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(s)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(function)) 256 else 128)
            }
            // The body is skipped only when bit 0 is clear and the three slots read 2, 16 and 128,
            // which masked by 0x93 gives 146.
            if (c.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The chain reads inside out: a shadow colored with the card color at alpha 0.1,
                // padding from paddingWithDefaults, a rounded(25) shape through withTint, the card
                // background, then paddingHV(20, 30) for the content.
                val base = SizeModifiers.fillMaxWidth(SizeModifiers.wrapContentHeight(EmptyModifier.INSTANCE, 3), 1.0F)
                val cardColor = Palette.cardColor
                val fc = AppHelpers.paddingHV(
                    BackgroundModifiers.background(
                        AppUtils2.withTint(
                            AppHelpers.paddingWithDefaults(
                                ShadowModifiers.coloredShadow(
                                    base, ColorValue2.copyWithAlpha(cardColor, 0.1F, 0.0F, 0.0F, 0.0F, 14),
                                    -40.0F, -40.0F, -40.0F, 15.0F, 25.0F, 25.0F,
                                ),
                                24.0F, 0.0F, 24.0F, 19.0F, 2,
                            ),
                            Shapes.rounded(25.0F),
                        ),
                        cardColor, ComposeUtils.rectangleShape,
                    ),
                    20.0F, 30.0F,
                )
                // Three remembered slots are read in a fixed order here: interaction source, click
                // lambda, transition spec. Each rememberedValue call advances to the next slot, so
                // this order must stay the same on every composition.
                val remembered = c.rememberedValue()
                val empty = ComposerSentinel.Empty
                val interactionSource =
                    (if (remembered === empty) InteractionSources.rememberNew(c) else remembered) as InteractionSource
                // The click lambda is rebuilt when function's slot reads 256, d1 is a different
                // instance, or s's slot reads 32, each being that slot's changed code.
                val argsChanged = ((dirty and 0x380) == 256) or c.changedInstance(d1) or ((dirty and 0x70) == 32)
                var onClick = c.rememberedValue()
                if (argsChanged || onClick === empty) {
                    onClick = TakeawayClickLambda(d1, function, s, 9)
                    c.updateRememberedValue(onClick)
                }
                val fu = ClickableModifiers.clickableWithInteraction(
                    fc, interactionSource, null, false, null, null, onClick as Function0<*>, 28,
                )
                val policy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, fu)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(c, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(c, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d)
                // The transition spec depends on no parameter, so it is created once on the first
                // composition and reused afterwards.
                var transitionSpec = c.rememberedValue()
                if (transitionSpec === empty) {
                    transitionSpec = TransitionSpecLambda(28)
                    c.updateRememberedValue(transitionSpec)
                }
                // (dirty and 0xe) forwards d1's change state as the first slot, next to the
                // remembered spec and the content lambda.
                androidx.compose.animation.a.b(
                    d1, null, transitionSpec as Function1<*, *>, null, "TakeawayCardAnimation", null,
                    UiHelpers.takeawayCardContentLambda, c, (dirty and 0xe) or 0x186180, 42,
                )
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // Stores CardRestart with 14 and this function's arguments; JoinLeagueCard stores
                // the same class with 15 and its own arguments.
                scope.block = CardRestart(14, changed, d1, s, function)
            }
        }

        /**
         * Renders the unlock action through UiHelpers.chatTextButton with the accent colors, the
         * diamond icon, the button_unlock_now string and s as its fourth argument; function is the
         * click handler.
         */
        fun UnlockButton(
            changed: Int,
            composer: Composer,
            o: Modifier,
            s: String,
            function: () -> Unit,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1319823890)
            // Unlike most functions here, this one asks the composer about s and function every
            // time instead of keeping slots already filled in changed.
            val dirty = (if (c.changed(s)) 4 else 2) or changed or (if (c.changedInstance(function)) 256 else 128)
            if (c.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val accent = Palette.accentColor
                val onAccent = Palette.onAccentColor
                // (dirty shl 9) and 0x1c00 moves s's slot from bits 1–3 to bits 10–12, the fourth
                // argument's slot where s sits; dirty and 0x380 keeps function's slot at bits 7–9
                // of the second flags word, which covers the thirteenth argument, function.
                UiHelpers.chatTextButton(
                    accent, true, false, s, Palette.unlockIconColor, o, null, R.string.button_unlock_now, onAccent,
                    R.drawable.ic_diamond, 0, 0, function, null, 0, false, 0, c,
                    ((dirty shl 9) and 0x1c00) or 0x301b0, dirty and 0x380, 126016,
                )
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = UnlockButtonRestart(s, o, function, changed)
            }
        }

        /**
         * Full-screen league invitation: the league icon, its name and a subtitle stacked in a
         * centered column, followed by either a join button or a continue button depending on
         * membership status.
         */
        fun JoinLeagueCard(
            k: StudentLeagueInfoUi,
            function: () -> Unit,
            function1: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1987015957)
            var dirty = if ((changed and 6) == 0) (if (c.changed(k)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInstance(function)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(function1)) 256 else 128)
            }
            // Three slots (k, function, function1); 146 under mask 0x93 is the all-same value that
            // lets the body be skipped.
            if (c.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val empty = EmptyModifier.INSTANCE
                // The column fills the whole area with leagueBackground, is padded by
                // paddingHV(20, 50), stacks from the top and centers children horizontally.
                val fc = AppHelpers.paddingHV(
                    BackgroundModifiers.background(
                        SizeModifiers.fillMaxSize(empty, 1.0F), Palette.leagueBackground, ComposeUtils.rectangleShape,
                    ),
                    20.0F, 50.0F,
                )
                val centerHorizontally = Alignments.centerHorizontally
                val policy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, c, 54)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, fc)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(c, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(c, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d)
                val league = k.league
                // A null league still renders: the icon gets an empty URL and the title resolves
                // an empty name key.
                val iconUrl = league?.iconUrl ?: ""
                AsyncImages.simpleAsyncImage(
                    iconUrl, AppUtils2.withTint(SizeModifiers.size(empty, 96.0F), Shapes.circle), c, 48, 4088,
                )
                val nameKey = league?.nameKey ?: ""
                val leagueName = LocalizedStrings.resolve(nameKey, c)
                val typographyLocal = TypographyLocals.localTypography
                val titleStyle = (c.consume(typographyLocal) as Typography).leagueTitleStyle
                TextComposables.text(
                    leagueName, AppHelpers.paddingWithDefaults(empty, 0.0F, 13.0F, 0.0F, 4.0F, 5), 0L, null, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, c, 48, 0, 131068,
                )
                // The subtitle also uses the league's nameKey, resolved and inserted as the single
                // format argument of join_league_subtitle.
                val subtitleKey = league?.nameKey ?: ""
                val subtitle = StringResources.formatted(
                    R.string.join_league_subtitle, arrayOf<Any?>(LocalizedStrings.resolve(subtitleKey, c)), c,
                )
                val subtitleStyle = (c.consume(typographyLocal) as Typography).leagueSubtitleStyle
                TextComposables.text(
                    subtitle, AppHelpers.paddingWithDefaults(empty, 0.0F, 0.0F, 0.0F, 13.0F, 7), 0L, null, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, c, 48, 0, 131068,
                )
                // Status 0 shows the join button labelled "+" followed by the reward and calls
                // function; any other status shows the continue-talking button calling function1.
                // Different replace-group keys keep the two buttons' state apart.
                if (k.membership.status == 0) {
                    c.startReplaceGroup(1918681441)
                    val accent = Palette.accentColor
                    val onAccent = Palette.onAccentColor
                    // ((dirty shl 3) and 0x380) moves function's slot from bits 4–6 to bits 7–9 of
                    // the second flags word, the slot of the thirteenth argument where function is
                    // passed.
                    UiHelpers.chatTextButton(
                        accent, true, false, "+" + k.reward, Palette.starColor, SizeModifiers.height(empty, 55.0F),
                        null, R.string.join_league_btn, onAccent, R.drawable.ic_small_star, 0, 0, function, null, 0,
                        false, 0, c, 197040, ((dirty shl 3) and 0x380) or 6, 124992,
                    )
                    c.end(false)
                } else {
                    c.startReplaceGroup(1919321777)
                    val label = StringResources.string(c, R.string.button_continue_talking)
                    val accent = Palette.accentColor
                    val onAccent = Palette.onAccentColor
                    // ((dirty shl 18) and 0xe000000) moves function1's slot from bits 7–9 to bits
                    // 25–27, the ninth argument's slot where function1 is passed.
                    ComposeSupport.textButton(
                        label, accent, true, false,
                        SizeModifiers.height(AppHelpers.paddingWithDefaults(empty, 0.0F, 16.0F, 0.0F, 0.0F, 13), 55.0F),
                        null, 0L, onAccent, function1, null, null, 0L, 0L, 0L, null, c,
                        ((dirty shl 18) and 0xe000000) or 0x6d80, 0, 32352,
                    )
                    c.end(false)
                }
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = CardRestart(15, changed, k, function, function1)
            }
        }

        /**
         * Provides content a1 with a replacement for the CustomColorScheme local: a ProvidedScheme
         * produced through ComposeUtils.rememberSaveable, while a separate saveable SchemeHolder
         * keeps the scheme most recently read from the local.
         */
        fun ProvideThemedContent(a1: androidx.compose.runtime.internal.a, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-709502251)
            // Only the content parameter is tracked, so the body is skipped when changed's low two
            // bits read exactly 2.
            if (c.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val local = CustomColorSchemeLocals.local
                val scheme = c.consume(local) as CustomColorScheme
                c.startReplaceGroup(1967007413)
                val noInputs = arrayOf<Any?>()
                // The holder factory is remembered once and handed to rememberSaveable with no
                // inputs and SchemeHolder.saver.
                var factory = c.rememberedValue()
                val empty = ComposerSentinel.Empty
                if (factory === empty) {
                    factory = DefaultLambdas(0)
                    c.updateRememberedValue(factory)
                }
                val holder = ComposeUtils.rememberSaveable(
                    noInputs, SchemeHolder.saver, factory as Function0<*>, c, 384,
                ) as SchemeHolder
                // The holder's scheme is overwritten with the current local value on every
                // composition, after any restore, so it always matches the local as of this run.
                holder.scheme = c.consume(local) as CustomColorScheme
                c.end(false)
                // The second saveable uses scheme as its only input and a SaverImpl built from
                // IndexedLambda and a RestoreLambda that captures scheme and holder.
                val inputs = arrayOf<Any?>(scheme)
                val saveLambda = IndexedLambda(10)
                val restoreLambda = RestoreLambda(scheme, holder, 10)
                val saver = SaverImpl(saveLambda, restoreLambda, 0)
                // The init lambda is rebuilt when scheme or holder is a different instance, so a
                // new scheme from above produces a new HolderInit.
                val argsChanged = c.changedInstance(scheme) or c.changedInstance(holder)
                var init = c.rememberedValue()
                if (argsChanged || init === empty) {
                    init = HolderInit(scheme, holder, 22)
                    c.updateRememberedValue(init)
                }
                val provided = ComposeUtils.rememberSaveable(inputs, saver, init as Function0<*>, c, 0) as ProvidedScheme
                // local.provides(provided) binds the saveable value for a1's subtree, and
                // ProvidedContent receives both a1 and provided.
                CompositionLocals.provide(
                    local.provides(provided),
                    ComposeSupport.composableLambda(-412824043, ProvidedContent(a1, provided, 26), c),
                    c,
                    56,
                )
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ThemeRestart(a1, changed, 2)
            }
        }

        /**
         * Shows the edit/delete icon only when z is true; otherwise an empty replace group with
         * its own key stands in, so flipping z inserts or removes just the icon.
         */
        fun ChatEditDeleteAction(
            z: Boolean,
            ez: ChatActionIconInfo,
            function: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1015393748)
            var dirty = if ((changed and 6) == 0) (if (c.changed(z)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(ez)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(function)) 256 else 128)
            }
            if (c.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (z) {
                    c.startReplaceGroup(140610925)
                    // (dirty and 0x70) keeps ez's slot at bits 4–6, and ((dirty shl 6) and 0xe000)
                    // moves function's slot from bits 7–9 to bits 13–15, ChatActionIcon's function
                    // slot. Defaults 12 sets bits 4 and 8, so both optional strings fall back to
                    // null.
                    ChatActionIcon(
                        R.drawable.ic_chat_user_message_edit_delete,
                        ez,
                        null,
                        null,
                        function,
                        c,
                        (dirty and 0x70) or ((dirty shl 6) and 0xe000),
                        12,
                    )
                    c.end(false)
                } else {
                    c.startReplaceGroup(140765646)
                    c.end(false)
                }
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ChatEditDeleteRestart(z, ez, function, changed, 3)
            }
        }

        /**
         * Draws icon i1 as a 24-size icon button with ez's icon and background colors, calling
         * function on click. s becomes a content-description semantics block and s1 a test tag
         * when present; bits 4 and 8 of defaults mark s and s1 as omitted, in which case each is
         * treated as null.
         */
        fun ChatActionIcon(
            i1: Int,
            ez: ChatActionIconInfo,
            s: String?,
            s1: String?,
            function: () -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1425217397)
            var dirty = if ((changed and 6) == 0) (if (c.changed(i1)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(ez)) 32 else 16)
            }
            // An omitted s gets its slot forced to 0x180 instead of asking the composer; an
            // omitted s1 gets 0xc00 in the same way.
            val descriptionDefault = defaults and 4
            var description = s
            if (descriptionDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changed(s)) 256 else 128)
            }
            val tagDefault = defaults and 8
            var tag = s1
            if (tagDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changed(s1)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changedInstance(function)) 16384 else 8192)
            }
            // Mask 0x2493 covers bit 0 and the low bit of each of the five slots; the body is
            // skipped only when the masked value is 9362, every slot reporting same.
            if (c.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Defaults are applied only inside the running branch, and the restart lambda
                // below receives these resolved values.
                if (descriptionDefault != 0) {
                    description = null
                }
                if (tagDefault != 0) {
                    tag = null
                }
                val a1 = ez.iconColor
                val b1 = ez.backgroundColor
                val iq = ColorValue2(b1)
                val a2: Modifier = EmptyModifier.INSTANCE
                val fc: Modifier
                if (description != null) {
                    c.startReplaceGroup(1395688810)
                    // The semantics block is rebuilt only when s's slot reads 256, its changed
                    // code, or nothing was stored yet.
                    val descriptionChanged = (dirty and 0x380) == 256
                    var semanticsBlock = c.rememberedValue()
                    if (descriptionChanged || semanticsBlock === ComposerSentinel.Empty) {
                        semanticsBlock = ContentDescriptionLambda(description, 21)
                        c.updateRememberedValue(semanticsBlock)
                    }
                    fc = SemanticsModifiers.semantics(a2, false, semanticsBlock as Function1<*, *>)
                    c.end(false)
                } else {
                    c.startReplaceGroup(1395862255)
                    c.end(false)
                    fc = a2
                }
                // The semantics modifier comes first and a test tag is chained after it only for a
                // non-null tag. (dirty shl 3) and 0x70000 moves function's slot from bits 13–15 to
                // bits 16–18, the sixth argument's slot where function sits, while i1's slot stays
                // at bits 1–3.
                ActionButtons.iconButton(
                    i1, 24.0F, a1, iq, 1.0F, function, fc.then(if (tag != null) TestTags.testTag(a2, tag) else a2),
                    null, false, c, (dirty and 0xe) or 0x6030 or ((dirty shl 3) and 0x70000), 384,
                )
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ChatActionIconRestart(i1, ez, description, tag, function, changed, defaults)
            }
        }

        /**
         * Lays out one chat message's action bar: a row of optional icons (translate, feedback,
         * replay, slow replay) plus a value passed in as integer on one side, and the edit/delete
         * action on the other.
         */
        fun ChatMessageRow(
            o: Modifier,
            z: Boolean,
            z1: Boolean,
            z2: Boolean,
            z3: Boolean,
            integer: Int?,
            l1: Long,
            l2: Long,
            s: String,
            z4: Boolean,
            z5: ValueState<Boolean>,
            i1: Int,
            z6: ValueState<Boolean>,
            dz: MessageActionContentDescriptions,
            fz: BubbleShape,
            function: (String) -> Unit,
            function1: () -> Unit,
            function2: () -> Unit,
            function3: () -> Unit,
            function4: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(487435199)
            // Twenty parameters need two flags words of ten 3-bit slots each: dirty holds o
            // through z4, dirty1 holds z5 through function4. Every slot is asked of the composer,
            // and changed is only OR-ed into the first word.
            var dirty = changed or (if (c.changed(o)) 4 else 2)
            dirty = dirty or (if (c.changed(z)) 32 else 16)
            dirty = dirty or (if (c.changed(z1)) 256 else 128)
            dirty = dirty or (if (c.changed(z2)) 2048 else 1024)
            dirty = dirty or (if (c.changed(z3)) 16384 else 8192)
            dirty = dirty or (if (c.changed(integer)) 131072 else 65536)
            dirty = dirty or (if (c.changed(l1)) 1048576 else 524288)
            dirty = dirty or (if (c.changed(l2)) 8388608 else 4194304)
            dirty = dirty or (if (c.changed(s)) 67108864 else 33554432)
            dirty = dirty or (if (c.changed(z4)) 536870912 else 268435456)
            val dirty1 = (if (c.changed(z5)) 4 else 2) or (if (c.changed(i1)) 32 else 16) or
                (if (c.changed(z6)) 256 else 128) or (if (c.changed(dz)) 2048 else 1024) or
                (if (c.changed(fz)) 16384 else 8192) or (if (c.changedInstance(function)) 131072 else 65536) or
                (if (c.changedInstance(function1)) 1048576 else 524288) or
                (if (c.changedInstance(function2)) 8388608 else 4194304) or
                (if (c.changedInstance(function3)) 67108864 else 33554432) or
                (if (c.changedInstance(function4)) 536870912 else 268435456)
            // Mask 0x12492493 checks bit 0 and the low bit of each of ten slots; the body is
            // skipped only when both words read 306783378, every slot same.
            if (c.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378,
                )
            ) {
                // There are no default parameters, so the defaults section only skips when changed
                // bit 0 is set and the composer reports defaults still valid.
                c.startDefaults()
                if ((changed and 1) != 0 && !c.defaultsInvalid) {
                    c.skipToGroupEnd()
                }
                c.endDefaults()
                // A new ChatActionIconInfo from l1 and l2 is built on every run and shared by all
                // action icons in the row, so they all use the same two colors.
                val colors = ChatActionIconInfo(l1, l2)
                // The outer row places its two children with spaceBetween, aligned to the top,
                // after paddingWithDefaults is applied to o.
                val padded = AppHelpers.paddingWithDefaults(o, 20.0F, 0.0F, 20.0F, 12.0F, 2)
                val top = Alignments.top
                val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.spaceBetween, top, c, 6)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, padded)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                // The node setters are kept in locals because the same ones serve all three nodes
                // emitted below.
                val setPolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(c, rowPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d.e
                NodeUpdater.set(c, localMap, setLocals)
                val setKeyHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(c, hash, setKeyHash)
                val initNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(c, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(c, materialized, setModifier)
                // Inner row for the action icons, spaced 10 apart and vertically centered.
                val actionsPolicy = RowMeasurePolicies.rowMeasurePolicy(
                    SpacedArrangement(10.0F, true, SharedLambdas(25)), Alignments.centerVertically, c, 54,
                )
                val actionsHash = c.compositeKeyHash.hashCode()
                val actionsLocalMap = c.currentCompositionLocalMap()
                val empty = EmptyModifier.INSTANCE
                val actionsModifier = androidx.compose.ui.b.c(c, empty)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, actionsPolicy, setPolicy)
                NodeUpdater.set(c, actionsLocalMap, setLocals)
                // setKeyHashAndInit stands in for the separate key-hash and initialize calls used
                // for the outer row.
                CommonHelpers.setKeyHashAndInit(actionsHash, c, setKeyHash, c, initNode)
                NodeUpdater.set(c, actionsModifier, setModifier)
                // Each optional icon has a matching empty replace group with its own key, so
                // toggling one flag adds or removes only that icon.
                if (z) {
                    c.startReplaceGroup(-1054463808)
                    val description = dz.translate
                    val tag = fz.translateTag
                    // onTranslate is rebuilt when function's slot in dirty1 (bits 16–18) or s's
                    // slot in dirty (bits 25–27) reads changed, so a new message text produces a
                    // new lambda.
                    val argsChanged = ((dirty1 and 0x70000) == 131072) or ((dirty and 0xe000000) == 67108864)
                    var onTranslate = c.rememberedValue()
                    if (argsChanged || onTranslate === ComposerSentinel.Empty) {
                        onTranslate = ArgumentLambda(function, s, 5)
                        c.updateRememberedValue(onTranslate)
                    }
                    ChatActionIcon(
                        R.drawable.ic_chat_user_message_translate,
                        colors,
                        description,
                        tag,
                        onTranslate as () -> Unit,
                        c,
                        0,
                        0,
                    )
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1054114965)
                    c.end(false)
                }
                if (z1) {
                    c.startReplaceGroup(-1054071441)
                    // (dirty1 shr 6) and 0xe000 moves function1's slot from bits 19–21 to bits
                    // 13–15, and defaults 12 drops description and tag for this icon.
                    ChatActionIcon(
                        R.drawable.ic_chat_user_message_feedback,
                        colors,
                        null,
                        null,
                        function1,
                        c,
                        (dirty1 shr 6) and 0xe000,
                        12,
                    )
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1053860021)
                    c.end(false)
                }
                val pauseIcon = R.drawable.ic_pause
                // Replay shows ic_pause while z5 holds true and drawable i1 otherwise; its flags
                // move function2's slot from bits 22–24 down to bits 13–15.
                if (z4) {
                    c.startReplaceGroup(-1053821767)
                    val icon =
                        if (z5.value) {
                            R.drawable.ic_pause
                        } else {
                            i1
                        }
                    ChatActionIcon(icon, colors, dz.replay, fz.replayTag, function2, c, (dirty1 shr 9) and 0xe000, 0)
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1053435445)
                    c.end(false)
                }
                // Slow replay appears only when both z4 and z2 hold, showing the pause icon while
                // z6 is true; function3's slot moves from bits 25–27 to bits 13–15.
                if (z4 && z2) {
                    c.startReplaceGroup(-1053374561)
                    val icon2 =
                        if (!z6.value) {
                            R.drawable.ic_chat_user_message_play_slow
                        } else {
                            pauseIcon
                        }
                    ChatActionIcon(
                        icon2, colors, dz.slowReplay, fz.slowReplayTag, function3, c, (dirty1 shr 12) and 0xe000, 0,
                    )
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1052963253)
                    c.end(false)
                }
                // integer != null is the first argument and ValueLambda captures integer for the
                // content, so integer changes only reach this call, not the icons.
                androidx.compose.animation.a.f(
                    integer != null, null, androidx.compose.animation.i.b(null, 3), ExitTransitions.none, null,
                    ComposeSupport.composableLambda(1464079647, ValueLambda(integer, 10), c), c, 1575942, 18,
                )
                // Closes the icon row; a 10-size spacer then separates it from the edit/delete
                // row.
                c.end(true)
                Spacers.spacer(c, SizeModifiers.size(empty, 10.0F))
                val deletePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, top, c, 0)
                val deleteHash = c.compositeKeyHash.hashCode()
                val deleteLocalMap = c.currentCompositionLocalMap()
                val deleteModifier = androidx.compose.ui.b.c(c, empty)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, deletePolicy, setPolicy)
                NodeUpdater.set(c, deleteLocalMap, setLocals)
                CommonHelpers.setKeyHashAndInit(deleteHash, c, setKeyHash, c, initNode)
                NodeUpdater.set(c, deleteModifier, setModifier)
                // ((dirty shr 12) and 0xe) moves z3's slot from bits 13–15 to bits 1–3, and
                // ((dirty1 shr 21) and 0x380) moves function4's slot from bits 28–30 to bits 7–9;
                // ez's slot is left empty, so ChatEditDeleteAction asks the composer about the
                // colors itself.
                ChatEditDeleteAction(z3, colors, function4, c, ((dirty shr 12) and 0xe) or ((dirty1 shr 21) and 0x380))
                // The two end(true) calls close the edit/delete row and then the outer row,
                // matching the nodes opened above.
                c.end(true)
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ChatMessageRowRestart(
                    o, z, z1, z2, z3, integer, l1, l2, s, z4, z5, i1, z6, dz, fz, function, function1, function2,
                    function3, function4, changed,
                )
            }
        }

        /**
         * Shows a 16-size star followed by i1 as text in starColor with starCountStyle,
         * bottom-aligned in a row. Only i1 is tracked, and the body is skipped when its slot reads
         * same with bit 0 clear.
         */
        fun StarRating(i1: Int, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-841870158)
            val dirty = (if (c.changed(i1)) 4 else 2) or changed
            if (c.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val bottom = Alignments.bottom
                val policy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, bottom, c, 48)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val empty = EmptyModifier.INSTANCE
                val materialized = androidx.compose.ui.b.c(c, empty)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(c, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(c, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d)
                Images.painterImage(
                    PainterResources.painterResource(R.drawable.ic_star, c, 0), SizeModifiers.size(empty, 16.0F),
                    null, null, 0.0F, null, c, 440, 120,
                )
                val count = i1.toString()
                val starColor = Palette.starColor
                TextComposables.text(
                    count, AppHelpers.paddingWithDefaults(empty, 1.0F, 0.0F, 0.0F, 0.0F, 14), starColor, null, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0,
                    (c.consume(TypographyLocals.localTypography) as Typography).starCountStyle, c, 48, 0, 131064,
                )
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = StarRatingRestart(i1, changed, 5)
            }
        }

        /**
         * Got it button in the accent colors. (dirty shl 21) and 0xe000000 moves function's slot
         * from bits 4–6 to bits 25–27, the ninth argument of textButton where function sits; o's
         * slot is never asked of the composer and comes only from changed.
         */
        fun GotItButton(
            changed: Int,
            composer: Composer,
            o: Modifier,
            function: () -> Unit,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1586845704)
            val dirty = (if (c.changedInstance(function)) 32 else 16) or changed
            if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                ComposeSupport.textButton(
                    StringResources.string(c, R.string.Got__it), Palette.accentColor, true, false, o, null, 0L,
                    Palette.onAccentColor, function, null, null, 0L, 0L, 0L, null, c,
                    0x6d80 or ((dirty shl 21) and 0xe000000), 0, 32352,
                )
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ButtonRestart(4, changed, o, function)
            }
        }

        /**
         * Full-size box with a vertical gradient holding three layers: a lazy grid built from
         * list, set and function, a state overlay driven by z.value, z2 and function2, and a
         * Continue button at the bottom whose enabled state comes from z1 and whose click runs
         * function1.
         */
        fun OnboardingContinueSection(
            z: ValueState<OverlayState>,
            list: List<Int>,
            set: Set<Int>,
            z1: Boolean,
            function: (Int) -> Unit,
            function1: () -> Unit,
            z2: Boolean,
            function2: () -> Unit,
            o: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-334409504)
            val dirty = changed or (if (c.changed(z)) 4 else 2) or (if (c.changedInstance(list)) 32 else 16) or
                (if (c.changedInstance(set)) 256 else 128) or (if (c.changed(z1)) 2048 else 1024) or
                (if (c.changedInstance(function)) 16384 else 8192) or
                (if (c.changedInstance(function1)) 131072 else 65536) or (if (c.changed(z2)) 1048576 else 524288) or
                (if (c.changedInstance(function2)) 8388608 else 4194304) or (if (c.changed(o)) 67108864 else 33554432)
            // Nine slots are checked; 38347922 under mask 0x2492493 is every slot reading same
            // with bit 0 clear.
            if (c.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val filled = SizeModifiers.fillMaxSize(o, 1.0F)
                // Two-stop gradient from accentColor to gradientEndColor behind everything else in
                // the box.
                val gradientColors = arrayOfNulls<ColorValue2>(2)
                val accent = Palette.accentColor
                gradientColors[0] = ColorValue2(accent)
                val gradientEnd = Palette.gradientEndColor
                gradientColors[1] = ColorValue2(gradientEnd)
                val background = BackgroundModifiers.backgroundBrush(
                    filled, Brushes.verticalGradient(ArrayHelpers.asList(gradientColors)),
                )
                val policy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, background)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(c, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(c, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d)
                val gridState = GridState()
                val empty = EmptyModifier.INSTANCE
                val gridModifier = AppHelpers.paddingWithDefaults(
                    SizeModifiers.fillMaxSize(empty, 1.0F), 0.0F, 15.0F, 0.0F, 0.0F, 13,
                )
                val contentPadding = ContentPadding(35.0F, 46.0F, 35.0F, 100.0F)
                val itemSpacing = SpacedArrangement(8.0F, true, SharedLambdas(25))
                val lineSpacing = SpacedArrangement(8.0F, true, SharedLambdas(25))
                // Grid content is rebuilt when list or set is another instance, or function's slot
                // (bits 13–15) reads changed.
                val argsChanged = c.changedInstance(list) or c.changedInstance(set) or ((0xe000 and dirty) == 16384)
                var content = c.rememberedValue()
                val emptyMarker = ComposerSentinel.Empty
                if (argsChanged || content === emptyMarker) {
                    content = OptionsContent(list, set, function, 2)
                    c.updateRememberedValue(content)
                }
                LazyLayouts.lazyGrid(
                    gridState, gridModifier, null, contentPadding, lineSpacing, itemSpacing, null, false, null,
                    content as Function1<*, *>, c, 1769520, 916,
                )
                // (dirty shr 15) and 0x3f0 moves the slots of z2 and function2 from bits 19–24
                // down to bits 4–9, the overlay's second and third argument slots.
                AppUtils2.stateOverlay(z.value, z2, function2, null, c, (dirty shr 15) and 0x3f0, 8)
                // The enabled state is recreated from z1 only when z1's slot reads 2048, its
                // changed code; otherwise the same state object is reused and keeps its value.
                val enabledChanged = (dirty and 0x1c00) == 2048
                var enabledState = c.rememberedValue()
                if (enabledChanged || enabledState === emptyMarker) {
                    enabledState = androidx.compose.runtime.l.g(z1)
                    c.updateRememberedValue(enabledState)
                }
                val gb = enabledState as BooleanState
                // The button is tagged "onboardingV2.continue.button" before it is aligned to
                // bottomCenter, widened and padded.
                val tagged = TestTags.testTag(empty, "onboardingV2.continue.button")
                val bottomCenter = Alignments.bottomCenter
                val buttonModifier = AppHelpers.paddingEach(
                    SizeModifiers.fillMaxWidth(BoxScopeImpl.INSTANCE.align(tagged, bottomCenter), 1.0F),
                    24.0F, 16.0F, 24.0F, 24.0F,
                )
                val buttonColor = Palette.continueButtonColor
                // The sixth argument is the button color at alpha 0.2. (dirty shr 9) and 0x380
                // moves function1's slot from bits 16–18 to bits 7–9, the third argument where
                // function1 sits.
                ActionButtons.primaryButton(
                    R.string.button_continue, gb, function1, buttonModifier, buttonColor,
                    ColorValue2.copyWithAlpha(buttonColor, 0.2F, 0.0F, 0.0F, 0.0F, 14), accent, 0L,
                    (c.consume(TypographyLocals.localTypography) as Typography).buttonTextStyle, null, 0.0F, c,
                    (dirty shr 9) and 0x380, 1664,
                )
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = OnboardingRestart(z, list, set, z1, function, function1, z2, function2, o, changed)
            }
        }

        /**
         * Shows a reset confirmation through Dialogs.tryUsingHint: i1 and i2 are string resource
         * ids for title and message, str_reset labels the action, and function1 and function are
         * passed as its fourth and fourteenth arguments. Skipped when all four slots read same
         * (1170 under mask 0x493).
         */
        fun ResetConfirmButton(
            i1: Int,
            i2: Int,
            function: () -> Unit,
            function1: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(1091727678)
            val dirty = changed or (if (c.changed(i1)) 4 else 2) or (if (c.changed(i2)) 32 else 16) or
                (if (c.changedInstance(function)) 256 else 128) or (if (c.changedInstance(function1)) 2048 else 1024)
            if (c.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val title = StringResources.string(c, i1)
                val message = StringResources.string(c, i2)
                val padding = ContentPadding(24.0F, 16.0F, 24.0F, 16.0F)
                val typographyLocal = TypographyLocals.localTypography
                val titleStyle = (c.consume(typographyLocal) as Typography).dialogTitleStyle
                val messageStyle = (c.consume(typographyLocal) as Typography).dialogBodyStyle
                // (dirty and 0x1c00) keeps function1's slot at bits 10–12 for the fourth argument,
                // and ((dirty shl 3) and 0x1c00) moves function's slot from bits 7–9 to bits 10–12
                // of the second word, the fourteenth argument.
                Dialogs.tryUsingHint(
                    title, message, R.string.str_reset, function1, null, EmptyModifier.INSTANCE, padding, 56.0F,
                    titleStyle, messageStyle, null, true, true, function, c, (dirty and 0x1c00) or 0xdb0000,
                    ((dirty shl 3) and 0x1c00) or 0x1b0, 1040,
                )
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ResetConfirmRestart(i1, i2, function, function1, changed)
            }
        }

        /**
         * Places UserAvatar in a box carrying modifier o; when bit 8 of defaults marks function as
         * omitted, a remembered DefaultLambdas(25) serves as the click handler instead.
         */
        fun AvatarWithLabel(
            f: Float,
            s: String,
            o: Modifier,
            function: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1486943574)
            // f's slot is never filled; s and o come from changed or, when the caller left them
            // empty, from the composer.
            var dirty = if ((changed and 0x30) == 0) (if (c.changed(s)) 32 else 16) or changed else changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changed(o)) 256 else 128)
            }
            val functionDefault = defaults and 8
            val dirtyAll: Int
            var onClick = function
            // An omitted function gets its slot forced to 0xc00 rather than compared.
            if (functionDefault != 0) {
                dirtyAll = dirty or 0xc00
            } else {
                dirtyAll = dirty or (if (c.changedInstance(function)) 2048 else 1024)
            }
            if (c.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
                if (functionDefault != 0) {
                    var defaultClick = c.rememberedValue()
                    if (defaultClick === ComposerSentinel.Empty) {
                        defaultClick = DefaultLambdas(25)
                        c.updateRememberedValue(defaultClick)
                    }
                    onClick = defaultClick as () -> Unit
                }
                val policy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, o)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(c, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(c, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d)
                // ((dirtyAll shr 3) and 0xe) moves s from slot 1 to UserAvatar's slot 0, 0x30
                // fills the f slot with a fixed code, and function's slot at bits 10–12 passes
                // through unchanged.
                UserAvatar(s, f, null, onClick, c, ((dirtyAll shr 3) and 0xe) or 0x30 or (dirtyAll and 0x1c00))
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // When function was omitted, the restart lambda receives the remembered default
                // rather than null, together with the original defaults flags.
                scope.block = AvatarWithLabelRestart(f, s, o, onClick, changed, defaults)
            }
        }

        /**
         * Draws a surface on o with corners 24, 24, 24 and 0, the sheet background and a 1-width
         * solid border in sheetBorderColor. Everything inside comes from SettingsRowContent, which
         * captures z, s, function, the title color, z1, z2, function1 and function2.
         */
        fun SettingsRow(
            s: String,
            o: Modifier,
            z: Boolean,
            function: () -> Unit,
            function1: () -> Unit,
            function2: () -> Unit,
            z1: Boolean,
            z2: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-519690188)
            var dirty = if ((changed and 6) == 0) (if (c.changed(s)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(o)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changed(z)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(function)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changedInstance(function1)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.changedInstance(function2)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (c.changed(z1)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (c.changed(z2)) 8388608 else 4194304)
            }
            // Eight slots; 4793490 under mask 0x492493 is the all-same value that permits a skip.
            if (c.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val titleColor = Palette.sheetTitleColor
                val sheetBackground = Palette.sheetBackground
                val shape = Shapes.roundedCorners(24.0F, 24.0F, 24.0F, 0.0F)
                val borderColor = Palette.sheetBorderColor
                // ((dirty shr 3) and 0xe) moves o's slot into the surface's first slot, and
                // 0xc00000 fills the content lambda's slot with a fixed code.
                Surfaces.surface(
                    o, shape, sheetBackground, 0L, 0.0F, 0.0F, BorderStrokeValue(1.0F, SolidColorBrush(borderColor)),
                    ComposeSupport.composableLambda(
                        -1984366577,
                        SettingsRowContent(z, s, function, titleColor, z1, z2, function1, function2),
                        c,
                    ),
                    c, ((dirty shr 3) and 0xe) or 0xc00000, 56,
                )
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = SettingsRowRestart(s, o, z, function, function1, function2, z1, z2, changed)
            }
        }

        /**
         * Inner layout of a takeaway card: a column with a label row and the title, followed by a
         * status box showing a checkmark when completed or an arrow otherwise.
         */
        fun TakeawayCardContent(d1: LessonTakeawayDisplayData, composer: Composer, changed: Int) {
            val center = Alignments.center
            val c = composer as ComposerImpl
            c.startRestartGroup(-1125596222)
            // Only d1 is tracked, by instance; the body is skipped when its slot reads same and
            // bit 0 is clear.
            val dirty = if ((changed and 6) == 0) changed or (if (c.changedInstance(d1)) 4 else 2) else changed
            if (c.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val empty = EmptyModifier.INSTANCE
                // Outer row: full width, vertically centered. The column takes weight 1, a
                // 0.1-weight spacer follows, then the status box.
                val rowModifier = SizeModifiers.fillMaxWidth(empty, 1.0F)
                val centerVertically = Alignments.centerVertically
                val start = Arrangements.start
                val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(start, centerVertically, c, 48)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, rowModifier)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                val setPolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(c, rowPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d.e
                NodeUpdater.set(c, localMap, setLocals)
                val setKeyHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(c, hash, setKeyHash)
                val initNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(c, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(c, materialized, setModifier)
                val columnModifier = WeightModifiers.weight(empty, 1.0F)
                val startAlignment = Alignments.start
                val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, startAlignment, c, 48)
                val columnHash = c.compositeKeyHash.hashCode()
                val columnLocalMap = c.currentCompositionLocalMap()
                val columnMaterialized = androidx.compose.ui.b.c(c, columnModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, columnPolicy, setPolicy)
                NodeUpdater.set(c, columnLocalMap, setLocals)
                CommonHelpers.setKeyHashAndInit(columnHash, c, setKeyHash, c, initNode)
                NodeUpdater.set(c, columnMaterialized, setModifier)
                // The label row wraps its content: a 14-size note icon, a 6 spacer, the type label
                // and the optional points chip.
                val labelRowModifier = SizeModifiers.wrapContentWidth(empty, 3)
                val labelRowPolicy = RowMeasurePolicies.rowMeasurePolicy(start, centerVertically, c, 54)
                val labelRowHash = c.compositeKeyHash.hashCode()
                val labelRowLocalMap = c.currentCompositionLocalMap()
                val labelRowMaterialized = androidx.compose.ui.b.c(c, labelRowModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, labelRowPolicy, setPolicy)
                NodeUpdater.set(c, labelRowLocalMap, setLocals)
                CommonHelpers.setKeyHashAndInit(labelRowHash, c, setKeyHash, c, initNode)
                NodeUpdater.set(c, labelRowMaterialized, setModifier)
                val notePainter = PainterResources.painterResource(R.drawable.ic_note_light, c, 0)
                val tint = ColorValue2.defaultTint
                Icons.icon(notePainter, null, SizeModifiers.size(empty, 14.0F), tint, c, 3512, 0)
                Spacers.spacer(c, SizeModifiers.width(empty, 6.0F))
                val type = d1.type
                val points = d1.points
                // fromKey may return null or an entry with no titleRes; either way the label is
                // left out and an empty replace group takes its place.
                val ui = TakeawayTypeUi.Companion.fromKey(type)
                val titleRes: Int? = ui?.titleRes
                if (titleRes == null) {
                    c.startReplaceGroup(-1976018469)
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1976018468)
                    val label = StringResources.string(c, titleRes)
                    val labelStyle = (c.consume(TypographyLocals.localTypography) as Typography).takeawayLabelStyle
                    val baseline = androidx.compose.ui.layout.a.a
                    TextComposables.text(
                        label, AlignByElement(baseline), 0L, null, 0L, null, null, 0L, TextAlignValue(5), 0L, 0,
                        false, 0, 0, labelStyle, c, 0, 0, 130044,
                    )
                    c.end(false)
                }
                // The points chip (white star, 2 spacer, number) appears only for points above 0;
                // zero or negative points show nothing.
                if (points > 0) {
                    c.startReplaceGroup(-1975620304)
                    Spacers.spacer(c, SizeModifiers.width(empty, 10.0F))
                    val pointsPolicy = RowMeasurePolicies.rowMeasurePolicy(start, centerVertically, c, 48)
                    val pointsHash = c.compositeKeyHash.hashCode()
                    val pointsLocalMap = c.currentCompositionLocalMap()
                    val pointsMaterialized = androidx.compose.ui.b.c(c, empty)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    NodeUpdater.set(c, pointsPolicy, setPolicy)
                    NodeUpdater.set(c, pointsLocalMap, setLocals)
                    CommonHelpers.setKeyHashAndInit(pointsHash, c, setKeyHash, c, initNode)
                    NodeUpdater.set(c, pointsMaterialized, setModifier)
                    Icons.icon(
                        PainterResources.painterResource(R.drawable.ic_star_white, c, 0), null,
                        SizeModifiers.size(empty, 14.0F), tint, c, 3512, 0,
                    )
                    Spacers.spacer(c, SizeModifiers.width(empty, 2.0F))
                    val pointsText = points.toString()
                    val labelStyle = (c.consume(TypographyLocals.localTypography) as Typography).takeawayLabelStyle
                    val baseline = androidx.compose.ui.layout.a.a
                    TextComposables.text(
                        pointsText, AlignByElement(baseline), 0L, null, 0L, null, null, 0L, TextAlignValue(5), 0L, 0,
                        false, 0, 0, labelStyle, c, 0, 0, 130044,
                    )
                    c.end(true)
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1974741950)
                    c.end(false)
                }
                CommonHelpers.endNodeWithSpacer(c, true, empty, 2.0F, c)
                val title = d1.title
                val titleStyle = (c.consume(TypographyLocals.localTypography) as Typography).takeawayTitleStyle
                TextComposables.text(
                    title, empty, 0L, null, 0L, null, null, 0L, TextAlignValue(5), 0L, 0, false, 0, 0, titleStyle, c,
                    48, 0, 130044,
                )
                c.end(true)
                Spacers.spacer(c, WeightModifiers.weight(empty, 0.1F))
                // Completed takeaways show a white checkmark inside a 28-size circle bordered in
                // the accent color; others show a right arrow in a plain 24-size box.
                if (d1.isCompleted) {
                    c.startReplaceGroup(1195590435)
                    val sized = SizeModifiers.size(empty, 28.0F)
                    val circle = Shapes.circle
                    val bordered = BorderModifiers.border(sized, 1.0F, Palette.accentColor, circle)
                    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(center, false)
                    val boxHash = c.compositeKeyHash.hashCode()
                    val boxLocalMap = c.currentCompositionLocalMap()
                    val boxMaterialized = androidx.compose.ui.b.c(c, bordered)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    NodeUpdater.set(c, boxPolicy, setPolicy)
                    NodeUpdater.set(c, boxLocalMap, setLocals)
                    CommonHelpers.setKeyHashAndInit(boxHash, c, setKeyHash, c, initNode)
                    NodeUpdater.set(c, boxMaterialized, setModifier)
                    Icons.icon(
                        PainterResources.painterResource(R.drawable.ic_checkmark_white, c, 0), null, null, tint, c,
                        3128, 4,
                    )
                    c.end(true)
                    c.end(false)
                } else {
                    c.startReplaceGroup(1196123790)
                    val sized = SizeModifiers.size(empty, 24.0F)
                    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(center, false)
                    val boxHash = c.compositeKeyHash.hashCode()
                    val boxLocalMap = c.currentCompositionLocalMap()
                    val boxMaterialized = androidx.compose.ui.b.c(c, sized)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(constructor)
                    } else {
                        c.useNode()
                    }
                    NodeUpdater.set(c, boxPolicy, setPolicy)
                    NodeUpdater.set(c, boxLocalMap, setLocals)
                    CommonHelpers.setKeyHashAndInit(boxHash, c, setKeyHash, c, initNode)
                    NodeUpdater.set(c, boxMaterialized, setModifier)
                    Icons.icon(
                        PainterResources.painterResource(R.drawable.ic_right_arrow_white, c, 0), null, null, tint, c,
                        3128, 4,
                    )
                    c.end(true)
                    c.end(false)
                }
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = TakeawayCardRestart(d1, changed, 1)
            }
        }

        /**
         * Loading row for takeaways: a note icon, a 10 spacer and the home_takeaway_loading text
         * on one side, and a 24-size accent circular indicator with stroke 2 on the other.
         */
        fun TakeawayLoadingPlaceholder(composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(829438372)
            // With no parameters to track, the second argument is false only when changed is 0.
            if (c.shouldExecute(changed and 1, changed != 0)) {
                val empty = EmptyModifier.INSTANCE
                val rowModifier = AppHelpers.paddingHVWithDefaults(0.0F, SizeModifiers.fillMaxWidth(empty, 1.0F), 8.0F, 1)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, c, 54)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, rowModifier)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                val setPolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(c, rowPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d.e
                NodeUpdater.set(c, localMap, setLocals)
                val setKeyHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(c, hash, setKeyHash)
                val initNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.initialize(c, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(c, materialized, setModifier)
                val innerModifier = WeightModifiers.weight(SizeModifiers.wrapContentSize(empty, null, 3), 1.0F)
                val innerPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, centerVertically, c, 54)
                val innerHash = c.compositeKeyHash.hashCode()
                val innerLocalMap = c.currentCompositionLocalMap()
                val innerMaterialized = androidx.compose.ui.b.c(c, innerModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, innerPolicy, setPolicy)
                NodeUpdater.set(c, innerLocalMap, setLocals)
                CommonHelpers.setKeyHashAndInit(innerHash, c, setKeyHash, c, initNode)
                NodeUpdater.set(c, innerMaterialized, setModifier)
                Icons.icon(
                    PainterResources.painterResource(R.drawable.ic_note, c, 0), null, null, ColorValue2.defaultTint,
                    c, 3128, 4,
                )
                Spacers.spacer(c, SizeModifiers.width(empty, 10.0F))
                val loadingText = StringResources.string(c, R.string.home_takeaway_loading)
                val style = (c.consume(TypographyLocals.localTypography) as Typography).loadingTextStyle
                TextComposables.text(
                    loadingText, null, 0L, null, 0L, null, null, 0L, TextAlignValue(5), 0L, 0, false, 0, 0, style,
                    c, 0, 0, 130046,
                )
                c.end(true)
                Spacers.spacer(c, WeightModifiers.weight(empty, 0.1F))
                val accent = Palette.accentColor
                ProgressIndicators.circular(SizeModifiers.size(empty, 24.0F), accent, 2.0F, 0L, 2, 0.0F, c, 390, 40)
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart block is IndexedLambda with the original changed value and 4.
                scope.block = IndexedLambda(changed, 4)
            }
        }

        /**
         * Shows content built from u, z and function inside androidx.compose.ui.window.b.a, with
         * fixed PopupProperties(4, false, true) and a remembered DismissLambda around function as
         * the dismiss callback.
         */
        fun PopupDialog(
            u: PopupContent,
            function: (Int) -> Unit,
            z: Boolean,
            iq: PopupProperties?,
            composer: Composer,
            changed: Int,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1022189145)
            var dirty = if ((changed and 6) == 0) (if (c.changed(u)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInstance(function)) 32 else 16)
            }
            // The iq slot is forced to 0xc00, so iq never triggers a rerun; while the body runs,
            // fixed properties are used in its place.
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (c.changed(z)) 256 else 128) else dirty) or 0xc00
            val properties: PopupProperties?
            if (c.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
                properties = PopupProperties(4, false, true)
                // onDismiss is rebuilt only when function's slot reads 32, its changed code, or
                // nothing was stored yet.
                val functionChanged = (dirtyAll and 0x70) == 32
                var onDismiss = c.rememberedValue()
                if (functionChanged || onDismiss === ComposerSentinel.Empty) {
                    onDismiss = DismissLambda(function, 27)
                    c.updateRememberedValue(onDismiss)
                }
                // ((dirtyAll shr 6) and 0x70) moves the forced iq code from bits 10–12 to bits
                // 4–6, the properties argument's slot.
                androidx.compose.ui.window.b.a(
                    onDismiss as Function0<*>, properties,
                    ComposeSupport.composableLambda(1490166000, PopupBody(u, z, function), c), c,
                    ((dirtyAll shr 6) and 0x70) or 0x180, 0,
                )
            } else {
                c.skipToGroupEnd()
                // After a skip the restart lambda gets iq back; after a run it gets the freshly
                // built properties.
                properties = iq
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = PopupDialogRestart(u, function, z, properties, changed)
            }
        }

        /**
         * Clickable row announcing an unlocked lesson: a blue check icon followed by the
         * title_lesson_unlocked text; tapping anywhere on the row runs function.
         */
        fun LessonUnlockedBanner(
            changed: Int,
            composer: Composer,
            o: Modifier,
            function: () -> Unit,
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-590399040)
            val dirty = changed or (if (c.changedInstance(function)) 32 else 16)
            if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The click handler is attached to o before layout, so icon and text share one
                // touch target.
                val clickable = ClickableModifiers.clickable(o, false, null, null, function, 15)
                val centerVertically = Alignments.centerVertically
                val policy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, centerVertically, c, 48)
                val hash = c.compositeKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap()
                val materialized = androidx.compose.ui.b.c(c, clickable)
                val constructor = androidx.compose.ui.node.d.b
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(constructor)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(c, hash, androidx.compose.ui.node.d.g)
                NodeUpdater.initialize(c, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d)
                // The icon is padded by paddingWithDefaults and then gets CheckIconModifier
                // appended after that padding.
                val iconModifier = AppHelpers.paddingWithDefaults(EmptyModifier.INSTANCE, 0.0F, 0.0F, 6.0F, 0.0F, 11)
                    .then(CheckIconModifier())
                Images.vectorImage(
                    VectorResources.vectorResource(R.drawable.ic_check_blue, c, 6), iconModifier, null, null, c, 48, 120,
                )
                val title = StringResources.string(c, R.string.title_lesson_unlocked)
                val style = (c.consume(TypographyLocals.localTypography) as Typography).bannerTextStyle
                TextComposables.text(
                    title, null, 0L, null, 0L, null, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, style, c, 0, 0,
                    130046,
                )
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ButtonRestart(5, changed, o, function)
            }
        }

        /** Adds page navigation accessibility actions for the given semantics node. */
        fun addPageAccessibilityActions(
            u: AccessibilityNodeInfoWrapper,
            c1: androidx.compose.ui.semantics.c,
        ) {
            // Each lookup below is cast to a nullable type, and a null result simply adds nothing.
            val config = c1.d_2
            // Page actions are added only for enabled nodes whose role is absent or has a value
            // other than 8.
            val role = androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.d.z) as RoleValue?
            if (SemanticsChecks.isEnabled(c1) &&
                (role == null ||
                    role.value != 8)
            ) {
                val pageUp = androidx.compose.ui.semantics.b.a(
                    config, androidx.compose.ui.semantics.a.y,
                ) as AccessibilityActionValue?
                if (pageUp != null) {
                    // Each direction maps to its framework action id and keeps the label from the
                    // node's entry; up, down, left and right are checked and added independently.
                    u.addAction(AccessibilityAction(android.R.id.accessibilityActionPageUp, pageUp.label))
                }
                val pageDown = androidx.compose.ui.semantics.b.a(
                    config, androidx.compose.ui.semantics.a.A,
                ) as AccessibilityActionValue?
                if (pageDown != null) {
                    u.addAction(AccessibilityAction(android.R.id.accessibilityActionPageDown, pageDown.label))
                }
                val pageLeft = androidx.compose.ui.semantics.b.a(
                    config, androidx.compose.ui.semantics.a.z,
                ) as AccessibilityActionValue?
                if (pageLeft != null) {
                    u.addAction(AccessibilityAction(android.R.id.accessibilityActionPageLeft, pageLeft.label))
                }
                val pageRight = androidx.compose.ui.semantics.b.a(
                    config, androidx.compose.ui.semantics.a.B,
                ) as AccessibilityActionValue?
                if (pageRight != null) {
                    u.addAction(
                        AccessibilityAction(
                            android.R.id.accessibilityActionPageRight,
                            pageRight.label,
                        ),
                    )
                }
            }
        }

        /**
         * A null value makes Preconditions2.throwNullPointer run with a fixed message; non-null
         * values pass without effect.
         */
        fun checkProvidedNotNull(o: Any?) {
            if (o == null) {
                Preconditions2.throwNullPointer(
                    "Cannot return null from a non-@Nullable @Provides method",
                )
            }
        }

        // Collapses the rect to its right edge when every value in [set] is above [i1], else to its left edge.
        fun coerceRectAroundExclusions(
            i1: Int,
            qu: Rect,
            set: Set<Number>,
        ): Rect {
            // Keeps top and bottom and collapses the width to zero. With i1 = 5, {6, 9} collapses
            // to the right edge, while {3, 9} or an empty set collapses to the left edge.
            val bottom = qu.bottom
            val top = qu.top
            // Values are compared after toInt(), so 5.7 becomes 5 and does not count as above 5.
            if (set.isNotEmpty() && set.all { it.toInt() > i1 }) {
                val right: Float = qu.right
                return Rect(right, top, right, bottom)
            }
            val left: Float = qu.left
            return Rect(left, top, left, bottom)
        }

        /**
         * Copies until read returns -1 and returns the total byte count; 10000 bytes with i1 =
         * 8192 become writes of 8192 and 1808 and a result of 10000. i1 is the buffer size and
         * must be positive, since a zero-length buffer makes read return 0 forever. Neither stream
         * is closed.
         */
        fun copyStream(stream: InputStream, stream1: OutputStream, i1: Int): Long {
            val bs = ByteArray(i1)
            var read = stream.read(bs)
            var l1 = 0L
            while (read >= 0) {
                stream1.write(bs, 0, read)
                val j = read.toLong()
                l1 += j
                read = stream.read(bs)
            }
            return l1
        }

        /**
         * Returns the id of whichever thread calls it.
         */
        fun currentThreadId(): Long {
            return Thread.currentThread().getId()
        }

        /**
         * Logs only when the tag "TRuntime." + s is loggable at Log.DEBUG (3); formatting happens
         * only then, with o as the single argument, so s1 must need no more than that one
         * argument.
         */
        fun logDebugFormatted(o: Any?, s: String, s1: String) {
            val stringBuilder = "TRuntime.".plus(s)
            if (Log.isLoggable(stringBuilder, 3)) {
                Log.d(stringBuilder, String.format(s1, o))
            }
        }

        /**
         * Same tag scheme at Log.ERROR (6); e is passed along so its stack trace is logged with
         * s1.
         */
        fun logError(e: Exception, s: String, s1: String) {
            val stringBuilder = "TRuntime.".plus(s)
            if (Log.isLoggable(stringBuilder, 6)) {
                Log.e(stringBuilder, s1, e)
            }
        }

        /**
         * Walks from fragment up through its parents: at each level the fragment itself wins if it
         * is a NavHostFragment, then its parent manager's primary navigation fragment is checked.
         * Only after the walk fails does it fall back to the fragment's view and then to a
         * DialogFragment's window decor view.
         */
        fun findNavController(fragment: Fragment): NavController? {
            var current: Fragment? = fragment
            while (current != null) {
                // Checking the fragment before its manager's primary navigation fragment lets a
                // nested NavHostFragment take precedence over one registered higher up.
                if (current is NavHostFragment) {
                    return current.navController
                }
                val primaryNavigationFragment: Fragment? = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                current = current.parentFragment
            }
            // The view fallback runs only after no NavHostFragment was found among the fragment
            // and its ancestors.
            val view = fragment.view
            if (view != null) {
                return UiHelpers.findNavController(view)
            }
            val decorView = (fragment as? DialogFragment)?.dialog?.window?.decorView
            if (decorView != null) {
                return UiHelpers.findNavController(decorView)
            }
            // With no controller found, ErrorHelpers.throwIllegalState is called with the fragment
            // in the message; null is returned only if that call comes back.
            ErrorHelpers.throwIllegalState("Fragment $fragment does not have a NavController set")
            return null
        }
    }
}
