/*
 * Runs as a composable body that takes a modifier: when work is needed it attaches a remembered
 * graphics block built from the state to the modifier. It then emits one reusable layout node with
 * a box measure policy, the composition locals, the composite key hash and the materialized
 * modifier, in that order, and draws the content inside it. When the composer reports nothing to
 * do, it skips the whole group.
 */
package unnamed

// Emits a layout node with a state-driven graphics layer that hosts the content in the given color and text style.
internal class ContentBoxLambda(
    state: AnimatedLayerState,
    private val color: Long,
    private val textStyle: TextStyle,
    private val content: Function2<Composer, Int, Unit>,
): Function3<Modifier, Composer, Int, Unit> {
    /**
     * The state is kept under its LayerState supertype, and that is the only form the remembered
     * block and the changed check see.
     */
    private val state: LayerState = state

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var changed = changed
        // If neither of bits 2 and 4 is set, the caller gave no verdict on the modifier, so the
        // composer compares it: 4 marks it changed and 2 marks it the same.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ComposerImpl).changed(modifier)) 4 else 2)
        }
        // The result is false only when the masked bits equal exactly 18. For example, changed =
        // 18 gives false, while changed = 20 masks to 16 and gives true.
        val parametersChanged = (changed and 19) != 18
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, parametersChanged)) {
            val state = this.state
            val stateChanged = composerImpl.changed(state)
            var layerBlock = composerImpl.rememberedValue()
            // The block is rebuilt when the state differs or nothing is remembered yet, so the
            // layer always reads the current state; otherwise the same block is reused.
            if (stateChanged || layerBlock === ComposerDefaults.Empty) {
                layerBlock = GraphicsBlock(state, 7.toByte())
                composerImpl.updateRememberedValue(layerBlock)
            }
            val layeredModifier = androidx.compose.ui.graphics.d.a(modifier, layerBlock as (Any?) -> Unit)
            val measurePolicy = boxMeasurePolicy(Alignments.boxAlignment, false)
            val compositeKeyHash = currentCompositeKeyHash(composerImpl)
            val localCompositionLocalMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = androidx.compose.ui.b.c(composerImpl, layeredModifier)
            val factory = androidx.compose.ui.node.d.b
            composerImpl.startReusableNode()
            // A new node is built from the factory only while inserting; on recomposition the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f)
            Updater.set(composerImpl, localCompositionLocalMap, androidx.compose.ui.node.d.e)
            val setCompositeKeyHash = androidx.compose.ui.node.d.g
            // The hash is written only for a new node or when the remembered value differs from
            // it, which avoids redundant updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d)

            // The content is emitted as a child of this node, and end(true) then closes the node
            // opened by startReusableNode.
            androidx.compose.material3.internal.b.b(color, textStyle, content, composerImpl, 0)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
