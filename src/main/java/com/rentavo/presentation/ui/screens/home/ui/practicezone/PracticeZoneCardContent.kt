/*
 * Draws the body of a practice card inside a ColumnScope, pairing every layout node's setup with a
 * matching close. The outer box gets a gradient and holds two children: a full-size cropped image,
 * then padded nested columns with a title, a subtitle and one of two endings chosen by
 * item.isUnlocked. The unlocked ending is a text row plus an AppButton. The locked ending is an
 * icon and a text in a row. Each node follows one sequence: open groups, build the measure policy,
 * read the key hash and locals, create or reuse the node, set policy, locals and hash, materialise
 * the modifier, then open a content group. Every start has a matching end in reverse order, and
 * PracticeItemClick carries the same item back to onItemSelected when the button is pressed.
 */
package com.rentavo.presentation.ui.screens.home.ui.practicezone

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.presentation.ui.composetheme.LocalAppTypography
import com.rentavo.presentation.ui.composeviews.button.AppButton
import com.rentavo.presentation.ui.composeviews.extensions.gradientBackground
import kotlin.jvm.internal.Lambda
import model.PracticeItem
import theme.CustomColors
import theme.CustomTypography

/**
 * Holds the selection callback and the item shown, and is run as the content of a column with its
 * ColumnScope, the Composer and the caller's change flags.
 */
