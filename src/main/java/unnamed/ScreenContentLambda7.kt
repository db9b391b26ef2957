/*
 * A single (Any?, Any?) -> Any? object whose invoke picks a branch by kind and casts p1, p2,
 * content and payload to what that branch needs; a mismatched value throws ClassCastException.
 * Composable branches read p1 as the SlotComposer and p2 as change bits, run only when
 * shouldExecute allows, and otherwise call skipToGroupEnd. Kinds 0, 2 and 10 and the fallback
 * build a layout node with the same sequence: choose a policy, read the key hash and locals,
 * materialize the modifier, create or reuse the node, set its properties, then emit the body.
 * Kinds 6 and 9 map a list element by index and return it, kind 7 fails a pending purchase
 * continuation, and every other branch returns Unit.
 */
package unnamed

import com.rentavo.presentation.revenue.MakePurchaseException
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError

// Each kind is a separate composable or callback body; content and payload hold its captured values.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda7(
    val kind: Byte,
    val content: Any?,
    val payload: Any?,
    // Only distinguishes this constructor's signature from the secondary one.
    marker: Boolean,
) : (Any?, Any?) -> Any? {

    /**
     * Takes payload, content and kind in that order, reorders them for the primary constructor,
     * and passes false as marker.
     */
    constructor(payload: Any?, content: Any?, kind: Byte) : this(kind, content, payload, false)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compared by identity with rememberedValue() to tell an empty slot from a stored value.
        val empty = ComposerSentinel.EMPTY
        val modifier = ModifierRoot.INSTANCE

        when (kind.toInt()) {
            0 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                val label = payload as String
                // The low bits of changed drive skipping. The second argument is false only when
                // changed and 3 equals 2: changed = 6 (binary 110) gives 2, while changed = 1
                // gives 1. When shouldExecute returns false, the else branch keeps what the group
                // emitted before.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val labelChanged = composer.changed(label)
                    var properties = composer.rememberedValue()
                    // The semantics block is rebuilt only when label changed or nothing is stored
                    // yet, so recompositions with the same label reuse the same block.
                    if (labelChanged || properties === empty) {
                        properties = StringSemanticsBlock(label, 2.toByte())
                        composer.updateRememberedValue(properties)
                    }
                    val boxModifier = SemanticsModifiers.semantics(modifier, false, properties as (Any?) -> Any?)
                    val body = content as androidx.compose.runtime.internal.a
                    val policy = BoxPolicies.boxPolicy(AlignmentPresets.topStart, false)
                    val keyHash = CompositionKeys.currentKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.d.b
                    // The node is opened first. An inserting composer then builds a new node from
                    // factory; otherwise the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    // The key hash is written only for a new node or when the remembered value
                    // differs, which avoids a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdate.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // Here and in the fallback, content goes through
                    // NodeContentHelper.emitContent, whereas kinds 2 and 10 invoke body directly
                    // and then call finishNode(true) themselves.
                    NodeContentHelper.emitContent(0, body, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Runs the payload slot with ButtonState's scope as receiver and 0 as change flags.
            1 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (payload as SlotContent).invoke((content as ButtonState).scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The payload padding is applied on top of the default minimum width and
                    // height from ButtonSizeDefaults.
                    val rowModifier = PaddingModifiers.padding(
                        MinSizeModifiers.defaultMinSize(modifier, ButtonSizeDefaults.minWidth, ButtonSizeDefaults.minHeight),
                        payload as ContentPadding
                    )
                    val verticalAlignment = AlignmentPresets.centerVertically
                    val body = content as androidx.compose.runtime.internal.a
                    // Children are centered on both axes.
                    val policy = RowPolicies.rowPolicy(HorizontalArrangements.center, verticalAlignment, composer, 54)
                    val keyHash = CompositionKeys.currentKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = androidx.compose.ui.b.c(composer, rowModifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdate.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    // Body receives RowScopeHolder.INSTANCE as its scope; finishNode(true) then
                    // closes the node opened above.
                    body.invoke(RowScopeHolder.INSTANCE, composer, 6)
                    composer.finishNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                val label = content as String
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = payload as String
                    // or does not short-circuit, so both changed() calls run on every pass and the
                    // composer sees the same sequence of checks; with ||, the label check would be
                    // skipped whenever text changed.
                    val anyChanged = composer.changed(text) or composer.changed(label)
                    var properties = composer.rememberedValue()
                    if (anyChanged || properties === empty) {
                        properties = PairSemanticsBlock(text, label, 2.toByte())
                        composer.updateRememberedValue(properties)
                    }
                    // Text displays payload; label only feeds the remembered semantics block.
                    TextComposables.text(
                        text,
                        SemanticsModifiers.semantics(modifier, false, properties as (Any?) -> Any?),
                        0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262140
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The icon image comes from content and its string argument from payload.
            4 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(content as IconImage, payload as String, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // This works like kind 0, except that the remembered StringSemanticsBlock is built
            // with kind 12, the label is shown as text, and its color comes from the AnimatedItem
            // in content.
            5 -> {
                val label = payload as String
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val labelChanged = composer.changed(label)
                    var properties = composer.rememberedValue()
                    if (labelChanged || properties === empty) {
                        properties = StringSemanticsBlock(label, 12.toByte())
                        composer.updateRememberedValue(properties)
                    }
                    TextComposables.text(
                        label,
                        SemanticsModifiers.semantics(modifier, false, properties as (Any?) -> Any?),
                        (content as AnimatedItem).textColor,
                        null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262136
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Item mapper: p2 is the element index, so an index outside content throws
            // IndexOutOfBoundsException, and the mapped value is returned instead of Unit.
            6 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                return (payload as ItemMapper).invoke(scope, (content as List<*>)[index]) as ItemResult
            }
            // Purchase failure callback: p2 is ignored, and the continuation resumes with a
            // MakePurchaseException carrying the error and the identifier of the Package in
            // content.
            7 -> {
                val error = p1 as PurchasesError
                val continuation = payload as PendingContinuation
                continuation.resumeWith(
                    Result.failure<Any?>(MakePurchaseException(error, (content as Package).identifier))
                )
            }
            // Wraps the content slot in the textStyle of the payload's typography.
            8 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.provideStyle(
                        (payload as TypographySet).textStyle,
                        content as androidx.compose.runtime.internal.a,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same mapping as kind 6.
            9 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                return (payload as ItemMapper).invoke(scope, (content as List<*>)[index]) as ItemResult
            }
            // Top-start box with the plain modifier; body is invoked with the LayoutScope from
            // payload.
            10 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val body = content as androidx.compose.runtime.internal.a
                    val layoutScope = payload as LayoutScope
                    val policy = BoxPolicies.boxPolicy(AlignmentPresets.topStart, false)
                    val keyHash = CompositionKeys.currentKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = androidx.compose.ui.b.c(composer, modifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdate.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    body.invoke(layoutScope, composer, 6)
                    composer.finishNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Invokes the content slot with payload as its ContentScope and change flags 6.
            11 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (content as androidx.compose.runtime.internal.a).invoke(payload as ContentScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Roles are swapped compared with kind 1: payload is the slot and content is its
            // receiver.
            12 -> {
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (payload as SlotContent).invoke(content as ContentReceiver, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind outside 0 to 12 lands here: a top-start box whose modifier reports
                // layout changes through a remembered StateModifierBlock.
                val composer = p1 as SlotComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val state = payload as ObservableState
                    var callback = composer.rememberedValue()
                    // The block is created only when the slot is empty; there is no changed()
                    // check on state, so later recompositions keep the first block.
                    if (callback === empty) {
                        callback = StateModifierBlock(state, 2.toByte())
                        composer.updateRememberedValue(callback)
                    }
                    val boxModifier = LayoutCallbacks.onLayoutChange(modifier, callback as (Any?) -> Any?)
                    val body = content as androidx.compose.runtime.internal.a
                    val policy = BoxPolicies.boxPolicy(AlignmentPresets.topStart, false)
                    val keyHash = CompositionKeys.currentKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, locals, androidx.compose.ui.node.d.e)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdate.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    NodeContentHelper.emitContent(0, body, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        // Composable branches and kind 7 all end here with Unit; only kinds 6 and 9 return
        // earlier.
        return Unit
    }
}
