/*
 * An onboarding screen where the user enters a name, built on Compose inside a fragment. The
 * fragment takes its dependencies from the app's fragment component and gets EnterNameViewModel
 * from the provider. It then renders NameScreen from that view model's flows, each collected with
 * lifecycle awareness. Typing goes to validateName, Next goes to updateUserName, and back actions
 * go to the view model. Focus on the name field follows the view model's isVisible flow.
 */
package com.rentavo.presentation.ui.screens.onboarding.entername

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment.Companion.onFragmentCreated
import unnamed.ComposeFragment
import unnamed.NameScreen
import unnamed.Navigator

internal class EnterNameFragment : ComposeFragment<EnterNameViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        ComposeContentView()
    }

    override fun isBottomNavVisible(): Boolean {
        return false
    }

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): EnterNameViewModel {

        // ViewModelProvider keeps the instance in the owner's store, so repeated calls for the
        // same fragment return the same view model.
        return viewModelProvider.get(EnterNameViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()
        // Only a non-root screen registers a back handler routing to onClickBack; the root one
        // calls onFragmentCreated instead.
        if (isRootDestination()) {
            onFragmentCreated(this)
        } else {
            onBackPressed { viewModel.onClickBack() }
        }
    }

    @Composable
    fun ComposeContentView() {
        // remember keeps one focus requester across recompositions. The focus request below then
        // targets the same instance that NameScreen received.
        val nameFocusRequester: FocusRequester = remember { FocusRequester() }
        // Despite its name this is the FocusManager, used only to clear focus while the screen is
        // not visible.
        val focusRequester = LocalFocusManager.current
        // NameScreen gets two back actions: this one passes null to navigateBack, the other goes
        // through onClickBack.
        val onBack = { viewModel.navigateBack(null) }
        val onClickBack: () -> Unit = { viewModel.onClickBack() }

        // ------------- UI state -------------
        val titleAlpha by viewModel.titleAlpha.collectAsStateWithLifecycle()
        val titleOffset by viewModel.titleOffset.collectAsStateWithLifecycle()
        val descAlpha by viewModel.subtitleAlpha.collectAsStateWithLifecycle()
        val descOffset by viewModel.subtitleOffset.collectAsStateWithLifecycle()
        // Name, validity and loading are passed as State objects, not unwrapped with by, so
        // NameScreen reads their current values itself.
        val name = viewModel.nameInput.collectAsStateWithLifecycle()
        val onNameChanged = viewModel::validateName
        val nameError by viewModel.nameError.collectAsStateWithLifecycle()
        val nameValid = viewModel.isNameValid.collectAsStateWithLifecycle()

        val onClickNext = viewModel::updateUserName
        val isLoading = viewModel.busy.collectAsStateWithLifecycle()
        // ------------- UI -------------
        NameScreen(
            modifier = Modifier,
            onBack = onBack,
            fieldState = nameFocusRequester,
            onClickBack = onClickBack,
            titleAlpha = titleAlpha,
            titleOffsetY = titleOffset,
            descAlpha = descAlpha,
            descOffsetY = descOffset,
            name = name,
            onNameChanged = onNameChanged,
            nameError = nameError,
            isNameValid = nameValid,
            onClickNext = onClickNext,
            isLoading = isLoading
        )

        // autofocus

        val canShow = viewModel.isVisible.collectAsStateWithLifecycle()

        if (canShow.value) {
            // The Unit key runs the effect once per entry into composition, so focus is requested
            // again each time canShow turns true.
            LaunchedEffect(Unit) {
                nameFocusRequester.requestFocus()
            }
        } else {
            // Runs on every recomposition while hidden, not once, because it is called directly
            // rather than inside an effect.
            focusRequester.clearFocus()
        }
    }
}
