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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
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
import unnamed.StreakRepairPopup
import unnamed.TakeawayDisplayData

/**
 * The home tab, the main graph's first screen (its compiled content, HomeScreenKt, is lost): the
 * learner's name, the header's streak and gems, the daily lesson card, which opens the paywall
 * for a free learner's locked lesson and the lesson's chat otherwise (or another lesson, from the
 * content library, in its place, or the next lesson unlocked), and the lesson's key
 * takeaway card, which opens the takeaway; a broken streak offers its repair, and a free learner's
 * first day the free lessons gift.
 */
class HomeFragment : ComposeFragment<HomeViewModel>() {

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): HomeViewModel = provider[HomeViewModel::class]

    @Composable
    override fun Content(modifier: Modifier) {
        val state by viewModel.uiState.collectAsState()
        val title by viewModel.titleStateFlow.collectAsState()
        Column(Modifier.fillMaxSize().padding(20.dp)) {
            Text(title)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text("${state.header.streakCount} ${stringResource(R.string.str_streak).lowercase()}")
                Text("${state.header.totalGems} ${stringResource(R.string.str_gems).lowercase()}")
            }
            // The crown's offer countdown opens the paywall.
            state.header.crownTimerText?.let { Text(it, Modifier.clickable { viewLifecycleOwner.lifecycleScope.launch { viewModel.premiumClick() } }) }
            LazyColumn(Modifier.fillMaxWidth()) {
                items(state.items.filterIsInstance<DailyLessonItem>()) { item ->
                    Column {
                        DailyLessonCard(item)
                        state.takeawayCard?.let { TakeawayCard(item, it) }
                    }
                }
            }
        }
        // The next lesson's unlock: asked to confirm, then shown unlocked for a moment.
        state.unlockItems.firstOrNull()?.let { unlock ->
            when (unlock.state) {
                UnlockState.INIT -> AlertDialog(
                    onDismissRequest = viewModel::hideUnlockItems,
                    confirmButton = {
                        TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.unlockNextLesson(unlock) } }) {
                            Text(stringResource(R.string.str_lets_go))
                        }
                    },
                    title = { Text(stringResource(R.string.home_unlock_next_lesson)) },
                )
                UnlockState.UNLOCKED -> Text(stringResource(R.string.home_next_lesson_unlocked), Modifier.padding(20.dp))
            }
        }
        // Getting the gift closes it, as dismissing does.
        if (state.showFreeLessonsGift) {
            FreeLessonsDialog(onDismiss = { viewModel.uiState.update { it.copy(showFreeLessonsGift = false) } }, lessonCount = 1)
        }
        if (state.streakRepairDialog > 0) {
            StreakRepairPopup(
                onDismissClick = { viewModel.viewModelScope.launch { HomeViewModelDismissRepairPopUp1(viewModel)() } },
                onRepairClick = { viewModel.viewModelScope.launch { viewModel.handleRepairBlock() } },
                repairCost = null,
                isRepairing = false,
                isInsufficientGems = state.showInsufficientGems,
            )
        }
        if (state.isLoading) {
            LoadingIndicator()
        }
    }

    @Composable
    private fun DailyLessonCard(item: DailyLessonItem) {
        Card(onClick = { openLesson(item) }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.chat_title_daily_lesson))
                Text(item.lesson.title ?: item.lesson.text)
            }
        }
        TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.startAnotherLessonNowBlock() } }) {
            Text(stringResource(R.string.home_start_another_lesson_now))
        }
        TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.unlockLessonBlock(item) } }) {
            Text(stringResource(R.string.home_unlock_next_lesson))
        }
    }

    /** The lesson's key takeaway; a tap opens it. */
    @Composable
    private fun TakeawayCard(item: DailyLessonItem, takeaway: TakeawayDisplayData) {
        val lessonId = item.lesson.lessonUuid ?: return
        val takeawayId = item.lesson.lessonKeyTakeawayId ?: return
        Card(
            // In the view model's scope: the click is recorded after the takeaway is opened, when this view is gone.
            onClick = { viewModel.viewModelScope.launch { viewModel.onHomeTakeawayClickBlock(takeawayId, lessonId, takeaway.type) } },
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        ) {
            Text(takeaway.text, Modifier.padding(16.dp))
        }
    }

    private fun openLesson(item: DailyLessonItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (!viewModel.navigateToPaywallIfLessonLocked()) {
                // A locked lesson that the paywall lets through starts another lesson instead.
                viewModel.onIntentEnabledBlock(!item.isLocked, item)
            }
        }
    }
}
