/*
 * Composable content lambda whose kind picks one of two bodies: kind 0 shows textState's string as
 * text only when it is not blank, and any other kind emits a layout node with a remembered
 * semantics block and runs the composable stored in textState inside it. Both bodies call
 * skipToGroupEnd when shouldExecute declines, and both return Unit.
 */
package unnamed

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

class TextContentLambda(
    @JvmField val textState: MutableValueState<*>,
    @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    val textState = this.textState
    if (kind == 0.toByte()) {
      val changed = (changedArg as Number).toInt()
      val composer = composerArg as UiComposer
      // The body runs only when shouldExecute agrees, given bit 0 of changed and whether its two
      // low bits differ from 2.
      if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        if (!(textState.value as CharSequence).isBlank()) {
          // Each branch opens a replace group with its own key, so the composer can tell the two
          // shapes apart; end closes whichever group was opened.
          composer.startReplaceGroup(-327061465)
          TextComposables.text(
            textState.value as String, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            null, composer, 0, 0, 262142
          )
        } else {
          composer.startReplaceGroup(-1548950640)
        }
        composer.end(false)
      } else {
        composer.skipToGroupEnd()
      }
    } else {
      val changed = (changedArg as Number).toInt()
      val composer = composerArg as UiComposer
      if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        // Semantics properties block, remembered across recompositions
        var properties = composer.rememberedValue()
        // The properties lambda is created on the first composition only and reused afterwards.
        if (properties === ComposerSlots.EMPTY) {
          properties = PropertiesLambda(14.toByte())
          composer.updateRememberedValue(properties)
        }
        val semanticsModifier = SemanticsModifiers.semantics(
          EmptyModifier.INSTANCE, false, properties as (Any?) -> Unit
        )
        val measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
        val keyHash = CompositionKeys.currentKeyHash(composer)
        val localMap = composer.currentCompositionLocalMap()
        val materialized = composer.materializeModifier(semanticsModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        // A new node is created while inserting; otherwise the existing node is reused and only
        // updated.
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only for a new node or when it differs from the remembered
        // value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
          ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
        // Runs the content stored in the state and closes the node
        ComposeHelpers.invokeContent(0, textState.value as Function2<*, *, *>, composer, true)
      } else {
        composer.skipToGroupEnd()
      }
    }
    return Unit
  }
}