internal class PracticeZoneCardContent(
    val onItemSelected: (PracticeItem) -> Unit,
    val item: PracticeItem,
) : Lambda<Unit>(3),
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        val composer = p2
        // When the flags masked with 0x51 equal 16 and the Composer reports it may skip, the
        // previous output is kept whole; otherwise the full tree below is emitted again.
        if (p3 and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val modifierFillMaxWidth = companion.fillMaxWidth(1.0f)
            val gradientColors = listOf(CustomColors.gradientStart, CustomColors.gradientEnd)
            // The gradient runs from gradientStart to gradientEnd over the full card width and is
            // passed 135.0f; it belongs to the box, so it lies under the image and the texts.
            val boxModifier = modifierFillMaxWidth.gradientBackground(gradientColors, 135.0f)

            // Box with the gradient background
            composer.startReplaceableGroup(733328855)
            // The box stacks its children at TopStart and is given false for passing minimum
            // constraints on, so each child measures itself.
            val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            // The key hash and locals are read before the node is made, so they describe this
            // position in the tree.
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val boxContent = modifierMaterializerOf(boxModifier)
            // Checked once and reused for every node below; invalidApplier raises an error, so no
            // node is created under a Composer that lacks one.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node comes from the factory; on recomposition the node
            // already at this slot is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written to the node only on insertion or when it differs from the
            // remembered one, and is remembered for the next comparison.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied only after the node exists and has its policy and locals.
            boxContent(SkippableUpdater(composer), composer, 0)
            // This content group stays open until the final block of closing calls.
            composer.startReplaceableGroup(2058660585)

            val item = this.item
            composer.startReplaceableGroup(-2055970707)
            // A null data, a null isSelected and false all pick the second drawable; only an
            // explicit true picks the first.
            val imageRes =
                if (item.data?.isSelected == true) {
                    2131230897
                } else {
                    2131230896
                }
            composer.endReplaceableGroup()
            // The image fills the box and is cropped, and since the box stacks children, the
            // column emitted next draws over it.
            Image(
                painterResource(imageRes, composer),
                companion.fillMaxSize(1.0f),
                Alignment.Center,
                ContentScale.Crop,
                null,
                composer,
                28080,
                96,
            )

            // Padded column holding the texts and the action
            val paddedModifier = companion.padding(20.dp)
            // Padded column, 20dp on each side, stacked from the top and aligned to the start; the
            // same arrangement and alignment serve every column below.
            composer.startReplaceableGroup(-483455358)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val paddedColumnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val paddedKeyHash = composer.compoundKeyHash
            val paddedLocals = composer.currentCompositionLocalMap
            val paddedContent = modifierMaterializerOf(paddedModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(paddedColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(paddedLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != paddedKeyHash) {
                composer.updateRememberedValue(paddedKeyHash)
                composer.apply(paddedKeyHash, setCompositeKeyHash)
            }
            paddedContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Inner column with a plain Modifier, so it adds no spacing of its own inside the
            // padding.
            composer.startReplaceableGroup(-483455358)
            val innerColumnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerContent = modifierMaterializerOf(companion)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash)
                composer.apply(innerKeyHash, setCompositeKeyHash)
            }
            innerContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // The same 5dp sits above the title, above the subtitle and before the locked label.
            val smallSpacing = 5.dp
            val titleModifier = companion.padding(top = smallSpacing)
            val title = stringResource(2132017830, composer)
            val typographyLocal = LocalAppTypography
            // The typography is read from LocalAppTypography and cast, so a provided value of
            // another type throws ClassCastException.
            val titleStyle = (composer.consume(typographyLocal) as CustomTypography).title
            Text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
            val subtitleModifier = companion.padding(top = smallSpacing)
            Text(
                stringResource(2132017634, composer), subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(typographyLocal) as CustomTypography).subtitle, composer, 48, 0, 65532,
            )
            val rowAlignment = Alignment.CenterVertically
            // Each branch opens a group under its own key, so a change of isUnlocked swaps the
            // subtree instead of reusing nodes from the other branch.
            if (item.isUnlocked) {
                composer.startReplaceableGroup(-740285881)
                // The action column stacks the text row above the button.
                composer.startReplaceableGroup(-483455358)
                val actionColumnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val actionKeyHash = composer.compoundKeyHash
                val actionLocals = composer.currentCompositionLocalMap
                val actionContent = modifierMaterializerOf(companion)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(actionColumnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(actionLocals, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != actionKeyHash) {
                    composer.updateRememberedValue(actionKeyHash)
                    composer.apply(actionKeyHash, setCompositeKeyHash)
                }
                actionContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)

                // This row sits 6dp below the subtitle and centers its child vertically.
                val rowModifier = companion.padding(top = 6.dp)
                composer.startReplaceableGroup(693286680)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = modifierMaterializerOf(rowModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setCompositeKeyHash)
                }
                rowContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Body-styled text with no modifier, as the only child of the row.
                Text(
                    stringResource(2132017633, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composer.consume(typographyLocal) as CustomTypography).body, composer, 0, 0, 65534,
                )
                // These four calls close the row's content group, its node and the two groups
                // opened for it, in reverse order.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The padding comes before the height, so the button takes 19 + 55 = 74dp
                // vertically, 55dp of it for the button itself; its colour is gradientStart and
                // its click handler reports this item.
                AppButton(
                    null, 0L, stringResource(2132017197, composer), CustomColors.gradientStart, 0L, true,
                    false, PracticeItemClick(onItemSelected, item),
                    companion.padding(top = 19.dp).height(55.dp), null, composer,
                    102432768, 531,
                )
                // These close the action column and then the group opened for the unlocked branch.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                // Not available yet: icon with a hint text
                composer.startReplaceableGroup(-739015067)
                // In the locked row, 9dp replaces the 6dp top padding of the unlocked row.
                val rowModifier = companion.padding(top = 9.dp)
                composer.startReplaceableGroup(693286680)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = modifierMaterializerOf(rowModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setCompositeKeyHash)
                }
                rowContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The icon is tinted with iconTint and has no description.
                Icon(painterResource(2131231185, composer), null, null, CustomColors.iconTint, composer, 48, 4)
                // The 5dp start padding spaces the label from the icon.
                val labelModifier = companion.padding(start = smallSpacing)
                Text(
                    stringResource(2132017272, composer), labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composer.consume(typographyLocal) as CustomTypography).body, composer, 48, 0, 65532,
                )
                // These close the row and then the group opened for the locked branch, leaving the
                // same depth as the unlocked branch.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Close the inner column, the padded column and the box
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // A leftover start or end here would leave the Composer's groups and nodes out of step
            // with the tree built above.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}

/**
 * Zero-argument click handler given to AppButton; each call passes the captured item, the one this
 * card was built with, to onItemSelected.
 */
internal class PracticeItemClick(
    val onItemSelected: (PracticeItem) -> Unit,
    val item: PracticeItem,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        onItemSelected(item)
    }
}
