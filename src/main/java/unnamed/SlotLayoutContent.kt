/*
 * Composable content that emits a column padded by ColumnPadding holding, in order, the leading
 * slot in Headline style and leadingColor, the trailing slot in Body style and trailingColor, and
 * then a box aligned to the end with content in LabelLarge style and contentColor. Each slot
 * appears only when it is not null. The nodes are emitted by hand through ComposerImpl, so every
 * start call must be matched by an end call in the same nesting order.
 */
package unnamed

public class SlotLayoutContent(
    public val leadingSlot: ((Composer, Int) -> Unit)?,
    public val trailingSlot: ((Composer, Int) -> Unit)?,
    style: Long,
    public val leadingColor: Long,
    public val trailingColor: Long,
    public val contentColor: Long,
    public val content: androidx.compose.runtime.internal.a,
) : (Composer, Int) -> Unit {
    public override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // The second argument is false only when the low two bits of changed are 2; for example,
        // changed = 6 gives 6 and 3 = 2. When shouldExecute returns false, the whole group is
        // skipped.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Column node holding the optional slots followed by a box with the content.
            val columnModifier = EmptyModifier.padding(ColumnPadding)
            val columnPolicy = columnMeasurePolicy(Arrangements.Top, Alignments.Start, composerImpl, 0)
            val columnKeyHash = currentCompositeKeyHash(composerImpl)
            val columnLocals = composerImpl.currentCompositionLocals()
            val materializedColumnModifier = androidx.compose.ui.b.c(composerImpl, columnModifier)
            val createNode = androidx.compose.ui.node.d.b
            // On first composition (inserting) a new node is created, while recomposition reuses
            // the node already in place; both cases must follow startReusableNode.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            setNodeValue(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.d.e
            setNodeValue(composerImpl, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.d.g
            // The composite key hash is written only on insert or when it differs from the
            // remembered value, which avoids a redundant update on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.d.d
            setNodeValue(composerImpl, materializedColumnModifier, setModifier)
            composerImpl.startReplaceGroup(346092326)
            composerImpl.end(false)
            // The null and non-null branches open groups with different keys, so when a slot
            // switches between absent and present, that group is replaced instead of reused.
            if (leadingSlot == null) {
                composerImpl.startReplaceGroup(346396529)
            } else {
                composerImpl.startReplaceGroup(346396530)
                val leadingStyle = textStyleFor(TypographyToken.Headline, composerImpl)
                // rememberComposableLambda keeps one wrapper per key across recompositions.
                val leadingContent = rememberComposableLambda(
                    71284337,
                    SlotContentLambda(leadingSlot, 0.toByte()),
                    composerImpl,
                )
                provideContentColorTextStyle(leadingColor, leadingStyle, leadingContent, composerImpl, 384)
            }
            composerImpl.end(false)
            // The trailing slot follows the same pattern as the leading one, with its own pair of
            // keys, the Body style and trailingColor.
            if (trailingSlot == null) {
                composerImpl.startReplaceGroup(347174009)
            } else {
                composerImpl.startReplaceGroup(347174010)
                val trailingStyle = textStyleFor(TypographyToken.Body, composerImpl)
                val trailingContent = rememberComposableLambda(
                    705583346,
                    SlotContentLambda(trailingSlot, 1.toByte()),
                    composerImpl,
                )
                provideContentColorTextStyle(trailingColor, trailingStyle, trailingContent, composerImpl, 384)
            }
            composerImpl.end(false)
            val boxModifier = HorizontalAlignModifier(Alignments.End)
            val boxPolicy = boxMeasurePolicy(Alignments.TopStart, false)
            val boxKeyHash = currentCompositeKeyHash(composerImpl)
            val boxLocals = composerImpl.currentCompositionLocals()
            val materializedBoxModifier = androidx.compose.ui.b.c(composerImpl, boxModifier)
            // The box node is started while the column node is still open, so it becomes the
            // column's last child, after any slots.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            setNodeValue(composerImpl, boxPolicy, setMeasurePolicy)
            setNodeValue(composerImpl, boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            setNodeValue(composerImpl, materializedBoxModifier, setModifier)
            val contentStyle = textStyleFor(TypographyToken.LabelLarge, composerImpl)
            provideContentColorTextStyle(contentColor, contentStyle, content, composerImpl, 0)
            // The first end(true) closes the box node and the second closes the column node.
            composerImpl.end(true)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
