package com.rentavo.presentation.ui.composeviews.animationUtils.rotatableShadow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.ConstrainBlockDefaults
import unnamed.ConstraintLayoutScope
import unnamed.ConstraintRefLambda
import unnamed.CodecHolder
import unnamed.CustomTypography
import androidx.compose.ui.text.font.FontWeight
import unnamed.ModifierCompanion
import unnamed.Modifier2
import unnamed.MutableState
import unnamed.PaddingModifiers
import unnamed.TextStyle
import unnamed.Text
import unnamed.ViewUtils2
import unnamed.animatedPercentageDigits

/**
 * Content of the percentage layout: the animated [value] digits followed by a "%" sign that is
 * constrained relative to the digits.
 */
@Composable
fun ConstraintLayoutContent(
  recomposeTrigger: MutableState<Unit>,
  scope: ConstraintLayoutScope,
  block: () -> Unit,
  value: Float,
  modifier: Modifier2,
) {
  recomposeTrigger.value = Unit
  val layoutScope = scope
  layoutScope.d()

  // Throws ClassCastException if the value is not a ConstraintLayoutScope.
  val constraintLayoutScope = layoutScope.c().a as ConstraintLayoutScope

  // One reference for the digits, one for the percent sign
  val digitsRef = constraintLayoutScope.b()
  val percentRef = constraintLayoutScope.b()

  // Remembered so the same constrain block is reused across recompositions.
  val constrain = remember { ConstrainBlockDefaults.block }
  val constrainAs = ConstraintLayoutScope.a(modifier, digitsRef, constrain)
  // The digits are placed first, and the sign's constraint refers to digitsRef.
  animatedPercentageDigits(value, constrainAs, 0, null)

  // Top padding of 12; start, end and bottom keep their defaults
  val padding =
    PaddingModifiers.paddingOrDefault(ModifierCompanion.instance, 0.0f, 12.0f, 0.0f, 0.0f, 13)
  // Keyed on digitsRef, so the sign's constraint is rebuilt only when that reference changes.
  val constrain2 =
    remember(digitsRef) { ConstraintRefLambda(digitsRef, 0.toByte()) }
  val constrainAs2 = ConstraintLayoutScope.a(padding, percentRef, constrain2)
  // Text size 16 overrides the size from the typography style. The other arguments are passed as 0
  // or null.
  Text(
    "%",
    constrainAs2,
    0L,
    null,
    0L,
    null,
    null,
    0L,
    null,
    0L,
    0,
    false,
    0,
    0,
    style =
      TextStyle.a(
        (CodecHolder.CODEC.current as CustomTypography).b1,
        0L,
        ViewUtils2.intToTextUnit(16),
        FontWeight.h,
        null,
        null,
        0L,
        null,
        null,
        0,
        0,
        0L,
        null,
        16777209,
      ),
  )
}
