/*
 * Composable lambda with two emitters chosen by `kind`. Kind 0 emits a box node for dialog
 * content: its modifier is size-limited and carries a remembered semantics block built from a
 * localized string. Any other kind emits a row node and runs the held content in row scope. Both
 * branches read change flags from `p2`, skip the group when the composer says not to execute, and
 * emit a node in the same order: open the reusable node, create or reuse it, set the measure
 * policy, the locals, the key hash and the modifier, then run the content and close the node.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.rentavo.app.R
import kotlin.Unit

/**
 * `kind` picks the branch, and `owner` must match it. It must be a `DialogContent` for kind 0 and
 * a `RowContentHolder` for any other kind, or the cast throws a ClassCastException.
 */
class ComposeLambda3(val owner: Any, val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (this.kind.toInt()) {
        // Dialog container: a box between 280 and 560 wide, described by the dialog string
        0 -> {
            val composer = p1 as UiComposer
            val changedFlags = (p2 as Number).toInt()
            val dialogContent = owner as DialogContent
            // Only the low two bits matter here. For flags 2 or 6, (flags and 3) is 2, so
            // `hasChanges` is false; for flags 3 it is true. `forceFlag` is the lowest bit alone.
            val hasChanges = (changedFlags and 3) != 2
            val forceFlag = changedFlags and 1
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                val description = StringLookup.getString(composerImpl, R.string.m3c_dialog)
                val baseModifier = dialogContent.modifier as UiModifier
                val dialogConstant = DialogConstants.value
                val sizedModifier = SizeModifiers.sizeIn(baseModifier, 280.0f, 0.0f, 560.0f, 10)
                val descriptionChanged = composerImpl.changed(description)
                // The semantics lambda is rebuilt only when the description string changed or the
                // slot is still empty. Otherwise the same instance is reused across
                // recompositions.
                var semanticsBlock = composerImpl.rememberedValue()
                if (descriptionChanged || semanticsBlock == SlotMarkers.empty) {
                    semanticsBlock = CaptureLambda(description, 13.toByte())
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                val modifier = sizedModifier.then(SemanticsModifiers.semantics(ModifierRoot, false, semanticsBlock as Function1<*, *>))
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, true)
                val keyHash = CompositionKeys.currentKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val materialized = composerImpl.materializeModifier(modifier)
                val factory = ComposeUiNode.Constructor
                // `startReusableNode` must come before `createNode` or `useNode`. When inserting,
                // as on first composition, a new node comes from the factory; otherwise the
                // existing node is reused.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when the remembered value differs from
                // the current hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                OutlinedCalls.invokeContentAndEnd(0, dialogContent.content as ComposableLambdaImpl, composerImpl, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        // Row node whose content is invoked in the row scope
        else -> {
            val composer = p1 as UiComposer
            val changedFlags = (p2 as Number).toInt()
            val hasChanges = (changedFlags and 3) != 2
            val forceFlag = changedFlags and 1
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                val verticalAlignment = Alignments.rowVerticalAlignment
                val content = (owner as RowContentHolder).content
                // The row's measure policy is built from the shared row arrangement and vertical
                // alignment constants.
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, verticalAlignment, composerImpl, 54)
                val keyHash = CompositionKeys.currentKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                // The row adds no modifier of its own; only `ModifierRoot` is materialized.
                val materialized = composerImpl.materializeModifier(ModifierRoot)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                // Content is called with `RowScopeHolder.instance` as its scope, then the composer
                // and a flags value of 6.
                content.invoke(RowScopeHolder.instance, composerImpl, 6)
                // Closes the node opened by `startReusableNode`, so it must follow the content
                // call.
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
    }
}
