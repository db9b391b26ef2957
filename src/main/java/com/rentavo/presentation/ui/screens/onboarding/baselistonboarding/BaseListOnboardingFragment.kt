/*
 * Draws a shared onboarding screen: a scrolling list over a vertical gradient, a back bar on top
 * and, when the view model asks for it, a bottom action button. Subclasses choose the item type
 * and view model, and can supply a title key, screen name and item label. The fragment itself is
 * passed to onboardingListItems, which builds the rows. onStart marks the view model's screen as
 * started, and setupViews registers the fragment through onFragmentCreated. ComposeContentView
 * reads progress, button text and enabled state from the view model, so the screen redraws as
 * those values change.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.BaseComposeFragment.Companion.onFragmentCreated
import unnamed.BackButtonBar
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.LocalAppTypography
import unnamed.PrimaryTextButton
import unnamed.Retained
import unnamed.onboardingListItems

@Retained
abstract class BaseListOnboardingFragment<T, VM> : ComposeFragment<VM>()
        where VM : BaseListOnboardingViewModel {

    open val screenName: String?
        get() = null
    open val titleKey: String?
        get() = null

    /**
     * This is not open, so it is always true here; a subclass can only change the toolbar by
     * overriding hasToolbar.
     */
    val showBackButton: Boolean = true

    open fun getItemLabel(item: T): String = ""

    override fun hasToolbar(): Boolean = showBackButton

    /**
     * This is final so every subclass flags isScreenStarted, and it does so only after the base
     * onStart has run.
     */
    final override fun onStart() {
        super.onStart()
        viewModel.isScreenStarted.value = true
    }

    override fun setupViews() {
        super.setupViews()
        onFragmentCreated(this)
    }

    @Composable
    override fun Content(modifier: Modifier) {
        ComposeContentView(modifier)
    }

    @Composable
    fun ComposeContentView(modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(ColorConstants.Primary, ColorConstants.Secondary)))
        ) {
            val listState = rememberLazyListState()
            // derivedStateOf makes the padding recompose only when its result flips, not on every
            // scroll step. For example, index 0 gives 64dp and index 3 gives 0dp.
            val topPadding by remember {
                derivedStateOf { if (listState.firstVisibleItemIndex > 0) 0.dp else 64.dp }
            }
            // The larger bottom padding leaves room so the last rows can scroll clear of the
            // overlaid button.
            val paddingBottom = if (viewModel.hasButtons) 100.dp else 16.dp

            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .align(Alignment.TopStart)
                    .padding(top = 10.dp),
                state = listState,
                contentPadding = PaddingValues(top = topPadding, bottom = paddingBottom),
                content = { onboardingListItems(this@BaseListOnboardingFragment) }
            )

            // collectAsState redraws the bar each time the progress flow emits.
            val progressBarState by viewModel.progressBarState.collectAsState()

            // The back action is enabled only when this fragment is not the root of the navigation
            // graph.
            BackButtonBar(
                progressBarState,
                !isRootDestination(),
                viewModel::onClickBack
            )

            if (viewModel.hasButtons || viewModel.showContinueButton) {
                // When buttonTextRes holds null, the generic continue string is used.
                val buttonText = viewModel.buttonTextRes.value ?: R.string.button_continue
                // The initial value of false keeps the button disabled until the flow first emits.
                val isNextEnabled = viewModel.isNextButtonEnabled.collectAsState(initial = false)
                val textStyle = LocalAppTypography.current.button
                // The button is drawn last in the Box, so it sits above the list at the bottom
                // centre.
                PrimaryTextButton(
                    buttonText,
                    isNextEnabled,
                    viewModel::onNextButtonClicked,
                    modifier
                        .testTag("onboardingV2.continue.button")
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp)
                        .align(Alignment.BottomCenter),
                    ColorConstants.Accent,
                    ColorConstants.Accent.copy(alpha = 0.2f),
                    ColorConstants.Primary,
                    textStyle = textStyle
                )
            }
        }
    }
}
