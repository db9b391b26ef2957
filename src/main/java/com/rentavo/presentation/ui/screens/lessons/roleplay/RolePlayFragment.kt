/*
 * Builds a Compose screen for choosing a role-play scenario: a top row of icon buttons, then a
 * column that fades and slides as the view model's contentAlpha and contentOffset change. The
 * column holds one card for each known scenario type found in the view model's scenario flow, a
 * divider, and a footer card for a custom scenario. Each card is given its own visibility flag and
 * the shared card state, and reports expand and select actions back to the view model. The
 * fragment clears each flag to false right after that card is composed. inject pulls the
 * dispatcher, provider, tracker and navigator from the App's activity component.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ImageIconButton
import com.rentavo.R
import com.rentavo.app.App
import com.rentavo.domain.entities.Scenario
import com.rentavo.presentation.ui.core.navdirections.BaseViewModelFragment
import core.BaseViewModel
import di.ComponentProvider
import lessons.RolePlayViewModel
import theme.AccentCardBackground
import theme.CardBackground
import theme.IconBackground
import theme.LocalAppColorScheme
import theme.LocalAppTypography
import theme.ScreenBackground
import titles.ScreenTitle

/**
 * Screen host whose view model comes from createViewModel and whose collaborators are set in
 * inject.
 */
class RolePlayFragment : BaseViewModelFragment<RolePlayViewModel>() {
    @Composable
    override fun ComposeContent(modifier: Modifier) {
        Box(
            modifier = modifier.fillMaxSize().background(ScreenBackground),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back button takes a method reference, while the settings button below wraps
                // its call in a lambda; both forward clicks to the view model.
                ImageIconButton(2131231056, viewModel::onBackClicked)
                ImageIconButton(
                    2131231101,
                    { viewModel.onSettingsClicked() },
                    Modifier.clip(CircleShape).size(32.dp).background(IconBackground.copy(alpha = 0.6f)),
                )
            }

            // Whenever the target read from contentAlpha changes, the animation restarts from its
            // current value and moves linearly over 400 ms, so going from 0 to 1 gives 0.5 at 200
            // ms.
            val alpha by animateFloatAsState(
                targetValue = viewModel.contentAlpha.value,
                animationSpec = tween(durationMillis = 400, easing = LinearEasing),
                label = "",
            )
            // The vertical offset follows contentOffset with the same 400 ms linear timing, so the
            // fade and the slide stay in step.
            val offsetY by animateDpAsState(
                targetValue = viewModel.contentOffset.value,
                animationSpec = tween(durationMillis = 400, easing = LinearEasing),
                label = "",
            )

            // The lambda form of offset converts the animated Dp to whole pixels with roundToPx
            // and moves content only vertically; alpha then fades the whole column, including the
            // footer.
            Column(
                modifier = Modifier.fillMaxSize().offset { IntOffset(0, offsetY.roundToPx()) }.alpha(alpha),
            ) {
                ScreenTitle(stringResource(2132017733))

                // Starts from an empty list, so no scenario cards appear until the flow emits;
                // collection pauses while the lifecycle is below STARTED.
                val scenarios = viewModel.scenarios.collectAsStateWithLifecycle(emptyList()).value

                // firstOrNull means only the first scenario of each type gets a card, and a
                // missing type skips both the card and its spacer.
                val jobInterview = scenarios.firstOrNull { it.type == Scenario.Type.JobInterview }
                if (jobInterview != null) {
                    val title: String = requireContext().getString(R.string.greeting_2)
                    // Arguments are positional, so their order must match RolePlayView's parameter
                    // list; the select lambda captures this particular Scenario instance.
                    RolePlayView(
                        2131231151,
                        2131231152,
                        title,
                        LocalAppTypography.current.cardTitle,
                        viewModel.jobInterviewVisible,
                        viewModel.sharedCardState,
                        { viewModel.onScenarioExpanded(Scenario.Type.JobInterview) },
                        { viewModel.onScenarioSelected(jobInterview) },
                        CardBackground,
                    )
                    // Reset the flag once the card has been composed
                    viewModel.jobInterviewVisible.value = false
                    // A fixed 16 dp gap separates consecutive scenario cards.
                    Spacer(Modifier.height(16.dp))
                }

                // Same lookup and rendering pattern as the job interview card, with its own flag
                // and expand type.
                val meetingNewPeople = scenarios.firstOrNull { it.type == Scenario.Type.MeetingNewPeople }
                if (meetingNewPeople != null) {
                    val text: String = requireContext().getString(R.string.greeting_3)
                    RolePlayView(
                        2131231177,
                        2131231178,
                        text,
                        LocalAppTypography.current.cardTitle,
                        viewModel.meetingNewPeopleVisible,
                        viewModel.sharedCardState,
                        { viewModel.onScenarioExpanded(Scenario.Type.MeetingNewPeople) },
                        { viewModel.onScenarioSelected(meetingNewPeople) },
                        CardBackground,
                    )
                    // Cleared after composition so the card sees the flag only in the pass in
                    // which it was set.
                    viewModel.meetingNewPeopleVisible.value = false
                    Spacer(Modifier.height(16.dp))
                }

                // This is the last scenario card before the divider, so its spacer below is 30 dp
                // instead of 16.
                val presentationPitch = scenarios.firstOrNull { it.type == Scenario.Type.PresentationPitch }
                if (presentationPitch != null) {
                    val text: String = requireContext().getString(R.string.greeting)
                    RolePlayView(
                        2131231196,
                        2131231197,
                        text,
                        LocalAppTypography.current.cardTitle,
                        viewModel.presentationPitchVisible,
                        viewModel.sharedCardState,
                        { viewModel.onScenarioExpanded(Scenario.Type.PresentationPitch) },
                        { viewModel.onScenarioSelected(presentationPitch) },
                        CardBackground,
                    )
                    viewModel.presentationPitchVisible.value = false
                    Spacer(Modifier.height(30.dp))
                }

                // The divider is inset 40 dp on each side and takes its colour from the app colour
                // scheme.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    thickness = 1.dp,
                    color = LocalAppColorScheme.current.divider,
                )
                Spacer(Modifier.height(30.dp))

                val subtitle: String = requireContext().getString(R.string.instructions)
                // The footer card is shown even when the scenario list is empty; it uses footer
                // typography and the accent background, and its callbacks pass no Scenario.
                RolePlayView(
                    2131231104,
                    2131231105,
                    subtitle,
                    LocalAppTypography.current.footerTitle,
                    viewModel.footerVisible,
                    viewModel.sharedCardState,
                    { viewModel.onCustomScenarioExpanded() },
                    { viewModel.onCustomScenarioSelected() },
                    AccentCardBackground,
                )
                viewModel.footerVisible.value = false
            }
        }
    }

    /**
     * The cast fails with ClassCastException if the provider is not App, and requireActivity
     * throws if the fragment is detached; the four collaborators are read from the activity
     * component and its app component.
     */
    override fun inject(subcomponentProvider: ComponentProvider) {
        val componentAppComponent =
            (subcomponentProvider as App).createActivityComponent(requireActivity())
        dispatcher = componentAppComponent.dispatcher()
        val appComponent = componentAppComponent.appComponent
        provider = appComponent.provider()
        tracker = appComponent.trackerProvider.get()
        navigator = componentAppComponent.navigator()
    }

    /**
     * The provider returns the instance already stored for this owner or creates a
     * RolePlayViewModelImpl, so the view model survives configuration changes.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): BaseViewModel {
        return viewModelProvider.get(RolePlayViewModelImpl::class.java)
    }
}
