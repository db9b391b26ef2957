/*
 * Builds the end-of-lesson and end-of-scenario screens in Compose, where each section appears only
 * when its own MutableState<Boolean> flag turns true. The top-level functions create all flags
 * with remember and pass them down through the scaffold, layout, header and summary functions.
 * Each level passes them on under different parameter names, so one flag can drive a different
 * section than its parameter name suggests. onClick callbacks on one section, and the end of a
 * Lottie or trophy animation, set the next flag, so the screen reveals itself step by step. The
 * Lottie players report when they reach their last frame, and the scenario screen uses that to
 * show its stats or move on.
 */
package com.rentavo.presentation.ui.screens.home.stories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.animatedVisibilityView
import com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.checkPointView
import com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.itemsView
import com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.scoreCircleView
import com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.starsAndGemsLottieAnimation
import unnamed.CompletionScreenBackground
import unnamed.HomeStoriesData
import unnamed.ScenarioSummary
import unnamed.screenScaffold

/**
 * Plays the Lottie file once, with the library's default single iteration, while isPlaying is
 * true. Progress stays at 0 until the composition has loaded. With restartOnPlay false, setting
 * isPlaying to false and back resumes from the current progress instead of starting over.
 */
@Composable
fun playConfettiAnimation(
    modifier: Modifier,
    isPlaying: MutableState<Boolean>,
    onAnimationEnd: () -> Unit,
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.animation_circle_ender)
    )
    val animationProgress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying.value,
        restartOnPlay = false
    )
    LottieAnimation(
        composition = composition,
        progress = { animationProgress },
        modifier = modifier
    )
    // Keyed on progress, so the check runs again for each new progress value. onAnimationEnd fires
    // when progress reaches exactly 1f while isPlaying is still true. It does not fire again while
    // progress stays at 1f.
    LaunchedEffect(animationProgress) {
        if (isPlaying.value && animationProgress == 1f) {
            onAnimationEnd()
        }
    }
}
/**
 * Works the same way as playConfettiAnimation but plays the scenario-completed file.
 * showScenarioCompleted starts it with isPlaying already true.
 */
@Composable
fun playScenarioCompletedAnimation(
    modifier: Modifier,
    isPlaying: MutableState<Boolean>,
    onAnimationEnd: () -> Unit,
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.anim_scenario_completed)
    )
    val animationProgress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying.value,
        restartOnPlay = false
    )
    LottieAnimation(
        composition = composition,
        progress = { animationProgress },
        modifier = modifier
    )
    LaunchedEffect(animationProgress) {
        if (isPlaying.value && animationProgress == 1f) {
            onAnimationEnd()
        }
    }
}
@Composable
fun showGreatResponses(
    greatResponses: Int,
    mAnimatedVisibility: MutableState<Boolean>,
    onClick: () -> Unit,
) {
    // Picks the singular string for exactly one and the plural string otherwise, passing the count
    // as the format argument. For example, 3 gives the plural text with 3. For 0 the plural text
    // is still built, but visible is false.
    checkPointView(
        text = stringResource(
            if (greatResponses == 1) R.string.str_great_response else R.string.str_many_great_responses,
            greatResponses,
        ),
        visible = greatResponses > 0,
        mAnimatedVisibility = mAnimatedVisibility,
        onClick = onClick
    )
}
/**
 * Owns the eight reveal flags, all starting false. They are remembered, so their values survive
 * recomposition and every nested section reads and writes the same instances.
 */
