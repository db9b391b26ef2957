/*
 * Shows an onboarding screen where a progress bar fills while five checklist rows each turn from a
 * shimmering placeholder into an icon with a label. The caller owns the five boolean states and
 * the title resource id. CraftingExperienceChecklist reads them, crossfades the title when the id
 * changes, and passes each flag to its row. The bar reports every new progress value to the
 * caller's callbacks. Each placeholder is sized by measuring the final label in the same text
 * style, so the row keeps its width when the label replaces it.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.animationUtils.animateProgress
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.shimmerEffect
import kotlinx.coroutines.flow.first
import unnamed.BackgroundGradientBottom
import unnamed.BackgroundGradientTop
import unnamed.LocalCustomTypography
import unnamed.ProgressBar
import unnamed.ShimmerColorEnd
import unnamed.ShimmerColorMiddle
import unnamed.ShimmerColorStart

/* ── Animated progress bar ────────────────────────────────────────────────── */

@Composable
fun CraftingExperienceProgressBar(
    modifier: Modifier = Modifier,
    onProgress: (Float) -> Unit,
    onNearComplete: () -> Unit,
    onComplete: () -> Unit,
) {
    val context = LocalContext.current

    val progress = animateProgress()
    var isComplete by remember { mutableStateOf(false) }

    // Reading the value here makes it the key of the effect below, so each new value cancels the
    // previous effect and starts a new one with that number.
    val currentProgress = progress.value

    ProgressBar(
        progress = currentProgress,
        modifier = modifier,
    )

    // Example with values 0.5, 0.92, 0.95 and 1.0: onProgress gets all four, onNearComplete runs
    // for 0.92 and 0.95 (once per distinct value, not once overall), and onComplete runs only for
    // 1.0, where the near-complete branch is skipped.
    LaunchedEffect(currentProgress) {
        onProgress(currentProgress)
        if (currentProgress >= 1.0f) {
            isComplete = true
            onComplete()
        } else if (currentProgress >= 0.9f) {
            onNearComplete()
        }
    }
}

/* ── Checklist items ──────────────────────────────────────────────────────── */

