/*
 * Lays out the lessons library as one vertical list of three items: the daily lesson card, then a
 * role-play row and an articles row built by the same CardsRow. Every card, including each row's
 * closing "more" card, is a LibraryCard, whose enabled flag sets both its background and whether
 * taps pass through. The caller owns the outer list state and all callbacks, while each row
 * remembers its own scroll state and hands it with its visibility callback to TrackSwipeAnalytics.
 * ContentPlaceholder and CloseButton are standalone pieces for the loading state and the screen's
 * close action.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import unnamed.ColorConstants
import unnamed.ContentPreview
import unnamed.LoadingIndicator
import unnamed.LocalCustomTypography

/**
 * The lessons library: today's lesson card, then the role plays and the read-and-talk articles,
 * each a row of cards under its title with "see all" (unless hidden) and a last "more" card.
 */
@Composable
fun ContentLibraryContent(
    listState: LazyListState,
    onLessonClick: () -> Unit,
    isEnabled: Boolean,
    onSeeAllRolePlaysClick: () -> Unit,
    onCreateRolePlayClick: () -> Unit,
    scenarioPreviews: List<ContentPreview>,
    onSeeAllArticlesClick: () -> Unit,
    onCreateArticleClick: () -> Unit,
    onRolePlayClick: (String) -> Unit,
    onArticleClick: (String) -> Unit,
    articlePreviews: List<ContentPreview>,
    isFree: Boolean,
    isRepairBusy: Boolean,
    onRolePlayVisible: () -> Unit,
    onArticlesVisible: () -> Unit,
    isRolePlayHidden: Boolean,
    isReadNTalkHidden: Boolean,
) {
    // The list state comes from the caller, so the outer scroll position lives outside this
    // composable; the 65dp top padding only offsets where the first card starts.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().background(ColorConstants.background),
        state = listState,
        contentPadding = PaddingValues(top = 65.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            // The daily lesson card is tappable only while the screen is enabled and no streak
            // repair is running; with isEnabled true and isRepairBusy true it turns grey (divider
            // colour) and ignores taps.
            LibraryCard(stringResource(R.string.str_daily_lessons), stringResource(R.string.str_classic_description), isEnabled && !isRepairBusy, onLessonClick)
        }
        item {
            // isFree is passed on as isLocked, so for a free learner every role-play card gets the
            // lock subtitle; onRolePlayVisible becomes the row's onSwipe.
            CardsRow(stringResource(R.string.str_role_plays), isRolePlayHidden, onSeeAllRolePlaysClick, scenarioPreviews, isFree, onRolePlayClick, onCreateRolePlayClick, onRolePlayVisible)
        }
        item {
            // Same row shape as the role plays, with the articles' own hidden flag, previews,
            // callbacks and onArticlesVisible as onSwipe.
            CardsRow(stringResource(R.string.read_talk), isReadNTalkHidden, onSeeAllArticlesClick, articlePreviews, isFree, onArticleClick, onCreateArticleClick, onArticlesVisible)
        }
    }
}

@Composable
private fun CardsRow(
    title: String,
    seeAllHidden: Boolean,
    onSeeAllClick: () -> Unit,
    previews: List<ContentPreview>,
    isLocked: Boolean,
    onItemClick: (String) -> Unit,
    onMoreClick: () -> Unit,
    onSwipe: () -> Unit,
) {
    // Each row remembers its own list state, so its horizontal scroll position is kept apart from
    // the outer list and from the other row.
    val rowState = rememberLazyListState()
    // The row's state and onSwipe are passed to TrackSwipeAnalytics on every composition of the
    // row.
    TrackSwipeAnalytics(rowState, onSwipe)
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, style = LocalCustomTypography.current.body)
            // When seeAllHidden is true only the title remains; SpaceBetween still keeps it at the
            // start.
            if (!seeAllHidden) {
                Text(stringResource(R.string.str_see_all), Modifier.clickable(onClick = onSeeAllClick), style = LocalCustomTypography.current.defaultAccentNormalRobotoText)
            }
        }
        LazyRow(state = rowState, contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Cards are keyed by itemId, so ids must be unique within a row or the lazy row fails;
            // a tap passes the preview's id, not its title.
            items(previews, key = { it.itemId }) { preview ->
                LibraryCard(preview.title, if (isLocked) "\uD83D\uDD12" else null, true) { onItemClick(preview.itemId) }
            }
            // The "more" card always comes last and is always enabled; with an empty preview list
            // it is the row's only card.
            item { LibraryCard(stringResource(R.string.more), null, true, onMoreClick) }
        }
    }
}

@Composable
private fun LibraryCard(title: String, subtitle: String?, enabled: Boolean, onClick: () -> Unit) {
    // The outer 4dp padding is applied before the background and the inner 16dp after clickable,
    // so the whole coloured area, padding included, takes taps.
    Column(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .background(if (enabled) ColorConstants.gradientStart else ColorConstants.divider, RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp),
    ) {
        Text(title, style = LocalCustomTypography.current.body)
        // A null subtitle leaves the card with its title alone.
        if (subtitle != null) Text(subtitle, style = LocalCustomTypography.current.defaultAccentNormalRobotoText)
    }
}

/** Shown over the library while it loads. */
@Composable
fun ContentPlaceholder() {
    // Covers the full screen in the background colour, so nothing under it shows while loading.
    Box(Modifier.fillMaxSize().background(ColorConstants.background), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}

/** The screen's close button. */
@Composable
fun CloseButton(modifier: Modifier, onClick: () -> Unit) {
    // The 10dp padding is appended to the caller's modifier, after whatever position or size it
    // sets.
    IconButton(iconRes = R.drawable.ic_close_2, modifier = modifier.padding(10.dp), contentDescription = stringResource(R.string.onboarding_close), onClick = onClick)
}
