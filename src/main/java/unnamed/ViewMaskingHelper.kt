/*
 * Finds the screen rectangles to hide in a view hierarchy. It walks plain views breadth-first and,
 * under Compose hosts, their semantics trees. findMaskRects decides for each view from
 * ignoredViews, alwaysMaskedViews and a per-class cache built from maskedViewClasses.
 * setMaskedTypes rewrites those classes and clears the cache, so a scan only uses a new set once
 * that call has finished. Compose nodes are judged by collectSemanticRects and blockFlag against
 * maskedTypes, and results come back as a SubviewSummary plus flags set on MaskingState.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.mixpanel.android.sessionreplay.sensitive_views.AutoMaskedView
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ViewMaskingHelper {
    /**
     * Current auto-mask categories. setMaskedTypes replaces this with a copy, and blockFlag reads
     * it when judging Compose nodes.
     */
    private var maskedTypes: Set<AutoMaskedView> = emptySet()
    /**
     * Null when the Compose class cannot be loaded; findMaskRects then treats only ComposeOwner
     * views as Compose hosts.
     */
    private val composeViewClass: Class<*>? = try {
        Class.forName("androidx.compose.ui.platform.ComposeView")
    } catch (e: ClassNotFoundException) {
        null
    }
    private val highlightPaint = Paint().apply {
        color = 0xFFCCCCCC.toInt()
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * A shown view in this set has its visible rect added to the mask, whatever its class.
     */
    @JvmField
    val ignoredViews: MutableSet<View> =
        Collections.synchronizedSet(HashSet())
    /**
     * Sets a flag that children inherit. Inside a flagged subtree, a class-matched view that is
     * neither ignored nor an EditText only sets MaskingState.hasUnmaskedContent and is not masked.
     */
    @JvmField
    val alwaysMaskedViews: MutableSet<View> =
        Collections.synchronizedSet(HashSet())
    /**
     * A view whose class is assignable to any entry here is a mask candidate. EditText is added at
     * init and the rest by setMaskedTypes.
     */
    val maskedViewClasses: MutableSet<Class<*>> =
        Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Memoizes the assignability check per concrete view class. It must be cleared whenever
     * maskedViewClasses changes, as setMaskedTypes does; editing that set directly leaves stale
     * answers.
     */
    private val classMaskCache: ConcurrentHashMap<Class<*>, Boolean> = ConcurrentHashMap()
    @JvmField
    val pendingViews: MutableSet<Any?> =
        Collections.synchronizedSet(HashSet())
    /**
     * If this is non-empty after a scan, findMaskRects sets MaskingState.hasUnmaskedContent.
     */
    @JvmField
    val skippedViews: MutableSet<View> =
        Collections.synchronizedSet(HashSet())

    /**
     * setMaskedTypes only toggles TextView, ImageView and WebView, so it never removes EditText.
     */
    init {
        maskedViewClasses.add(EditText::class.java)
    }

    /**
     * Depth-first search that stops at the first ComposeOwner on each branch, so owners nested
     * below an owner are not collected.
     */
    private fun collectComposeViews(view: View, result: ArrayList<Any>) {
        if (view is ComposeOwner) {
            result.add(view)
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectComposeViews(view.getChildAt(i), result)
            }
        }
    }

    /**
     * Returns code 3 for a null root. It returns code 1 as soon as a shown view has
     * transitionAlpha other than 1 on API 29+ or is animated under a different owner than its
     * parent, and any rects found so far are dropped. Otherwise it returns code 2 with the
     * collected rects.
     */
    fun findMaskRects(rootView: View?): SubviewSummary {
        if (rootView == null) return SubviewSummary(null, 3)
        // Rect equality compares its four edges, so the same area found by both a view and a
        // semantics node is kept once.
        val maskRects = HashSet<Rect>()
        // Used first-in first-out through addLast and removeFirst, so the walk is breadth-first.
        val queue = FrameQueue()
        // Identity hashes of semantics owners already walked, so an owner reached from several
        // host views is walked only once.
        val collectedComposeHashes =
            HashSet<Int>()
        queue.addLast(ViewContext(rootView, alwaysMaskedViews.contains(rootView)))
        while (queue.isEmpty().not()) {
            val viewCtx = queue.removeFirst() as ViewContext
            val view = viewCtx.view
            val inSafeContainer = viewCtx.isInsideSafeContainer
            // Skipping here also skips the whole subtree, because the children are never queued.
            if (!view.isShown) continue
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && view.transitionAlpha != 1.0f) return SubviewSummary(null, 1)
            var hasAnimation = false
            // An animation counts only between its start and its end. It aborts the scan only when
            // ViewOwnerLookup gives non-null, differing owners for the view and its parent.
            if (view.animation != null && view.animation.hasStarted() && view.animation?.hasEnded() == false) {
                val viewAnimatedBy = ViewOwnerLookup.ownerOf(view)
                val parentAnimatedBy = (view.parent as? View)?.let { parent -> ViewOwnerLookup.ownerOf(parent) }
                hasAnimation = viewAnimatedBy != null && parentAnimatedBy != null && viewAnimatedBy != parentAnimatedBy
            }
            if (hasAnimation) return SubviewSummary(null, 1)
            val explicitlyIgnorable = ignoredViews.contains(view)
            val viewClass: Class<*> = view.javaClass
            // Synchronized so the lookup cannot interleave with setMaskedTypes' clear. For
            // example, a Button is cached as true only while TextView is listed, because Button
            // extends TextView.
            val shouldMask = synchronized(classMaskCache) {
                classMaskCache.getOrPut(viewClass) {
                    maskedViewClasses.any { it.isAssignableFrom(viewClass) }
                }
            }
            // Inside a flagged subtree, an unignored non-EditText match only sets
            // hasUnmaskedContent. In every other case the on-screen rect is added, if any part of
            // the view is visible.
            if (explicitlyIgnorable || shouldMask) {
                val shouldMaskDescendants = inSafeContainer or alwaysMaskedViews.contains(view)
                val isEditText = EditText::class.java.isAssignableFrom(viewClass)
                if (!explicitlyIgnorable && !isEditText && shouldMaskDescendants) {
                    MaskingState.hasUnmaskedContent = true
                } else {
                    val visibleRect = Rect()
                    if (view.getGlobalVisibleRect(visibleRect)) {
                        maskRects.add(Rect(visibleRect))
                    }
                }
            }
            // Each distinct semantics owner under a Compose host is walked from the node
            // AppUtils2.semanticsNodeOf returns, starting with no inherited opt-out.
            if ((composeViewClass != null && view is ComposeView) || view is ComposeOwner) {
                val composeViews = ArrayList<Any>(5)
                collectComposeViews(view, composeViews)
                for (composeView in composeViews) {
                    val composable: androidx.compose.ui.platform.c = when (composeView) {
                        is ComposeOwner -> (composeView as androidx.compose.ui.platform.c)
                        else -> null
                    } ?: continue
                    val ownerHash =
                        System.identityHashCode(composable.semanticsOwner)
                    if (!collectedComposeHashes.add(ownerHash)) continue
                    val semanticsNode =
                        AppUtils2.semanticsNodeOf(composable.semanticsOwner.a, true)
                    collectSemanticRects(
                        semanticsNode,
                        maskRects,
                        false
                    )
                }
            }
            if (view is ViewGroup) {
                // The flag sticks once this view or any ancestor is in alwaysMaskedViews. For
                // example, if the root is listed, every descendant is queued with true.
                val insideBlockedArea =
                    inSafeContainer || alwaysMaskedViews.contains(view)
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i) ?: continue
                    queue.addLast(ViewContext(child, insideBlockedArea))
                }
            }
        }
        synchronized(pendingViews) {
            val iterator = pendingViews.iterator()
            if (iterator.hasNext()) {
                // no entry of this set can be handled
                if (iterator.next() == null) throw NullPointerException()
                throw ClassCastException()
            }
        }
        if (skippedViews.isNotEmpty()) MaskingState.hasUnmaskedContent = true
        // Both branches return code 2 and the same set, which may be empty. Only a non-empty set
        // also raises MaskingState.hasMaskedContent.
        return if (maskRects.isNotEmpty()) {
            MaskingState.hasMaskedContent = true
            SubviewSummary(maskRects, 2)
        } else {
            SubviewSummary(maskRects, 2)
        }
    }

    /**
     * Copies the given set, then makes the three toggled classes match it; for example, {Text}
     * adds TextView and removes ImageView and WebView. The cache is then cleared so answers
     * computed for the old classes are not reused.
     */
    fun setMaskedTypes(types: Set<AutoMaskedView>) {
        maskedTypes = types.toSet()
        if (maskedTypes.contains(AutoMaskedView.Text)) {
            maskedViewClasses.add(TextView::class.java)
        } else {
            maskedViewClasses.remove(TextView::class.java)
        }
        if (maskedTypes.contains(AutoMaskedView.Image)) {
            maskedViewClasses.add(ImageView::class.java)
        } else {
            maskedViewClasses.remove(ImageView::class.java)
        }
        if (maskedTypes.contains(AutoMaskedView.Web)) {
            maskedViewClasses.add(WebView::class.java)
        } else {
            maskedViewClasses.remove(WebView::class.java)
        }
        synchronized(classMaskCache) { classMaskCache.clear() }
    }

    /**
     * The third argument carries down whether an ancestor opted out, which makes blockFlag return
     * false for that whole subtree.
     */
    private fun collectSemanticRects(
        node: androidx.compose.ui.semantics.c,
        maskRects: HashSet<Rect>,
        isInsideBlockedBlock: Boolean
    ) {
        val config = node.k()

        val isWithinPopup =
            androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.d.G) != null

        // Once a node sets MaskSemantics.masked to false, this is true for that node and for all
        // of its descendants.
        val hasSSREmptyMode = isInsideBlockedBlock ||
            (androidx.compose.ui.semantics.b.a(config, MaskSemantics.masked) as Boolean?) == false

        // When isWithinPopup holds, the node is masked and the explicit override below is never
        // consulted.
        var shouldBeMasked =
            if (isWithinPopup) true else blockFlag(config, hasSSREmptyMode)

        // An explicit masked value beats blockFlag, so true re-masks a node inside an opted-out
        // subtree, and false records unmasked content.
        if (!isWithinPopup) {
            val maskOverride = androidx.compose.ui.semantics.b.a(config, MaskSemantics.masked) as Boolean?
            if (maskOverride != null) {
                shouldBeMasked = maskOverride
                if (!shouldBeMasked) MaskingState.hasUnmaskedContent = true
            }
        }
        // Bounds are truncated to ints, so left 10.7 and right 20.2 become 10 and 20. A result
        // with zero width or height is dropped.
        if (shouldBeMasked && node.c.I() && node.g().isEmpty().not()) {
            val totalMaskedArea = node.h()
            if (totalMaskedArea.isEmpty().not()) {
                val maskRect = Rect(
                    /* left = */ totalMaskedArea.left.toInt(),
                    /* top = */ totalMaskedArea.top.toInt(),
                    /* right = */ totalMaskedArea.right.toInt(),
                    /* bottom = */ totalMaskedArea.bottom.toInt()
                )
                if (maskRect.width() > 0 && maskRect.height() > 0) maskRects.add(maskRect)
            }
        }
        (androidx.compose.ui.semantics.c.j(7, node) as List<androidx.compose.ui.semantics.c>).forEach {
            collectSemanticRects(it, maskRects, hasSSREmptyMode)
        }
    }

    /**
     * In an opted-out subtree this is always false. Otherwise it is true when Text masking is on
     * and the text is non-empty. With Image masking on, it is also true for a role value of 5, a
     * matching image hint, or a node with no text that has a click action or a content
     * description. Every other case is false.
     */
    private fun blockFlag(config: SemanticsConfig, hasSSREmptyMode: Boolean): Boolean {
        if (hasSSREmptyMode) return false
        val text = androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.d.C) as Collection<*>?
        return when {
            maskedTypes.contains(AutoMaskedView.Text) && text.isNullOrEmpty().not() -> true
            maskedTypes.contains(AutoMaskedView.Image) -> {
                val roleDescription =
                    androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.d.z) as SemanticsRole?
                if (roleDescription?.value == 5) {
                    true
                } else {
                    // The match is a case-insensitive prefix test, so "Photo of user" matches but
                    // "Profile photo" does not.
                    val contentDescriptions =
                        androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.d.a) as List<String>?
                    val isImageByDescription = contentDescriptions?.any { description ->
                        imageNameHints.any { hint -> description.startsWith(hint, ignoreCase = true) }
                    } ?: false
                    if (isImageByDescription) {
                        true
                    } else {
                        val hasText = text?.isNotEmpty() == true
                        val hasClickAction =
                            androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.a.b) != null
                        val hasDescendantContent = contentDescriptions?.isNotEmpty() == true
                        // Under Image masking, a node that has text but no role or hint match
                        // stays unmasked, even if it is clickable.
                        if (hasText) {
                            maskedTypes.contains(AutoMaskedView.Web)
                            false
                        } else if (hasClickAction || hasDescendantContent) {
                            true
                        } else {
                            maskedTypes.contains(AutoMaskedView.Web)
                            false
                        }
                    }
                }
            }
            else -> {
                maskedTypes.contains(AutoMaskedView.Web)
                false
            }
        }
    }
    /**
     * Lowercase prefixes that blockFlag tests against content descriptions; the test ignores case.
     */
    private val imageNameHints = listOf(
        "image",
        "picture",
        "photo",
        "icon",
        "logo",
        "avatar",
        "thumbnail",
        "banner",
        "illustration",
        "graphic"
    )
}
