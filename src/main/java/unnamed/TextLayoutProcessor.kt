/*
 * Lays out text into a paragraph and reuses earlier results through a per-processor cache.
 * layoutText wraps a plain string and forwards to layoutCached, which resolves defaults from a bit
 * mask, builds a TextLayoutInput, and looks it up in an LRU cache or, when there is none, in a
 * single remembered key and result pair. A hit is reused only while its navigator is not stale; a
 * miss measures the text, builds a new paragraph and stores the result before returning it.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class TextLayoutProcessor(val fontFamilyResolver: FontFamilyResolver, val density: Density, val layoutDirection: LayoutDirection) {

    /**
     * The cache is always created here, so every layout goes through the cache lookup and store
     * below.
     */
    private val cache: NetworkReconnector? = NetworkReconnector(17.toByte())

    companion object {
        fun layoutText(processor: TextLayoutProcessor, text: String, style: TextStyle, maxtextlayoutwidth: Long, x: Int): TextLayout2 {
            // Mask 32 sets none of the bits layoutCached checks, so softWrap true and maxLines
            // MAX_VALUE are used as passed, while direction, density and resolver come from the
            // processor; bit 32 of x swaps the given constraints for a fixed Constraints2 value.
            return layoutCached(processor, AnnotatedString(text), style, true,  Int.Companion.MAX_VALUE, if (x and 32 != 0) Constraints2.create(0, 0, 0, 0, 15) else maxtextlayoutwidth, processor.layoutDirection, processor.density, processor.fontFamilyResolver, 32)
        }

        fun layoutCached(
            processor: TextLayoutProcessor,
            text: AnnotatedString,
            style: TextStyle,
            softWrapArg: Boolean,
            maxLinesArg: Int,
            constraints: Long,
            layoutDirectionArg: LayoutDirection,
            densityArg: Density,
            fontFamilyResolverArg: FontFamilyResolver,
            mask: Int
        ): TextLayout2 {
            // set bits of mask replace the passed arguments with defaults
            var softWrap: Boolean = softWrapArg
            // The bits checked are 8 for softWrap, 0x10 for maxLines, 0x80 for layout direction,
            // 0x100 for density and 0x200 for the font resolver; for example, mask 0x180 takes
            // direction and density from the processor.
            if (mask and 8 != 0) {
                softWrap = true
            }
            val maxLines = if (mask and 0x10 != 0) Int.MAX_VALUE else maxLinesArg
            val placeholders = emptyList<Any>()
            val layoutDirection = if (mask and 0x80 != 0) processor.layoutDirection else layoutDirectionArg
            val density = if (mask and 0x100 != 0) processor.density else densityArg
            val fontFamilyResolver = if (mask and 0x200 != 0) processor.fontFamilyResolver else fontFamilyResolverArg

            val cache = processor.cache
            val input = TextLayoutInput(
                text,
                style,
                placeholders,
                maxLines,
                softWrap,
                1,
                density,
                layoutDirection,
                fontFamilyResolver,
                constraints
            )

            var cached : TextLayout2? = null
            if(cache != null){
                val key = LayoutCacheKey(input)
                val lruCache = cache.lruCache
                val found: TextLayout2? = if (lruCache != null) {
                    lruCache.get(key)
                } else {
                    val lastKey = cache.lastKey
                    if (lastKey != key) {
                        null
                    } else {
                        cache.lastResult
                    }
                }
                // A stale navigator forces a fresh layout even when the key matches.
                if (found != null && !found.paragraph.navigator.isStale()){
                    cached = found
                }
            }

            if(cached != null){
                val paragraph = cached.paragraph
                // A hit keeps the cached paragraph but wraps it with the current input. The size
                // packs the ceiling of the width into the high 32 bits and the ceiling of the
                // height into the low 32 bits, so 10.2 by 5.0 becomes 11 and 5 before being
                // clamped to the constraints.
                return TextLayout2(
                    input = input,
                    paragraph = paragraph,
                    size = Constraints2.constrain (
                        constraints,
                        (Math.ceil(paragraph.width.toDouble()).toFloat().toInt().toLong() shl 32) or
                                (Math.ceil(paragraph.height.toDouble()).toFloat().toInt().toLong() and 0xFFFFFFFFL)
                    )
                )
            }else{
                val resolvedStyle = BaseFormatter.resolveDefaults(style, layoutDirection)
                val navigator = TextLayoutNavigator(text, resolvedStyle, placeholders, density, fontFamilyResolver)
                val minWidth = PackedSizeInfo.minWidth(constraints)
                // Without soft wrap, or with an unbounded width, the text is measured against an
                // unlimited width.
                val maxWidth =
                    if (softWrap && PackedSizeInfo.hasBoundedWidth(constraints)) PackedSizeInfo.maxWidth(constraints)
                              else Int.Companion.MAX_VALUE
                // Equal bounds fix the width and skip intrinsic measuring; otherwise min 0, max
                // 100 and an intrinsic width of 42.3 give 43.
                val width = if (minWidth == maxWidth) {
                    maxWidth
                } else {
                    MathUtils.coerceIn(Math.ceil(navigator.maxIntrinsicWidth().toDouble()).toFloat().toInt(), minWidth, maxWidth)
                }
                val paragraphConstraints = Axis.constraints(0, width, 0, PackedSizeInfo.maxHeight(constraints))
                val paragraph = ParagraphHolder(navigator, paragraphConstraints, maxLines, 1)
                val result = TextLayout2(
                    input = input,
                    paragraph = paragraph,
                    size = Constraints2.constrain(
                        constraints,
                        (Math.ceil(
                            paragraph.width.toDouble().toDouble()
                        ).toFloat().toInt().toLong() shl 32) or (Math.ceil(paragraph.height.toDouble())
                            .toFloat().toInt()
                            .toLong() and 0xFFFFFFFFL)
                    )
                )
                if (cache != null) {
                    val lruCache = cache.lruCache
                    if (lruCache != null) {
                        // The result is stored under a new key built from the same input; without
                        // an LRU the single pair is overwritten, so only the latest layout is
                        // remembered.
                        lruCache.put(LayoutCacheKey(input), result)
                    } else {
                        cache.lastKey = LayoutCacheKey(input)
                        cache.lastResult = result
                    }
                    return result
                } else {
                    return result
                }
            }

        }
    }
}