@Composable
fun showLessonCompleted(
    kw: HomeStoriesData,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    isStreak: Boolean,
    requiredGoals: Int,
) {
    val mAnimatedVisibilityHeader = remember { mutableStateOf(false) }
    val mAnimatedVisibilityGreatResponses = remember { mutableStateOf(false) }
    val mAnimatedVisibilityStats = remember { mutableStateOf(false) }
    val mAnimatedVisibilityGoals = remember { mutableStateOf(false) }
    val mAnimatedVisibilityShadow = remember { mutableStateOf(false) }
    val mAnimatedVisibilityTrophy = remember { mutableStateOf(false) }
    val mAnimatedVisibilityTopText = remember { mutableStateOf(false) }
    val mAnimatedVisibilityFooter = remember { mutableStateOf(false) }

    // Orders the stats as time spent, XP earned, streak. The summary's fluency branch and the
    // items row both read this list.
    val itemList = listOf(kw.timeSpent, kw.xpEarned, kw.streak)

    // The onRetry handed to the scaffold sets the stats flag, which shows the trophy in the top
    // bar, then calls onDismiss. The onDismiss handed to it sets the goals and shadow flags, which
    // the bottom stats overlay reads, then calls onRetry.
    showLessonCompletedScaffold(
        kw = kw,
        list = itemList,
        isHeaderVisible = mAnimatedVisibilityHeader,
        isGreatVisible = mAnimatedVisibilityGreatResponses,
        isStatsVisible = mAnimatedVisibilityStats,
        isGoalsVisible = mAnimatedVisibilityGoals,
        isSummaryVisible = mAnimatedVisibilityShadow,
        isTrophyVisible = mAnimatedVisibilityTrophy,
        isTitleVisible = mAnimatedVisibilityTopText,
        isFooterVisible = mAnimatedVisibilityFooter,
        isStreak = isStreak,
        requiredGoals = requiredGoals,
        onContinue = onContinue,
        onRetry = {
            mAnimatedVisibilityStats.value = true
            onDismiss()
        },
        onDismiss = {
            mAnimatedVisibilityGoals.value = true
            mAnimatedVisibilityShadow.value = true
            onRetry()
        }
    )
}

/**
 * Stacks three rows with fixed spacing. The lesson-complete checkpoint is always marked visible,
 * and its onClick reveals the great-responses row. That row's onClick reveals the goals row.
 */
@Composable
fun showLessonCompletedHeader(
    kw: HomeStoriesData,
    isHeaderVisible: MutableState<Boolean>,
    isGreatVisible: MutableState<Boolean>,
    isStatsVisible: MutableState<Boolean>,
    isStreak: Boolean,
    requiredGoals: Int,
) {
    Spacer(modifier = Modifier.height(50.dp))
    checkPointView(
        text = stringResource(R.string.Lesson_complete),
        visible = true,
        mAnimatedVisibility = isHeaderVisible,
        onClick = { isGreatVisible.value = true }
    )
    Spacer(modifier = Modifier.height(20.dp))
    showGreatResponses(
        greatResponses = kw.greatResponses,
        mAnimatedVisibility = isGreatVisible,
        onClick = { isStatsVisible.value = true }
    )
    Spacer(modifier = Modifier.height(20.dp))
    showLessonGoals(
        kw = kw,
        mAnimatedVisibility = isStatsVisible,
        isStreak = isStreak,
        requiredGoals = requiredGoals
    )
}
/**
 * Traced from showLessonCompleted, the score circle follows the great flag and the items row
 * follows the header flag. The header's three checkpoints follow the trophy, top-text and footer
 * flags in turn.
 */
@Composable
fun showLessonCompletedLayout(
    kw: HomeStoriesData,
    list: List<Int>,
    isHeaderVisible: MutableState<Boolean>,
    isGreatVisible: MutableState<Boolean>,
    isStatsVisible: MutableState<Boolean>,
    isGoalsVisible: MutableState<Boolean>,
    isSummaryVisible: MutableState<Boolean>,
    isStreak: Boolean,
    requiredGoals: Int,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showLessonSummary(
                kw = kw,
                list = list,
                isTitleVisible = isHeaderVisible,
                isStatsVisible = isGreatVisible,
                isGoalsVisible = isStatsVisible,
                onContinue = onContinue,
                onRetry = onRetry
            )
            showLessonCompletedHeader(
                kw = kw,
                isHeaderVisible = isStatsVisible,
                isGreatVisible = isGoalsVisible,
                isStatsVisible = isSummaryVisible,
                isStreak = isStreak,
                requiredGoals = requiredGoals
            )
            // Shares its visibility flag with the one the summary's fluency click sets. Its
            // onClick sets the flag that shows the score circle, then calls onRetry.
            itemsView(
                items = list,
                onClick = {
                    isGreatVisible.value = true
                    onRetry()
                },
                isVisible = isHeaderVisible
            )
        }
    }
}

