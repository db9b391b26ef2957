package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import unnamed.ComposeUiHelper
import unnamed.ComposeFragment
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay.CreateRolePlayViewModel
import unnamed.DashFeatures
import unnamed.Modifier2
import unnamed.ViewModelLocator

class CreateRolePlayFragment : ComposeFragment<CreateRolePlayViewModel>() {

    @Composable
    override fun ComposeContent(modifier: Modifier2) {
        // Collection pauses while the lifecycle is below STARTED, so the dialog state is not
        // updated in the background.
        val state by viewModel.eventFlow.collectAsStateWithLifecycle()
        DashFeatures(
            title = state.title,
            subText = state.subText,
            isVisible = state.isVisible,
            onClose = viewModel::onInvalidScenarioDismissed
        )

        val startButtonEnabled = viewModel.notificationsEnabled.collectAsStateWithLifecycle()
        ComposeUiHelper(
            modifier = null,
            startButtonEnabled = startButtonEnabled,
            onClickBack = viewModel::onClickBack,
            onStartButtonClicked = viewModel::onStartButtonClicked,
            dialogVisible = viewModel.dialogVisible,
            onAcceptTermsDialog = { viewModel.onAcceptPrivacyPolicyDialog() },
            spinnerDelay = viewModel.spinnerDelay.value,
            lives = viewModel.progress.value,
            myRole = viewModel.titleText,
            onMyRoleChanged = viewModel::onMyRoleChanged,
            onMyRoleSelected = viewModel.isEnabled,
            onMyRoleProcessing = viewModel.isTranslating,
            enterRoleTranslator = viewModel.isExpanded,
            onLoorasRoleStarted = viewModel::onSelectionStarted,
            onLoorasRoleFinished = viewModel::onSelectionFinished,
            loorasRole = viewModel.descriptionText,
            onLoorasRoleChanged = viewModel::onLoorasRoleChanged,
            scenarioDescription = viewModel.promptText,
            onScenarioDescriptionChanged = viewModel::onScenarioChanged,
            onScenarioDescriptionRandomFinished = viewModel::onRandomSelectionFinished,
            enableRandomRole = viewModel.showDropdown,
        )
    }

    override fun injectDependencies(app: App) {
        // requireActivity throws if the fragment is not attached, so this must run only while it
        // is.
        app.getFragmentComponent(requireActivity())
            .apply {
                navigator = buildViewModelFactoryMap()
                analytics = appComponent.eventContract.get()
                settings = appComponent.loggingRepository.get()
                // The qualifier writes the fragment's own app property. Inside apply, a bare name
                // would resolve to the parameter or the component receiver first.
                this@CreateRolePlayFragment.app = roleManagerProvider()
            }
    }

    /**
     * The implementation class is requested from the factory but exposed as
     * CreateRolePlayViewModel.
     */
    override fun createViewModel(factory: ViewModelLocator): CreateRolePlayViewModel =
        factory.get(CreateRolePlayViewModelImpl::class)

    override fun setupViews() {
        super.setupViews()
        // System back goes through the same onClickBack handler as the on-screen back button.
        setOnBackPressed {
            viewModel.onClickBack()
        }
    }
}
