/*
 * Hosts the contact-support screen in Compose, showing either the message form or a
 * sent-confirmation view. Dependencies come from the fragment component tied to the hosting
 * activity, and the view model comes from the provider. After base view setup, settings info is
 * refreshed through the started-lifecycle helper. The screen switches on whether uiState carries
 * sent-message info, and a loading overlay covers either view while the view model is busy.
 */
package com.rentavo.presentation.features.support.contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.MainComposables.LoadingOverlay
import unnamed.Navigator
import unnamed.supportContent
import unnamed.supportSuccessContent

class ContactSupportFragment :
    ComposeFragment<ContactSupportViewModel>() {

    override fun injectDependencies(app: App) {
        // Each provider result is cast with `as`, which throws ClassCastException if the object
        // has another type.
        app
            .getFragmentComponent(requireActivity())
            .run {
                viewModelProviderFactory = buildViewModelFactoryMap()
                analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
                bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
                appLanguageController = createAppLanguagesManager()
            }
    }

    override fun createViewModel(provider: ViewModelProvider): ContactSupportViewModel =
        provider.get(ContactSupportViewModel::class)

    override fun setupViews() {
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.updateSettingsInfo()
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val isBusy by viewModel.busy.collectAsStateWithLifecycle()
        val supportSent = uiState.supportMessageInfo

        // A null supportMessageInfo means no message has been sent yet, so the editable form is
        // shown.
        if (supportSent == null) {
            supportContent(
                name = viewModel.name,
                onNameChange = viewModel::onNameChanged,
                email = viewModel.email,
                onEmailChanged = viewModel::onEmailChanged,
                emailValid = viewModel.emailValid,
                image = viewModel.leagueImageUrl.value,
                canSend = viewModel.canSend,
                subject = viewModel.subject,
                message = viewModel.message,
                errorText = null,
                onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onSubjectChange = viewModel::onSubjectChanged,
                onMessageChange = viewModel::onMessageChanged,
                onSendClick = viewModel::onSendClicked
            )
        } else {
            // These flows are only collected while the success view is shown.
            val savedProfile by viewModel.profileFlow.collectAsStateWithLifecycle()
            val leagueName by viewModel.leagueFlow.collectAsStateWithLifecycle()
            val name = savedProfile.ifEmpty { uiState.userName }
            val date = supportSent.sentAt ?: ""
            // The league name wins when non-empty; otherwise a non-empty sent email, otherwise
            // uiState.userEmail. For example, an empty league name and a null sent email give the
            // user's email.
            val email =
                leagueName.ifEmpty { supportSent.email.takeIf { it.isNullOrEmpty().not() } }
                    ?: uiState.userEmail
            supportSuccessContent(
                name = name,
                date = date,
                email = email,
                image = viewModel.leagueImageUrl.value,
                onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onSendAnotherMessageClick = viewModel::onSendAnotherMessageClicked
            )
        }
        // Drawn after the branch, so the overlay sits on top of whichever view is shown.
        if (isBusy) {
            LoadingOverlay()
        }
    }
}