@Composable
fun showLessonCompletedScaffold(
    kw: HomeStoriesData,
    list: List<Int>,
    isHeaderVisible: MutableState<Boolean>,
    isGreatVisible: MutableState<Boolean>,
    isStatsVisible: MutableState<Boolean>,
    isGoalsVisible: MutableState<Boolean>,
    isSummaryVisible: MutableState<Boolean>,
    isTrophyVisible: MutableState<Boolean>,
    isTitleVisible: MutableState<Boolean>,
    isFooterVisible: MutableState<Boolean>,
    isStreak: Boolean,
    requiredGoals: Int,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The trophy is composed in the top bar only while isStatsVisible is true. Its onClick fires
    // when its zoom animation finishes, not on a tap; see showTrophyAnimation.
    screenScaffold(
        backgroundColor = CompletionScreenBackground,
        topBar = {
            if (isStatsVisible.value) {
                showTrophyAnimation(onClick = onDismiss)
            }
        }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The layout receives the trophy, title and footer flags in its stats, goals and
            // summary slots. The overlay below uses isSummaryVisible for the coins and
            // isGoalsVisible for the Lottie.
            showLessonCompletedLayout(
                kw = kw,
                list = list,
                isHeaderVisible = isHeaderVisible,
                isGreatVisible = isGreatVisible,
                isStatsVisible = isTrophyVisible,
                isGoalsVisible = isTitleVisible,
                isSummaryVisible = isFooterVisible,
                isStreak = isStreak,
                requiredGoals = requiredGoals,
                onContinue = onContinue,
                onRetry = onRetry
            )
            showLessonCompletedStats(
                kw = kw,
                isStatsVisible = isSummaryVisible,
                isGoalsVisible = isGoalsVisible
            )
        }
    }
}

@Composable
fun showLessonSummary(
    kw: HomeStoriesData,
    list: List<Int>,
    isTitleVisible: MutableState<Boolean>,
    isStatsVisible: MutableState<Boolean>,
    isGoalsVisible: MutableState<Boolean>,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
) {
    // remember has no key, so kw.score is read only on the first composition. A later kw with
    // another score leaves the circle unchanged until this function leaves composition and enters
    // it again.
    val score = remember { mutableIntStateOf(kw.score) }
    // The circle gets no retry callback of its own. This function's onRetry runs only from the
    // fluency branch, when the list is empty or every item is zero or below.
    scoreCircleView(
        score = score,
        label = kw.scoreLabel,
        mAnimatedVisibility = isStatsVisible,
        onVocabularyClick = { isGoalsVisible.value = true },
        onFluencyClick = {
            // Show the item stats only when there is something to show
            if (list.any { it > 0 }) isTitleVisible.value = true else onRetry()
        },
        onRetry = null,
        onContinue = onContinue
    )
}