@Composable
fun CraftingExperienceChecklist(
    check1: State<Boolean>,
    check2: State<Boolean>,
    check3: State<Boolean>,
    check4: State<Boolean>,
    check5: State<Boolean>,
    titleRes: Int,
    onProgress: (Float) -> Unit,
    onNearComplete: () -> Unit,
    onComplete: () -> Unit,
) {
    // The background comes before the insets and padding, so the gradient also fills the area
    // behind the system bars while the content stays inside them. verticalScroll comes last, so it
    // scrolls the padded content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(BackgroundGradientTop, BackgroundGradientBottom)))
            .systemBarsPadding()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(modifier = Modifier.height(60.dp))
        // The title fades only when titleRes changes to a different id, taking 700 ms at a linear
        // rate. Passing the same id again does nothing.
        Crossfade(
            targetState = titleRes,
            animationSpec = tween(durationMillis = 700, easing = LinearEasing),
        ) { res ->
            Text(text = stringResource(res))
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column {
                Spacer(modifier = Modifier.height(50.dp))
                // The bar always fills left to right, whatever the locale
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    CraftingExperienceProgressBar(
                        onProgress = onProgress,
                        onNearComplete = onNearComplete,
                        onComplete = onComplete,
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // wrapContentWidth shrinks this column to its widest row, and the column is then
                // centred. The rows inside keep the Column's default start alignment, so their
                // icons line up in one vertical line.
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Each row uses the same string id for its label and for measureTextWidth. If
                    // one id is changed without the other, the placeholder no longer matches the
                    // label.
                    CraftingExperienceCheckItem(
                        isLoading = check1.value,
                        content = { CraftingExperienceDoneItem(textRes = R.string.onboarding_new_crafting_check_0) },
                        textWidth = measureTextWidth(R.string.onboarding_new_crafting_check_0),
                    )
                    CraftingExperienceCheckItem(
                        isLoading = check2.value,
                        content = { CraftingExperienceDoneItem(textRes = R.string.onboarding_new_crafting_check_1) },
                        textWidth = measureTextWidth(R.string.onboarding_new_crafting_check_1),
                    )
                    CraftingExperienceCheckItem(
                        isLoading = check3.value,
                        content = { CraftingExperienceDoneItem(textRes = R.string.onboarding_new_crafting_check_2) },
                        textWidth = measureTextWidth(R.string.onboarding_new_crafting_check_2),
                    )
                    CraftingExperienceCheckItem(
                        isLoading = check4.value,
                        content = { CraftingExperienceDoneItem(textRes = R.string.onboarding_new_crafting_check_3) },
                        textWidth = measureTextWidth(R.string.onboarding_new_crafting_check_3),
                    )
                    CraftingExperienceCheckItem(
                        isLoading = check5.value,
                        content = { CraftingExperienceDoneItem(textRes = R.string.onboarding_new_crafting_check_4) },
                        textWidth = measureTextWidth(R.string.onboarding_new_crafting_check_4),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * The icon is 20 dp, the gap is 8 dp and the label is the 14 sp body style. These match the
 * CheckItem defaults and the style used in measureTextWidth, so the placeholder takes the same
 * space. The icon has no content description, so only the label is announced.
 */
@Composable
fun CraftingExperienceDoneItem(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
) {
    Row(
        modifier = modifier.wrapContentWidth(Alignment.Start),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_done),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Text(
            text = stringResource(textRes),
            style = LocalCustomTypography.current.body.copy(fontSize = 14.sp),
        )
    }
}

@Composable
fun CraftingExperienceCheckItem(
    isLoading: Boolean,
    content: @Composable () -> Unit,
    checkboxSize: Dp = 20.dp,
    textWidth: Dp,
    textHeight: Dp = 20.dp,
    modifier: Modifier = Modifier,
) {
    // contentAlpha aims at 0 while loading and at 1 once loaded, over 700 ms at a linear rate. The
    // loading branch never applies it, so when isLoading turns false the content starts at 0 and
    // fades in; halfway through, at 350 ms, alpha is 0.5.
    val transition = updateTransition(isLoading, label = "")
    val contentAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 700, easing = LinearEasing) },
    ) { loading -> if (loading) 0f else 1f }
    val context = LocalContext.current

    if (isLoading) {
        // Shimmer placeholders shaped like the icon and the label of the done item
        Row(
            modifier = modifier.wrapContentWidth(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before shimmerEffect, so whatever the shimmer draws is cut to the 4 dp
            // rounded square.
            Box(
                modifier = Modifier
                    .size(checkboxSize)
                    .clip(RoundedCornerShape(4.dp))
                    .shimmerEffect(
                        listOf(ShimmerColorStart, ShimmerColorMiddle.copy(alpha = 0.5f), ShimmerColorEnd),
                    ),
            )
            // This box stands in for the label: textWidth comes from measuring the real text, and
            // textHeight defaults to 20 dp.
            Box(
                modifier = Modifier
                    .size(textWidth, textHeight)
                    .clip(RoundedCornerShape(4.dp))
                    .shimmerEffect(
                        listOf(ShimmerColorStart, ShimmerColorMiddle.copy(alpha = 0.5f), ShimmerColorEnd),
                    ),
            )
        }
    } else {
        // The done content is wrapped in a Box so the fading alpha applies to the icon and the
        // label together.
        Box(modifier = modifier.alpha(contentAlpha)) {
            content()
        }
        LaunchedEffect(transition) {
            snapshotFlow { contentAlpha }.first { it >= 1f }
        }
    }
}

// Width the label takes once shown, used to size its placeholder
@Composable
fun measureTextWidth(@StringRes textRes: Int): Dp {
    val text = stringResource(textRes)
    // The measurer is remembered across recompositions, but measure below still runs on every
    // composition of this function.
    val textMeasurer = rememberTextMeasurer()
    // An empty Constraints() has no width limit, so the text is measured on one line at its
    // natural width. A long label gives a wide placeholder rather than a wrapped one.
    val layout = textMeasurer.measure(
        text,
        style = LocalCustomTypography.current.body.copy(fontSize = 14.sp),
        constraints = Constraints(),
    )
    // The layout width is in pixels and is turned into dp with the current density. For example,
    // 300 px at a density of 2.0 gives 150 dp.
    return with(LocalDensity.current) { layout.size.width.toDp() }
}
