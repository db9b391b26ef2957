/*
 * Draws the home screen in Compose from HomeViewModel's uiState and titleStateFlow, and sends each
 * tap back to the view model. Many taps launch a suspend call in the view model's scope, so that
 * work goes on after navigation tears this view down; the crown timer and the lesson card use the
 * view's lifecycle scope instead. Popups are driven by flags in uiState, so a dialog closes only
 * when its flag is cleared, for example by HideAbortDailyLessonPopup's copy. Local Compose state
 * holds only the reset confirmation and the rating dialog's stars and rated flag.
 */
package com.rentavo.presentation.ui.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.subscription.gift.FreeLessonsDialog
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ComposeFragment
import unnamed.DailyLessonItem
import unnamed.LoadingIndicator
import unnamed.Navigator
import unnamed.PassedLessonItem
import unnamed.StreakRepairPopup
import unnamed.TakeawayDisplayData
import unnamed.findDailyLesson

/**
 * The home tab, the main graph's first screen: the
 * learner's name, the header's streak and gems, the daily lesson card, which opens the paywall
 * for a free learner's locked lesson and the lesson's chat otherwise (or another lesson, from the
 * content library, in its place, or the next lesson unlocked), and the lesson's key
 * takeaway card, which opens the takeaway; a lesson begun can be ended (the abort popup) or, where
 * reset is on, reset; each passed lesson opens its story; the personalization banner opens the
 * personalization talk; a broken streak offers its repair, and a free learner's first day the free
 * lessons gift.
 */
class HomeFragment : ComposeFragment<HomeViewModel>() {

    /**
     * The fragment component is fetched for the hosting activity, so this needs the fragment
     * attached, since requireActivity throws otherwise; the two casts throw ClassCastException if
     * the providers return other types.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * ViewModelProvider returns the HomeViewModel already kept for this owner and creates one only
     * on the first request.
     */
    override fun createViewModel(provider: ViewModelProvider): HomeViewModel = provider[HomeViewModel::class]