@Composable
fun showLessonGoals(
    kw: HomeStoriesData,
    mAnimatedVisibility: MutableState<Boolean>,
    isStreak: Boolean,
    requiredGoals: Int,
) {
    if (isStreak) {
        val messageCount = kw.goals.size
        // Example: 3 goals with requiredGoals 5 gives 0.6, so visible is false. 7 goals with
        // requiredGoals 5 gives 1.4, which is clamped to 1 and becomes visible. A requiredGoals of
        // 0 or below gives null progress, which never equals 1f.
        val progress = if (requiredGoals > 0) {
            (messageCount.toFloat() / requiredGoals).coerceIn(0f, 1f)
        } else null
        val visible = progress == 1f
        checkPointView(
            text = stringResource(R.string.str_lesson_goals),
            visible = visible,
            mAnimatedVisibility = mAnimatedVisibility,
            progress = progress
        )
    } else {
        // dailyWord is nullable. When it is null no checkpoint is composed at all; otherwise its
        // value is used directly as visible.
        kw.dailyWord?.let {
            checkPointView(
                text = stringResource(R.string.str_daily_word),
                visible = it,
                mAnimatedVisibility = mAnimatedVisibility
            )
        }
    }
}
@Composable
fun showScenarioCompleted(
    summary: ScenarioSummary,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
) {
    // Starts true because it is the animation's isPlaying flag, so the Lottie runs as soon as its
    // composition loads.
    val isHeaderVisible = remember { mutableStateOf(true) }
    val isGreatVisible = remember { mutableStateOf(false) }
    val isStatsVisible = remember { mutableStateOf(false) }
    val isGoalsVisible = remember { mutableStateOf(false) }
    val isSummaryVisible = remember { mutableStateOf(false) }
    val stats = summary.stats
    val itemList = listOf(stats.timeSpent, stats.xpEarned, stats.streak)
    // The animation is composed after the scaffold in the same Box, so it draws on top of it, at
    // twice its width-filling size.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        screenScaffold(
            backgroundColor = CompletionScreenBackground
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(50.dp))
                // The items appear only once isSummaryVisible is set at the end of the animation.
                itemsView(
                    items = itemList,
                    onClick = {
                        isGoalsVisible.value = true
                    },
                    isVisible = isSummaryVisible
                )
            }
        }
        // When the animation ends, the callback either reveals the stats or leaves, depending on
        // whether any of the three stats is above zero.
        playScenarioCompletedAnimation(
            modifier = Modifier
                .fillMaxWidth()
                .scale(2f),
            isPlaying = isHeaderVisible,
            onAnimationEnd = {
                // Reveal the stats once the confetti is done, or move on when there are none
                if (itemList.any { it > 0 }) {
                    isStatsVisible.value = true
                    isSummaryVisible.value = true
                    isGoalsVisible.value = true
                } else {
                    // With no stat above zero, the screen calls onContinue and the stats are never
                    // revealed.
                    onContinue()
                }
            }
        )
    }
}
@Composable
fun showAnimatedMessage(text: String, isVisible: State<Boolean>) {
    // Reading isVisible.value here makes the caller's state drive recomposition. The text fades in
    // over 600 ms each time the value turns true.
    AnimatedVisibility(visible = isVisible.value,
        enter = fadeIn(animationSpec = tween(600))
    ) {
        Text(text)
    }
}
/**
 * Declared on BoxScope so both children can align to the bottom center of the caller's Box, where
 * they overlap. The coin view and the 120 dp Lottie each follow their own flag.
 */
@Composable
fun BoxScope.showLessonCompletedStats(
    kw: HomeStoriesData,
    isStatsVisible: MutableState<Boolean>,
    isGoalsVisible: MutableState<Boolean>,
) {
    animatedVisibilityView(
        modifier = Modifier.align(Alignment.BottomCenter),
        starCount = kw.starCount,
        gemCount = kw.gemCount,
        mAnimatedVisibilityCoin = isStatsVisible
    )
    starsAndGemsLottieAnimation(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .height(120.dp),
        isVisible = isGoalsVisible
    )
}

@Composable
fun showTrophyAnimation(onClick: () -> Unit) {
    val image = rememberAsyncImagePainter(R.drawable.trophy)
    // The target stays 0 until the painter reports Success, then becomes 1, so the zoom starts
    // only after the drawable has loaded.
    val zoomFactor = if (image.state is AsyncImagePainter.State.Success) 1f else 0f
    // finishedListener runs when an animation reaches its target. The first composition already
    // sits at the target 0, so onClick comes only after the zoom from 0 to 1.
    val animatedZoomFactor by animateFloatAsState(
        targetValue = zoomFactor,
        label = "",
        finishedListener = { onClick() }
    )
    // Scale runs from 0.8 to 1.0 with the factor, while alpha reaches full opacity at a fifth of
    // the way. For example, a factor of 0.1 gives scale 0.82 and alpha 0.5, and a factor of 0.2
    // already gives alpha 1.
    Image(
        painter = image,
        contentDescription = null,
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 0.dp)
            .width(227.dp)
            .height(260.dp)
            .scale(0.8f + (0.2f * animatedZoomFactor))
            .alpha(minOf(1f, animatedZoomFactor / 0.2f))
    )
}
