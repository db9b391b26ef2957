/*
 * Content lambda for the edit-message layout, called with a composer and a changed mask. Unless
 * the pass is skipped, it writes Unit to shouldUpdate, resets layoutScope and creates two
 * references from its refs scope: component1 for the element built from the text state and
 * component2 for EditActions. The String state and the callback built around it are stored through
 * composer.b0 only when the lookup returns Remembered.EMPTY. The same state object goes both to
 * the first element and to EditActions. The actions' constraint block captures component1, so it
 * is rebuilt whenever the composer reports that reference as changed.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.d_2
import blocks.LinkedConstraint
import callbacks.StateCallback
import composing.ComposerGroups
import constraints.ConstraintScope
import kotlin.jvm.internal.Lambda
import messageparts.ConstraintBlocks
import messageparts.MessageItemParts
import modifier.BaseModifier
import state.MutableValue
import state.Remembered

class EditMessageItemViewLayout5(
    @JvmField val shouldUpdate: MutableValue<Unit>,
    @JvmField val layoutScope: ConstraintScope,
    @JvmField val onClose: Function0<Unit>,
    @JvmField val onEditClick: Function0<Unit>,
    @JvmField val onEdit: Function1<String, Unit>,
    @JvmField val defaultContent: String
) : Lambda<Unit>(2), Function2<d_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: d_2, changed: Int) {
        // Nothing changed and the composer is skipping: reuse the previous content.
        if ((changed and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            shouldUpdate.value = Unit
            layoutScope.reset()
            composer.R(-764698393)
            val refs = layoutScope.refs().scope as ConstraintScope
            val component1 = refs.createRef()
            val component2 = refs.createRef()
            composer.R(-1964329153)
            // The state is created from defaultContent only when this lookup returns
            // Remembered.EMPTY; any other result is cast and used as is, so defaultContent is read
            // only in that case.
            var rememberedText = composer.H()
            val empty = Remembered.EMPTY
            if (rememberedText === empty) {
                rememberedText = androidx.compose.runtime.e_2.k(defaultContent)
                composer.b0(rememberedText)
            }
            val text = rememberedText as MutableValue<String>
            // StateCallback is built around the same text object that is passed on below, and like
            // the text it is created only on an EMPTY result.
            var rememberedTextChange = ComposerGroups.nextRememberedValue(-1964324386, composer, false)
            if (rememberedTextChange === empty) {
                rememberedTextChange = StateCallback(text, 2)
                composer.b0(rememberedTextChange)
            }
            val onTextChange = rememberedTextChange as Function1<Any?, Unit>
            composer.p(false)
            val base = BaseModifier.EMPTY
            val spacing = 10f
            // The first element's modifier starts from BaseModifier.EMPTY, with 10f passed three
            // times, then 0f and 8.
            val inputPadding = androidx.compose.foundation.layout.c_2.o(base, spacing, spacing, spacing, 0f, 8)
            composer.R(-1964318083)
            var rememberedInputConstraints = composer.H()
            if (rememberedInputConstraints === empty) {
                // ConstraintBlocks.editInput captures nothing from this pass, so its slot is
                // checked only for EMPTY and has no f check.
                rememberedInputConstraints = ConstraintBlocks.editInput
                composer.b0(rememberedInputConstraints)
            }
            val inputConstraints = rememberedInputConstraints as Function1<Any?, Unit>
            composer.p(false)
            android.support.v4.media.session.b_2.b(
                text,
                onTextChange,
                ConstraintScope.constrain(inputPadding, component1, inputConstraints),
                composer,
                54
            )
            // The actions are constrained against the input field's reference.
            composer.R(-1964307356)
            val refChanged = composer.f(component1)
            var rememberedActionsConstraints = composer.H()
            // Unlike the editInput block, this one is also rebuilt when composer.f(component1)
            // returns true, because LinkedConstraint captures component1.
            if (refChanged || rememberedActionsConstraints === empty) {
                rememberedActionsConstraints = LinkedConstraint(component1, 2)
                composer.b0(rememberedActionsConstraints)
            }
            val actionsConstraints = rememberedActionsConstraints as Function1<Any?, Unit>
            composer.p(false)
            val actionsModifier = ConstraintScope.constrain(base, component2, actionsConstraints)
            // EditActions gets the same text state as the element above, together with onEditClick
            // and onEdit, and is placed through component2.
            MessageItemParts.EditActions(onEditClick, onEdit, text, actionsModifier, composer, 384)
            composer.p(false)
        }
    }
}
