/*
 * Lays out the notifications settings screen as one column. Top to bottom it holds a header with a
 * back action, a set-up-time primary button, a divider, a time row showing the current time, a
 * second divider, and then the time picker dialog. The column's node is created or reused before
 * any child is emitted, and every child call sits between that setup and the endGroups call at the
 * end. timeState is shared: its Pair value is formatted for the time row, and it is captured by
 * NotificationsTimePickerLambda for the dialog.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.d_2
import callbacks.Action0
import callbacks.ComposableContent2
import com.rentavo.R
import com.rentavo.presentation.ui.composeviews.button.ButtonLabel
import com.rentavo.presentation.ui.composeviews.button.PrimaryButton
import composition.ComposeSupport
import composition.MutableTextState
import composition.NodeApplier
import composition.UpdaterScope
import grouping.ComposerGroups
import kotlin.jvm.internal.Lambda
import lambdakit.ComposableLambdas
import layoutkit.ColumnLayout
import textutil.Strings
import timeutil.TimeFormat
import uicore.Alignments
import uicore.EmptyModifier

internal class NotificationsUiLambda(
    val onBackClick: Action0,
    val enabled: Boolean,
    val onTimeClick: Action0,
    val timeState: MutableTextState,
    val onEditClick: Action0,
    val onDismiss: Action0,
    val onConfirm: Action0,
    val onSave: MutableTextState,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        if (((changed and 0xb) != 0x2) || !composer.D()) {
            val modifier = q_2.d(EmptyModifier.instance, 1.0f)
            // Column layout, expanded inline
            composer.W(-483455358)
            val measurePolicy = ColumnLayout.measurePolicy(
                androidx.compose.foundation.layout.a_2.c,
                Alignments.start,
                composer,
            )
            composer.W(-1323940314)
            val compoundKeyHash = composer.P
            val localMap = composer.p()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val skippableContent = androidx.compose.ui.layout.d_2.h(modifier)
            // If composer.a is not a NodeApplier, invalidApplier() runs and a NullPointerException
            // is thrown, so none of the node steps below execute on such a composer.
            if (composer.a !is NodeApplier) {
                ComposeSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.l0()
            }
            androidx.compose.runtime.e_2.n(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
            androidx.compose.runtime.e_2.n(androidx.compose.ui.node.d_2.e, composer, localMap)
            val setCompoundKeyHash = androidx.compose.ui.node.d_2.i
            // This step runs on the composer.O path, or when composer.M() no longer matches the
            // hash read above; an unchanged hash skips it.
            if (composer.O || composer.M() != compoundKeyHash) {
                android.support.v4.media.session.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            android.support.v4.media.session.a_2.u(0, skippableContent, UpdaterScope(composer), composer, 2058660585)
            HeaderUI(onBackClick, composer, 0x0)
            // The set-up-time button follows the captured enabled flag and runs onTimeClick, while
            // the time row further down runs onEditClick instead.
            val primaryButtonLabelRes = R.string.set_up_time
            val enabled1 = enabled
            val onClick = onTimeClick
            PrimaryButton(
                null,
                primaryButtonLabelRes,
                null,
                null,
                enabled1,
                onClick,
                null,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                false,
                0,
                0,
                0,
                composer,
                0,
                0,
                131021,
            )
            HorDivider(0x0, composer)
            // timeState.value must be a Pair of Numbers. Pair(9, 5) becomes formatPart(9) + ":" +
            // formatPart(5). A null or non-Pair value, or a part that is not a Number, makes a
            // cast throw.
            val timeLabel = (timeState.value as Pair<*, *>).let { (hour, minute) ->
                Strings.concat(
                    TimeFormat.formatPart((hour as Number).toInt()),
                    ":",
                    TimeFormat.formatPart((minute as Number).toInt()),
                )
            }
            ButtonLabel(
                R.string.time,
                timeLabel,
                onEditClick,
                null,
                composer,
                0x0,
                0x8,
            )
            HorDivider(0x0, composer)
            // The picker body is wrapped as a keyed composable lambda capturing timeState. It goes
            // to TimePickerDialog together with onDismiss, onConfirm and onSave, with null for two
            // arguments.
            val pickerContent = ComposableLambdas.composableLambda(
                composer,
                -1336370426,
                NotificationsTimePickerLambda(timeState),
            )
            TimePickerDialog(
                onDismiss,
                onConfirm,
                onSave,
                null,
                null,
                pickerContent,
                composer,
                0x30000,
                0x18,
            )
            // Runs only after every child has been emitted; the header, button, dividers, time row
            // and dialog must stay above it to end up inside the column.
            ComposerGroups.endGroups(composer, false, true, false, false)
        } else {
            composer.R()
        }
    }
}