    @Composable
    override fun Content(modifier: Modifier) {
        // collectAsState recomposes Content on each new uiState; every read of state below sees
        // that one snapshot.
        val state by viewModel.uiState.collectAsState()
        // The title is shown first and is also passed to RatingDialog as the name formatted into
        // its title.
        val title by viewModel.titleStateFlow.collectAsState()
        Column(Modifier.fillMaxSize().padding(20.dp)) {
            Text(title)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Count first, then the lowercased label: a streak of 3 shows as 3 followed by the
                // streak label in lower case, and gems follow the same pattern.
                Text("${state.header.streakCount} ${stringResource(R.string.str_streak).lowercase()}")
                Text("${state.header.totalGems} ${stringResource(R.string.str_gems).lowercase()}")
            }
            // The crown's offer countdown opens the paywall.
            state.header.crownTimerText?.let { Text(it, Modifier.clickable { viewLifecycleOwner.lifecycleScope.launch { viewModel.premiumClick() } }) }
            // The banner shows only while showPersonalizationBanner is true; its navigation is a
            // plain action id with no arguments and no options.
            if (state.showPersonalizationBanner) {
                Card(
                    onClick = { viewModel.navigate(ActionOnlyNavDirections(R.id.action_fragment_home_to_personalizationFragment), null) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                ) {
                    Text(stringResource(R.string.str_personalized), Modifier.padding(16.dp))
                }
            }
            // Daily lesson cards come first and passed lessons after, whatever their order in
            // state.items; filterIsInstance drops the focus markers that buildHomeItems puts in
            // the list. No item keys are given, so rows are matched by position.
            LazyColumn(Modifier.fillMaxWidth()) {
                items(state.items.filterIsInstance<DailyLessonItem>()) { item ->
                    Column {
                        DailyLessonCard(item, state.isLessonResetEnabled)
                        // The same takeawayCard is drawn under each daily lesson card;
                        // TakeawayCard draws nothing when the lesson lacks its id or its takeaway
                        // id.
                        state.takeawayCard?.let { TakeawayCard(item, it) }
                    }
                }
                // Each passed lesson gets one button that hands its lessonId to
                // storyPassedLessonClick.
                items(state.items.filterIsInstance<PassedLessonItem>()) { item ->
                    TextButton(onClick = { viewModel.storyPassedLessonClick(item.lessonId) }) {
                        Text(stringResource(R.string.str_see_lesson_story))
                    }
                }
            }
        }
        // Ending the day's lesson: asked to confirm, then the lesson is left for another one.
        val abortedLesson = findDailyLesson(state.items)?.lesson?.lessonUuid
        // The popup needs both the flag and a lesson id; with the flag set but no id, nothing is
        // drawn and the flag stays set.
        if (state.showAbortDailyLessonPopup && abortedLesson != null) {
            // Dismissing and Cancel both run HideAbortDailyLessonPopup, which clears only the
            // flag; confirming calls abortDailyLesson with the id read in this composition and
            // does not clear the flag here.
            AlertDialog(
                onDismissRequest = { viewModel.viewModelScope.launch { HideAbortDailyLessonPopup(viewModel)() } },
                confirmButton = {
                    TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.abortDailyLesson(abortedLesson) } }) {
                        Text(stringResource(R.string.chat_end_lesson))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.viewModelScope.launch { HideAbortDailyLessonPopup(viewModel)() } }) {
                        Text(stringResource(R.string.button_cancel))
                    }
                },
                title = { Text(stringResource(R.string.chat_end_lesson_question)) },
            )
        }
        // The next lesson's unlock: asked to confirm, then shown unlocked for a moment.
        state.unlockItems.firstOrNull()?.let { unlock ->
            when (unlock.state) {
                // Only the first unlock item is shown. At INIT its dialog asks for confirmation,
                // dismissal calls hideUnlockItems, and confirming hands the item to
                // unlockNextLesson.
                UnlockState.INIT -> AlertDialog(
                    onDismissRequest = viewModel::hideUnlockItems,
                    confirmButton = {
                        TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.unlockNextLesson(unlock) } }) {
                            Text(stringResource(R.string.str_lets_go))
                        }
                    },
                    title = { Text(stringResource(R.string.home_unlock_next_lesson)) },
                )
                // At UNLOCKED the item is a plain line of text with no buttons, shown for as long
                // as it stays first in unlockItems.
                UnlockState.UNLOCKED -> Text(stringResource(R.string.home_next_lesson_unlocked), Modifier.padding(20.dp))
            }
        }
        // ratingRequestId is called on every recomposition; the dialog shows only when it returns
        // an id and isRatingDialogVisible is true.
        val ratingId = viewModel.ratingRequestId()
        if (state.isRatingDialogVisible && ratingId != null) {
            RatingDialog(ratingId, title)
        }
        // Getting the gift closes it, as dismissing does.
        if (state.showFreeLessonsGift) {
            // The gift count is fixed at one lesson; closing clears showFreeLessonsGift directly
            // on uiState rather than through a view model method.
            FreeLessonsDialog(onDismiss = { viewModel.uiState.update { it.copy(showFreeLessonsGift = false) } }, lessonCount = 1)
        }
        // Any positive streakRepairDialog value shows the popup, and zero or less hides it. Repair
        // cost and the repairing flag are passed as fixed values; only the insufficient-gems flag
        // comes from state, the one TrackAndHideInsufficientGems sets back to false.
        if (state.streakRepairDialog > 0) {
            StreakRepairPopup(
                onDismissClick = { viewModel.viewModelScope.launch { DismissRepairPopUp(viewModel)() } },
                onRepairClick = { viewModel.viewModelScope.launch { viewModel.handleRepairBlock() } },
                repairCost = null,
                isRepairing = false,
                isInsufficientGems = state.showInsufficientGems,
            )
        }
        // The loading indicator is added after everything else and does not replace the list.
        if (state.isLoading) {
            LoadingIndicator()
        }
    }

    @Composable
    private fun DailyLessonCard(item: DailyLessonItem, resetEnabled: Boolean) {
        // A tap on the card goes through openLesson, which checks the paywall first.
        Card(onClick = { openLesson(item) }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.chat_title_daily_lesson))
                // A null title falls back to the lesson text; a blank title is shown as it is.
                Text(item.lesson.title ?: item.lesson.text)
            }
        }
        // A lesson begun and not completed can be ended, or reset to start over.
        val lessonId = item.lesson.lessonUuid
        // End and reset appear only for a lesson with an id, some progress and not completed; for
        // example, progress 0 or wasCompleted true hides both.
        if (lessonId != null && item.lesson.progress > 0 && !item.lesson.wasCompleted) {
            // Held with remember, so an open reset confirmation is lost when the card leaves
            // composition or the activity is recreated.
            var confirmReset by remember { mutableStateOf(false) }
            Row {
                // End lesson only raises the abort popup through ShowAbortDailyLessonPopup; the
                // lesson is ended from that popup's confirm button in Content.
                TextButton(onClick = { viewModel.viewModelScope.launch { ShowAbortDailyLessonPopup(viewModel)() } }) {
                    Text(stringResource(R.string.chat_end_lesson))
                }
                if (resetEnabled) {
                    TextButton(onClick = { confirmReset = true }) { Text(stringResource(R.string.str_reset)) }
                }
            }
            // Confirming closes the dialog first, then launches resetLesson with the lesson id
            // captured above.
            if (confirmReset) {
                AlertDialog(
                    onDismissRequest = { confirmReset = false },
                    confirmButton = {
                        TextButton(onClick = {
                            confirmReset = false
                            viewModel.viewModelScope.launch { viewModel.resetLesson(lessonId) }
                        }) { Text(stringResource(R.string.str_reset)) }
                    },
                    dismissButton = { TextButton(onClick = { confirmReset = false }) { Text(stringResource(R.string.button_cancel)) } },
                    title = { Text(stringResource(R.string.str_reset_lesson_dialog_title)) },
                    text = { Text(stringResource(R.string.str_reset_lesson_dialog_body)) },
                )
            }
        }
        // Shown for every daily lesson whatever its progress, as is the unlock button below.
        TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.startAnotherLessonNowBlock() } }) {
            Text(stringResource(R.string.home_start_another_lesson_now))
        }
        // Hands the whole item to unlockLessonBlock; the unlock dialog itself is driven by
        // state.unlockItems in Content.
        TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.unlockLessonBlock(item) } }) {
            Text(stringResource(R.string.home_unlock_next_lesson))
        }
    }

    /** The home's rating request: stars from one to five and Submit, thanked a moment before it closes; Cancel dismisses it. */
    @Composable
    private fun RatingDialog(ratingId: String, name: String) {
        // Zero means no star has been picked yet, which keeps Submit disabled.
        var stars by remember { mutableStateOf(0) }
        // Once true, the stars, Submit and Cancel are disabled, and the title and subtitle switch
        // to their rated forms.
        var rated by remember { mutableStateOf(false) }
        // Runs ratingDialogDismissed and then scheduleRatingDialogDismiss(0L), in that order, in
        // one coroutine; the trailing Unit gives the lambda the () -> Unit type that
        // onDismissRequest expects.
        val dismiss = {
            viewModel.viewModelScope.launch {
                viewModel.ratingDialogDismissed(ratingId)
                viewModel.scheduleRatingDialogDismiss(0L)
            }
            Unit
        }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                TextButton(enabled = stars > 0 && !rated, onClick = {
                    rated = true
                    viewModel.viewModelScope.launch { viewModel.submitRating(ratingId, stars) }
                }) { Text(stringResource(R.string.submit_btn)) }
            },
            dismissButton = { TextButton(onClick = dismiss, enabled = !rated) { Text(stringResource(R.string.button_cancel)) } },
            title = { Text(stringResource(if (rated) R.string.title_internal_rating_popup_2 else R.string.title_internal_rating_popup_1, name)) },
            text = {
                Column {
                    // After rating, 5 stars pick the third subtitle and 1 to 4 the second; before
                    // rating the first is shown.
                    Text(stringResource(when {
                        rated && stars == 5 -> R.string.subtitle_internal_rating_popup_3
                        rated -> R.string.subtitle_internal_rating_popup_2
                        else -> R.string.subtitle_internal_rating_popup_1
                    }))
                    // Five buttons, each setting stars to its own number and filled up to the
                    // choice: stars = 3 shows ★1 ★2 ★3 ☆4 ☆5.
                    Row {
                        (1..5).forEach { n ->
                            TextButton(onClick = { stars = n }, enabled = !rated) { Text(if (n <= stars) "★$n" else "☆$n") }
                        }
                    }
                }
            },
        )
    }

    /** The lesson's key takeaway; a tap opens it. */
    @Composable
    private fun TakeawayCard(item: DailyLessonItem, takeaway: TakeawayDisplayData) {
        // Without a lesson id or a takeaway id, the card is not drawn at all.
        val lessonId = item.lesson.lessonUuid ?: return
        val takeawayId = item.lesson.lessonKeyTakeawayId ?: return
        Card(
            // In the view model's scope: the click is recorded after the takeaway is opened, when this view is gone.
            onClick = { viewModel.viewModelScope.launch { viewModel.onHomeTakeawayClickBlock(takeawayId, lessonId, takeaway.type) } },
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        ) {
            // Only the takeaway's text is shown; its type is passed along with the click.
            Text(takeaway.text, Modifier.padding(16.dp))
        }
    }

    private fun openLesson(item: DailyLessonItem) {
        // Launched in the view's lifecycle scope, so the check is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // onIntentEnabledBlock runs only when navigateToPaywallIfLessonLocked returns false;
            // its first argument is true for an unlocked item and false for a locked one.
            if (!viewModel.navigateToPaywallIfLessonLocked()) {
                // A locked lesson that the paywall lets through starts another lesson instead.
                viewModel.onIntentEnabledBlock(!item.isLocked, item)
            }
        }
    }
}
