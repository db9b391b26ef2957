/*
 * Carries chat message text, a text style and list/grid parameters into a MessageListNode, and
 * keeps that node in step when the element is recreated. create copies every constructor value
 * onto a new node. update compares each incoming value with the node's, stores the new ones, and
 * sorts the changes into text, layout, callback and draw groups. When text, layout or callbacks
 * changed, the node's layout cache is refilled and its computed results cleared, and an attached
 * node then has its semantics, measurement and drawing invalidated as needed.
 */
package unnamed

class MessageListElement(
    val sessionKey: AnnotatedText,
    val playbackSource: TextStyle,
    val style: ChatSettings,
    val onSelect: Function1<*, *>?,

    val maxLines: Int,
    val enabled: Boolean,
    val columnCount: Int,
    val rowCount: Int,
    val items: List<Any?>?,
    val onClick: Function1<*, *>?,
    val layout: ChatAttachment,
    val onLongClick: Function1<*, *>?,
) : ModifierNodeElement2<ModifierNode>() {
    /**
     * Builds a fresh node and copies all twelve values onto it; there is no change detection or
     * invalidation here.
     */
    override fun create(): ModifierNode {
        val node = MessageListNode()
        node.sessionKey = sessionKey
        node.playbackSource = playbackSource
        node.style = style
        node.onSelect = onSelect
        node.maxLines = maxLines
        node.enabled = enabled
        node.columnCount = columnCount
        node.rowCount = rowCount
        node.items = items
        node.onClick = onClick
        node.layout = layout
        node.onLongClick = onLongClick
        return node
    }

    override fun update(node: ModifierNode) {
        val textNode = node as MessageListNode

        // Only draw-affecting attributes of the style differ
        val current = textNode.playbackSource
        // Only a style object that differs by reference is compared, so reusing the same instance
        // skips hasSameDrawAttributes and leaves drawChanged false.
        val drawChanged = if (playbackSource !== current) {
            !playbackSource.spanStyle.hasSameDrawAttributes(current.spanStyle)
        } else {
            false
        }

        // Text and spans are compared separately: a change to spans alone still sets textChanged
        // and replaces sessionKey, but measureCache is cleared only when the plain text differs.
        val textEqual = textNode.sessionKey.text == sessionKey.text
        val spansEqual = textNode.sessionKey.spans == sessionKey.spans
        val textChanged = !(textEqual && spansEqual)
        if (textChanged) {
            textNode.sessionKey = sessionKey
        }
        if (!textEqual) {
            textNode.measureCache = null
        }

        // The check runs against the old style before it is overwritten, and the overwrite is
        // unconditional, so a draw-only style change is still stored on the node.
        var layoutChanged = !textNode.playbackSource.hasSameLayoutAttributes(playbackSource)
        textNode.playbackSource = playbackSource
        if (textNode.items != items) {
            textNode.items = items
            layoutChanged = true
        }
        if (textNode.rowCount != rowCount) {
            textNode.rowCount = rowCount
            layoutChanged = true
        }
        if (textNode.columnCount != columnCount) {
            textNode.columnCount = columnCount
            layoutChanged = true
        }
        if (textNode.enabled != enabled) {
            textNode.enabled = enabled
            layoutChanged = true
        }
        if (textNode.style != style) {
            textNode.style = style
            layoutChanged = true
        }
        if (textNode.maxLines != maxLines) {
            textNode.maxLines = maxLines
            layoutChanged = true
        }
        if (textNode.layout != layout) {
            textNode.layout = layout
            layoutChanged = true
        }

        // Callbacks are compared by reference, so passing a new lambda instance with identical
        // behaviour still counts as a change and resets the cache below.
        var callbacksChanged = false
        if (textNode.onSelect !== onSelect) {
            textNode.onSelect = onSelect
            callbacksChanged = true
        }
        if (textNode.onClick !== onClick) {
            textNode.onClick = onClick
            callbacksChanged = true
        }
        if (textNode.onLongClick !== onLongClick) {
            textNode.onLongClick = onLongClick
            callbacksChanged = true
        }

        // The cache is filled from the node's fields after all the writes above, so it sees the
        // merged state rather than only the changed values.
        if (textChanged || layoutChanged || callbacksChanged) {
            val cache = textNode.obtainLayoutCache()
            val nodeText = textNode.sessionKey
            val nodeSource = textNode.playbackSource
            val nodeStyle = textNode.style
            val nodeMaxLines = textNode.maxLines
            val nodeEnabled = textNode.enabled
            val nodeColumnCount = textNode.columnCount
            val nodeRowCount = textNode.rowCount
            val nodeItems = textNode.items
            val nodeLayout = textNode.layout
            cache.sessionKey = nodeText
            cache.setPlaybackSource(nodeSource)
            cache.style = nodeStyle
            cache.maxLines = nodeMaxLines
            cache.enabled = nodeEnabled
            cache.columnCount = nodeColumnCount
            cache.rowCount = nodeRowCount
            cache.items = nodeItems
            cache.layout = nodeLayout
            // Shifts the existing flags left two bits and sets the 2 bit; for example flags 1
            // becomes 4, then 6.
            cache.flags = cache.flags shl 2 or 2L
            // Drop everything computed for the previous inputs
            cache.cachedParagraph = null
            cache.cachedLayout = null
            // Width and height are reset to -1 together with the nulled paragraph, layout and
            // intrinsics, so nothing measured for the previous inputs survives.
            cache.cachedInputWidth = -1
            cache.cachedHeight = -1
            cache.cachedIntrinsics = null
        }

        // A detached node only keeps the new values; invalidation is requested only while it is
        // attached.
        if (textNode.isAttached) {
            // A draw-only change touches semantics only if a semantics layout result has already
            // been produced.
            if (textChanged || (drawChanged && textNode.semanticsLayoutResult != null)) {
                SemanticsNodes.invalidateSemantics(textNode)
            }
            if (textChanged || layoutChanged || callbacksChanged) {
                LayoutNodes.invalidateMeasurement(textNode)
                DrawNodes.invalidateDraw(textNode)
            }
            // Draw-only style changes repaint without forcing a new measurement.
            if (drawChanged) {
                DrawNodes.invalidateDraw(textNode)
            }
        }
    }

    /**
     * Chains each property with the multiplier 31; a null callback or null items list contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = sessionKey.hashCode() * 31
        result = StringUtils3.combineHash(playbackSource, result, 31)
        result = (style.hashCode() + result) * 31
        result = (result + (onSelect?.hashCode() ?: 0)) * 31
        result = ((HashUtils.combineBooleanHash(MiscUtils.combineIntHash(maxLines, result, 31), 31, enabled)
                + columnCount) * 31 + rowCount) * 31
        result = (result + (items?.hashCode() ?: 0)) * 31
        // 29791 is 31 cubed
        result = (result + (onClick?.hashCode() ?: 0)) * 29791
        return result + (onLongClick?.hashCode() ?: 0)
    }

    /**
     * Callbacks are compared by identity and other values with ==, matching the checks that update
     * uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageListElement) {
            return false
        }
        return sessionKey == other.sessionKey
                && playbackSource == other.playbackSource
                && items == other.items
                && style == other.style
                && onSelect === other.onSelect
                && onLongClick === other.onLongClick
                && maxLines == other.maxLines
                && enabled == other.enabled
                && columnCount == other.columnCount
                && rowCount == other.rowCount
                && onClick === other.onClick
                && layout == other.layout
    }

}
