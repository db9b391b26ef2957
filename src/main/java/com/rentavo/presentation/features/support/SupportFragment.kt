package com.rentavo.presentation.features.support

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.ItemList
import unnamed.LoadingOverlay
import unnamed.Modifier2
import unnamed.ViewModelProvider
import unnamed.collectAsValue

class SupportFragment : ComposeFragment<SupportViewModel>() {
    @Composable
    override fun Content(modifier: Modifier2) {
        ItemList(
            itemList = viewModel.uiItems,
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onClickNextButton = viewModel::onItemClick,
            onClickBack = viewModel::onClickBack,
            onClickPopupConfirm = viewModel::onClickRestorePurchaseResultConfirm,
            onClickPopupDismiss = viewModel::onClickRestorePurchaseWarningDismiss,
            onClickPopupConfirmShowData = viewModel::onClickRestorePurchaseWarningConfirm,
        )

        // The overlay is composed only while loading is true and is removed as soon as it turns
        // false.
        if (viewModel.isLoading.collectAsValue()) {
            LoadingOverlay()
        }
    }

    /**
     * This function injects dependencies for the fragment.
     * @param base the application instance
     */
    override fun injectDependencies(base: App) {
        // requireActivity throws if the fragment is not attached, so this must run only after
        // attachment.
        val componentProvider = base.getFragmentComponent(requireActivity())
        viewModelProviderFactory = componentProvider.buildViewModelFactoryMap()
        val appComponent = componentProvider.appComponent
        analytics = appComponent.listenerRegistry.get()
        bottomNavVisibilityController = appComponent.crashReporterProvider.get()
        appLanguageController = componentProvider.appLanguageController()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): SupportViewModel {
        // The provider returns the same instance while its owner lives, so state survives
        // recreation.
        return viewModelProvider.get(SupportViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()

        // Navigation requests are collected only while the lifecycle is at least started, so none
        // reach a stopped fragment's activity.
        repeatOnLifecycleStarted {
            // The activity is resolved once, before collecting starts
            val activity = requireActivity()
            viewModel.buttonRequestFlow.flow.collect {
                when (it) {
                    is GoHomeRequest -> {
                        activity.navigateToHome()
                    }

                    is GoToResetRequest -> {
                        activity.navigateToReset()
                    }

                    is GoToContactUsRequest -> {
                        activity.navigateToContactUs()
                    }

                    is GoToDailyChallengesRequest -> {
                        activity.navigateToDailyChallenges()
                    }

                    is GoToFeedbackRequest -> {
                        activity.openFeedbackDialog()
                    }

                    is GoToLogoutRequest -> {
                        activity.logout()
                    }

                    is GoToPrivacyPolicyRequest -> {
                        activity.openPrivacyPolicyScreen(it.nestedId)
                    }

                    is GoToProfileRequest -> {
                        activity.navigateToProfileNavGraph()
                    }

                    is GoToTermsOfUseRequest -> {
                        activity.openTermsOfUseScreen(it.nestedId)
                    }

                    is GoToDeleteAccountRequest -> {
                        activity.navigateToDeleteAccount()
                    }
                }
            }
        }


        // This needs its own block because collect suspends until the flow completes, so a
        // collector placed after the button collector would not start.
        repeatOnLifecycleStarted {
            viewModel.errorRequestFlow.flow.collect {
                when (it) {
                    is ShowWarningPopupRequest -> {
                        showErrorPopup(
                            title = it.title,
                            subTitle = it.subText,
                            positiveText = it.positiveText,
                            negativeText = it.negativeText,
                            imageResId = it.imageResId,
                            showReloadButton = it.showReloadButton,
                            onPositiveButtonClickListener = {function: () -> Unit -> 
                                viewModel.clickHandler.clickPopupResultConfirm(function = function)
                            }
                        )
                    }

                    is ShowAuthErrorRequest -> {
                        // A plain auth error has no action, so its positive button runs nothing.
                        showErrorPopup(
                            title = ErrorMapper.mapErrorMessage(requireContext(), it.errorCode),
                            subTitle = ErrorMapper.mapErrorSubTitle(requireContext(), it.errorCode),
                            positiveText = getStr().continueText,
                            negativeText = getStr().temporary,
                            imageResId = GR.drawable.iv_graphic_sad_goose,
                            onPositiveButtonClickListener = {},
                            showReloadButton = false,
                        )
                    }

                    is ShowAuthErrorWithCallBackRequest -> {
                        showErrorPopup(
                            title = ErrorMapper.mapErrorMessage(requireContext(), it.errorCode),
                            subTitle = ErrorMapper.mapErrorSubTitle(requireContext(), it.errorCode),
                            positiveText = getStr().buttonTryAgain,
                            negativeText = getStr().temporary,
                            imageResId = GR.drawable.iv_graphic_sad_goose,
                            onPositiveButtonClickListener = {it()},
                            showReloadButton = false,
                        )
                    }

                    is ShowDeleteUserRequest -> {
                        // Logout is skipped when the shown result popup's title already equals the
                        // mapped message for this error code, so that error's popup stays on
                        // screen instead of the session ending.
                        val resultPopup = viewModel.uiState.value.resultPopup
                        if (resultPopup == null || resultPopup.title != ErrorMapper.mapErrorMessage(requireContext(), it.errorCode)) {
                            // Analytics records the logout before the activity ends the session
                            // with the error code.
                            analytics.logout()
                            requireActivity().logout(it.errorCode)
                        }
                    }

                    is ShowSoundErrorRequest -> {
                        showSoundErrorPopup()
                    }

                    is ShowDefaultErrorRequest -> {
                        showDefaultErrorPopup(
                            GR.drawable.iv_graphic_sad_goose,
                            getStr().notEnoughRightsErrorMessage,
                            getStr().someErrorOccurred,
                        )
                    }
                }
            }
        }
    }
}
