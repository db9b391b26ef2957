/*
 * Builds a Compose screen for setting up a role-play: a scrollable form, a top bar with back and
 * close icons, a start button pinned to the bottom, a message dialog and a loading overlay. All
 * screen state lives in the view model. The fragment collects its flows, reads its Compose states
 * and passes its methods down as callbacks. The system back press goes to the same onClickBack
 * handler as the toolbar back icon, through a callback that setUpView registers and clearView
 * removes.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider

import buttons.PrimaryButton

import com.rentavo.app.App
import com.rentavo.presentation.ui.core.navdirections.BaseViewModelFragment

import components.MessageDialog
import components.ToolbarIconButton

import di.SubcomponentProvider

import loading.LoadingIndicator

import theme.AppColors

class CreateRolePlayFragment : BaseViewModelFragment<CreateRolePlayViewModel>() {

    /**
     * Holds the back-press callback so clearView can detach it; it is null before setUpView runs
     * and again after clearView.
     */
    var subscription: OnBackPressedCallback? = null

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val uiState by viewModel.uiState.collectAsState()
        // The dialog shows while uiState.isVisible is true, and dismissing it calls
        // onInvalidScenarioDismissed.
        MessageDialog(
            uiState.title,
            uiState.message,
            uiState.isVisible,
            viewModel::onInvalidScenarioDismissed,
            null,
        )
        // Kept as a State object rather than a delegated value, so the value is read inside
        // ScrollableContent where the indicator is drawn.
        val isLoading = viewModel.isLoading.collectAsState()
        Box(modifier = modifier.fillMaxSize().background(AppColors.background)) {
            val listState = rememberLazyListState()
            // Top padding of the list, recomputed from the scroll position
            val topPadding by remember {
                // derivedStateOf yields a new value only when the first visible index crosses
                // zero. For example, index 0 gives 64.dp, so the first item starts below the top
                // bar drawn over the list, and index 3 gives 0.dp.
                derivedStateOf { if (listState.firstVisibleItemIndex == 0) 64.dp else 0.dp }
            }
            // Box draws later children on top, so TopBar and StartButton overlay the list rather
            // than pushing it aside.
            ScrollableContent(listState, topPadding, isLoading)
            TopBar(viewModel::onClickBack)
            StartButton(
                Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                viewModel::onStartButtonClicked,
                viewModel.isStartButtonEnabled,
            )
        }
    }

    override fun injectDependencies(subcomponentProvider: SubcomponentProvider) {
        // The cast assumes the provider is App; any other SubcomponentProvider throws
        // ClassCastException here.
        val subcomponent = (subcomponentProvider as App).getSubcomponentBuilder(requireActivity())
        firstDependency = subcomponent.firstDependency()
        val appComponent = subcomponent.appComponent
        secondDependency = appComponent.secondDependency()
        thirdDependency = appComponent.thirdDependencyProvider.get()
        fourthDependency = subcomponent.fourthDependency()
    }

    override fun provideViewModel(viewModelProvider: ViewModelProvider): CreateRolePlayViewModel {
        // Requesting the Impl class means the provider creates or returns an instance keyed by
        // CreateRolePlayViewModel.Impl.
        return viewModelProvider[CreateRolePlayViewModel.Impl::class.java]
    }

    override fun clearView() {
        // Removing the callback before dropping the reference keeps no back handler attached once
        // the view is cleared.
        subscription?.remove()
        subscription = null
    }

    override fun setUpView() {
        super.setUpView()
        // Tying the callback to viewLifecycleOwner scopes it to the view's lifecycle. The lambda
        // sends every back press to onClickBack instead of the default back handling.
        subscription = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onClickBack()
        }
    }

    @Composable
    fun ScrollableContent(listState: LazyListState, topPadding: Dp, isLoading: State<Boolean>) {
        // Animates toward the view model's target alpha over 400 ms; a new target restarts the
        // animation from the current value.
        val contentAlpha by animateFloatAsState(
            targetValue = viewModel.contentAlpha.value,
            animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
            label = "",
        )
        val contentOffset by animateDpAsState(
            targetValue = viewModel.contentOffset.value,
            animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
        )
        // The offset lambda converts the animated Dp to pixels at placement. On a 3x density
        // screen, a 10.dp offset moves the list down 30 px.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(0, contentOffset.roundToPx()) }
                .alpha(contentAlpha),
            state = listState,
            contentPadding = PaddingValues(top = topPadding),
        ) {
            item {
                CreateRolePlayForm(
                    userRole = viewModel.userRole.value,
                    onUserRoleChanged = viewModel::onUserRoleChanged,
                    partnerRole = viewModel.partnerRole.value,
                    onPartnerRoleChanged = viewModel::onPartnerRoleChanged,
                    isRolePickerVisible = viewModel.isRolePickerVisible.value,
                    onRolePickerDismissed = viewModel::onRolePickerDismissed,
                    situation = viewModel.situation.value,
                    onSituationChanged = viewModel::onSituationChanged,
                    onShowRolePicker = viewModel::onShowRolePicker,
                    onRandomSelectionFinished = viewModel::onRandomSelectionFinished,
                )
            }
        }
        // Emitted after the list in the caller's Box, so the indicator draws over the form while
        // loading is true.
        if (isLoading.value) {
            LoadingIndicator()
        }
    }

    @Composable
    fun StartButton(modifier: Modifier, onClick: () -> Unit, isEnabled: State<Boolean>) {
        // Padding of 30.dp is added after navigationBarsPadding, so the button sits that far above
        // the navigation bar. Enablement follows the view model's isStartButtonEnabled state.
        PrimaryButton(
            2132017759,
            isEnabled,
            onClick,
            modifier.padding(bottom = 30.dp),
            AppColors.primaryButton,
            AppColors.primaryButtonText,
            AppColors.primaryButtonDisabled,
        )
    }

    @Composable
    fun TopBar(onClickBack: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth().background(AppColors.background),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ToolbarIconButton(2131231056, onClickBack)
                // The close action calls onClickClose, separate from the back icon's onClickBack.
                // It sits in a 32.dp circle with a 60% alpha background.
                ToolbarIconButton(
                    2131231101,
                    { viewModel.onClickClose() },
                    Modifier
                        .clip(CircleShape)
                        .size(32.dp)
                        .background(AppColors.iconBackground.copy(alpha = 0.6f)),
                )
            }
        }
    }
}
