/*
 * Places a set of already measured action slots into a ConstraintScope when invoked, and moves the
 * right slot between two positions by animationProgress. The left actions go at the origin. The
 * primary placeholder and primary action are centred in the height left over above the tertiary
 * slot. The secondary placeholder, extra actions, centre action and secondary action get their y
 * from ActionsLayoutConfig.calculateActionPosition, which is also given the animated right slot.
 * The right slot is read through a Ref, so the value used is whatever that holder contains at the
 * moment of invocation.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

class ActionsLayoutBlock(
    val config: ActionsLayoutConfig,
    val constraints: Int,
    val contentTypeHash: Int,
    val primaryPlaceholder: Dimensions?,
    val primaryAction: Dimensions?,
    val secondaryPlaceholder: Dimensions?,
    val secondaryAction: Dimensions?,
    val extraActions: Dimensions,
    val rightAction: Ref.ObjectRef<Dimensions?>,
    val centerAction: Dimensions?,
    val leftActions: Dimensions,
    val tertiaryAction: Dimensions?,
    val thisMeasure: MeasureScopeBase,
    val animationProgress: Float
) : Function1<ConstraintScope, Unit> {

    override fun invoke(scope: ConstraintScope) {
        val right = this.rightAction.element

        val density = this.thisMeasure.density
        val layoutDirection = this.thisMeasure.layoutDirection
        val spacingPx = this.thisMeasure.toPx(config.spacing)

        val alignment = config.alignment
        val contentPadding = config.contentPadding
        ConstraintScope.place(scope, this.leftActions, 0, 0)

        // The tertiary slot takes a band at the bottom. For example, constraints 200 and tertiary
        // height 48 leave availableHeight 152, and the tertiary slot is later placed at y 152.
        val tertiaryHeight = this.tertiaryAction?.height ?: 0
        val availableHeight = this.constraints - tertiaryHeight
        // The bottom padding is converted from dp to pixels with density. It is the right slot's
        // starting y when config.ignored is false, and it is also passed to every
        // calculateActionPosition call.
        val topOffset = FloatMath.roundToInt(contentPadding.getBottom() * density)

        val primaryPlaceholder = this.primaryPlaceholder
        if (primaryPlaceholder != null) {
            // The placeholder is centred vertically in availableHeight. For example, (152 - 40) /
            // 2 rounds to 56.
            ConstraintScope.placeRelative(
                scope, primaryPlaceholder, 0,
                Math.round((availableHeight - primaryPlaceholder.height) / 2.0f * 1.0f)
            )
        }

        val width = this.contentTypeHash
        val primaryAction = this.primaryAction
        if (right != null) {
            // At progress 0 the slot starts centred, or at topOffset. At progress 1 it ends at
            // minus half its height, so half of it sits above the top edge.
            val startY = if (config.ignored) Math.round((availableHeight - right.height) / 2.0f * 1.0f) else topOffset
            val endY = -(right.height / 2)
            val y = MathUtils.lerpInt(this.animationProgress, startY, endY)
            val startPadding = PaddingUtils.calculateStart(contentPadding, layoutDirection) * density
            val endPadding = PaddingUtils.calculateEnd(contentPadding, layoutDirection) * density
            val startInset: Float
            // Without a placeholder the inset is just the start padding. With one, it is the
            // placeholder width plus whatever padding exceeds the spacing, clamped at zero. For
            // example, padding 16 with spacing 24 and width 48 gives 48.
            if (primaryPlaceholder == null) {
                startInset = startPadding
            } else {
                val extra = startPadding - spacingPx
                startInset = primaryPlaceholder.width + (if (extra < 0.0f) 0.0f else extra)
            }
            val endInset: Float
            // The end inset mirrors the start inset, using primaryAction instead of the
            // placeholder.
            if (primaryAction == null) {
                endInset = endPadding
            } else {
                val extra = endPadding - spacingPx
                endInset = primaryAction.width + (if (extra < 0.0f) 0.0f else extra)
            }
            val ltr = LayoutDirection.Ltr
            // Start and end are mapped to the left side according to the layout direction.
            val leftPadding = if (layoutDirection == ltr) startPadding else endPadding
            val leftInset = if (layoutDirection == ltr) startInset else endInset
            // This is half the width left after both insets and the slot. For example, (400 - 96 -
            // 100) / 2 gives 102.
            val insetSpace = (width - FloatMath.roundToInt(startInset + endInset) - right.width) / 2.0f
            // In Ltr the factor is 1 + -1 = 0, so insetX equals leftInset. Otherwise the factor is
            // 2, giving 2 * insetSpace + leftInset.
            val insetX = Math.round(
                (1.0f + (if (layoutDirection == LayoutDirection.Ltr) -1.0f else -1.0f * -1.0f)) * insetSpace
            ) + leftInset
            androidx.compose.material3.internal.b.e(alignment)
            // This is the same free-space half as insetSpace, but computed from the bare paddings.
            // It gives the x the slot reaches at progress 1.
            val paddingSpace = (width - FloatMath.roundToInt(startPadding + endPadding) - right.width) / 2.0f
            // Moves the placeable horizontally and vertically as the animation progresses
            scope.placeWithZIndex(
                right,
                FloatMath.roundToInt(
                    MathUtils.lerp(
                        insetX,
                        Math.round(
                            (1.0f + (if (layoutDirection != LayoutDirection.Ltr) -1.0f * -1.0f else -1.0f)) * paddingSpace
                        ) + leftPadding,
                        this.animationProgress
                    )
                ),
                y,
                0.0f
            )
        }

        val secondaryPlaceholder = this.secondaryPlaceholder
        if (secondaryPlaceholder != null) {
            // The secondary placeholder sits directly after the primary placeholder, or at 0 when
            // there is no primary placeholder.
            ConstraintScope.placeRelative(
                scope, secondaryPlaceholder, primaryPlaceholder?.width ?: 0,
                ActionsLayoutConfig.calculateActionPosition(0, config, availableHeight, topOffset, right, secondaryPlaceholder)
            )
        }

        // Missing placeholders count as zero width. The extra actions and the centre action share
        // this x.
        val startX = (primaryPlaceholder?.width ?: 0) + (secondaryPlaceholder?.width ?: 0)
        ConstraintScope.placeRelative(
            scope, this.extraActions, startX,
            ActionsLayoutConfig.calculateActionPosition(0, config, availableHeight, topOffset, right, this.extraActions)
        )

        val centerAction = this.centerAction
        if (centerAction != null) {
            ConstraintScope.placeRelative(
                scope, centerAction, startX,
                ActionsLayoutConfig.calculateActionPosition(0, config, availableHeight, topOffset, right, centerAction)
            )
        }

        val secondaryAction = this.secondaryAction
        if (secondaryAction != null) {
            // The secondary action is right-aligned just left of the primary action: width minus
            // both widths.
            ConstraintScope.placeRelative(
                scope, secondaryAction, width - (primaryAction?.width ?: 0) - secondaryAction.width,
                ActionsLayoutConfig.calculateActionPosition(0, config, availableHeight, topOffset, right, secondaryAction)
            )
        }

        if (primaryAction != null) {
            // The primary action is flush right and centred like the primary placeholder, rather
            // than positioned through calculateActionPosition.
            ConstraintScope.placeRelative(
                scope, primaryAction, width - primaryAction.width,
                Math.round((availableHeight - primaryAction.height) / 2.0f * 1.0f)
            )
        }

        val tertiaryAction = this.tertiaryAction
        if (tertiaryAction != null) {
            // The y of availableHeight puts the tertiary slot exactly in the band subtracted from
            // constraints earlier.
            ConstraintScope.placeRelative(scope, tertiaryAction, 0, availableHeight)
        }
    }
}
