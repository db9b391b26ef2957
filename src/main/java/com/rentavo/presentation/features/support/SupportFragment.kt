package com.rentavo.presentation.features.support

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.ItemList
import unnamed.MainComposables.LoadingOverlay
import unnamed.Navigator

class SupportFragment : ComposeFragment<SupportViewModel>() {
    @Composable
    override fun Content(modifier: Modifier) {
        // The item click and the warning's two buttons are suspending: each runs once in the view
        // model's scope.
        ItemList(
            itemList = viewModel.uiItems,
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onClickNextButton = { item -> viewModel.launchSingleAction { viewModel.onItemClick(item) } },
            onClickBack = { viewModel.navigateBack(null) },
            onClickPopupConfirm = viewModel::onClickRestorePurchaseResultConfirm,
            onClickPopupDismiss = { viewModel.launchSingleAction { viewModel.onClickRestorePurchaseWarningDismiss() } },
            onClickPopupConfirmShowData = { viewModel.launchSingleAction { viewModel.onClickRestorePurchaseWarningConfirm() } },
        )

        // The overlay is composed only while loading is true and is removed as soon as it turns
        // false.
        if (viewModel.busy.collectAsStateWithLifecycle().value) {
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
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = componentProvider.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): SupportViewModel {
        // The provider returns the same instance while its owner lives, so state survives
        // recreation.
        return viewModelProvider.get(SupportViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()

        // Requests are collected only while the lifecycle is at least started, so none reach a
        // stopped fragment's activity. A link button's request is its address, opened in the browser.
        repeatOnLifecycleStarted {
            viewModel.buttonRequestFlow.collect { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        // This needs its own block because collect suspends until the flow completes, so a
        // collector placed after the button collector would not start. The email button's request
        // is the subject of a new email to support.
        repeatOnLifecycleStarted {
            viewModel.errorRequestFlow.collect { subject ->
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject))
            }
        }
    }
}
