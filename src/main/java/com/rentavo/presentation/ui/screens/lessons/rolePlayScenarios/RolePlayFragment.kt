package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.BackgroundColor
import unnamed.BaseViewModel
import unnamed.ButtonContentColor
import unnamed.ComposeFragment
import unnamed.FragmentCallback
import unnamed.LoadingIndicator
import unnamed.LocalAppTypography
import unnamed.PrimaryButton
import unnamed.RolePlayArgs
import unnamed.RolePlayTopBar
import unnamed.RolePlayViewModel
import unnamed.RolePlayViewModelImpl

/**
 * Compose fragment showing the role-play scenario lists, a top bar and a "Create your own" button
 * stacked in one full-screen Box.
 */
class RolePlayFragment : ComposeFragment<RolePlayViewModel>() {

    /**
     * Read lazily from the fragment's arguments on first access, which happens inside Content.
     */
    val args by navArgs<RolePlayArgs>()

    @Composable
    override fun Content(modifier: Modifier) {
        // Kept as a State object rather than delegated because the State itself is passed down and
        // its value also feeds the empty-categories flag.
        val categoriesState = viewModel.categories.collectAsStateWithLifecycle()
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier.fillMaxSize().background(BackgroundColor),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Arguments are positional and must match RolePlayScreenUI's parameter order. The
            // empty flag is recomputed here on each recomposition, so it follows category changes.
            RolePlayScreenUI(
                rememberLazyListState(),
                viewModel.popularScenarios,
                viewModel.forYouScenarios,
                viewModel.practiceAgainScenarios,
                viewModel::onForYouClick,
                viewModel::onPopularClick,
                viewModel::onPracticeAgainClick,
                categoriesState,
                ScenarioClickHandler(this@RolePlayFragment),
                args.shouldShowHeader(),
                viewModel.selectedSection,
                Modifier.align(Alignment.TopCenter),
                categoriesState.value.isEmpty(),
                viewModel::trackSwipeAnalytics,
            )
            // Box draws later children on top, so the top bar sits above the scrolling list.
            RolePlayTopBar(
                Modifier.align(Alignment.TopStart),
                viewModel::onBackClicked,
                FragmentCallback(this@RolePlayFragment, 28.toByte()),
            )
            // Drawn last in the Box, so the button stays over the list at the bottom centre.
            PrimaryButton(
                text = stringResource(R.string.create_your_own),
                backgroundColor = BackgroundColor,
                enabled = true,
                isLoading = false,
                modifier = Modifier.padding(40.dp).height(35.dp).align(Alignment.BottomCenter),
                contentColor = ButtonContentColor,
                onClick = CreateYourOwnClickHandler(this@RolePlayFragment),
                textStyle = LocalAppTypography.current.button.copy(fontWeight = FontWeight.SemiBold),
                contentPadding = PaddingValues(horizontal = 12.dp),
            )
        }
        // Drawn after the content box so it sits on top of the whole screen
        if (isLoading) {
            LoadingIndicator()
        }
    }

    /**
     * Fills the base class's factory, analytics, bottom-navigation and language fields from a
     * single fragment component built for the host activity.
     */
    override fun injectDependencies(app: App) {
        app.getFragmentComponent(requireActivity())
            .let {
                it.buildViewModelFactoryMap().also { factory ->
                    viewModelFactory = factory
                }
                it.appComponent.analytics.get().also { analytics = it }
                it.appComponent.bottomNavigation.get().also { bottomNavVisibilityController = it }
                it.appLanguageController().also { appLanguageController = it }
            }
    }

    /**
     * The provider keys the instance by class, so the same view model is returned while its store
     * lives.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): BaseViewModel =
        viewModelProvider[RolePlayViewModelImpl::class]

    override fun setupViews() {
        // Base setup runs before scenario loading is attached.
        super.setupViews()
        // Loading is tied to the STARTED lifecycle state through the helper rather than called
        // once here.
        repeatOnLifecycleStarted { viewModel.loadScenarios() }
    }
}
