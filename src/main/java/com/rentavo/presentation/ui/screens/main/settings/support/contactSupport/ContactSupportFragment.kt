/*
 * Shows the contact-support screen as Compose content. It reads state from a
 * ContactSupportViewModel and switches between the request form and a confirmation view, drawing a
 * loading overlay over either one. User edits and button presses go to the view model's handlers,
 * and back actions go to the activity's back dispatcher. Dependencies come from an activity
 * component built by the App.
 */
package com.rentavo.presentation.ui.screens.main.settings.support.contactSupport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import basefragment.BaseComposeFragment
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.doAfterViewCreated
import di.SubcomponentProvider
import loading.LoadingOverlay
import supportform.ContactSupportFormBody
import supportsuccess.ContactSuccessBody
import supportviewmodel.ContactSupportViewModel
import viewmodelprovider.ViewModelCreator

class ContactSupportFragment : BaseComposeFragment<ContactSupportViewModel>() {

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // collectAsState recomposes this content whenever the flow emits, and uiState alone
        // decides which body is shown.
        val uiState by viewModel.uiState.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()

        // Once a ticket has been sent, the confirmation screen replaces the form.
        if (uiState.sentTicket == null) {
            // Arguments are positional, so their order must match the parameter list of
            // ContactSupportFormBody exactly; for example, the back lambda sits between the name
            // and email handlers.
            ContactSupportFormBody(
                viewModel.name,
                viewModel.email,
                viewModel.isFormValid,
                viewModel.description.value,
                viewModel::onNameChanged,
                { requireActivity().onBackPressedDispatcher.onBackPressed() },
                viewModel::onEmailChanged,
                viewModel::onSubjectChanged,
                viewModel::onMessageChanged,
                viewModel::onSendClicked,
                viewModel.nameError,
                viewModel.subject,
                viewModel.message,
            )
        } else {
            // uiState is a delegated property, so the null check above does not smart-cast
            // sentTicket here, which is why the safe call and empty-string fallback are needed.
            ContactSuccessBody(
                viewModel.successMessage.value,
                uiState.sentTicket?.ticketNumber ?: "",
                viewModel.ticketNumberLabel.value,
                viewModel.description.value,
                { requireActivity().onBackPressedDispatcher.onBackPressed() },
                viewModel::onSendAnotherMessageClicked,
            )
        }

        // Composed after the body so the overlay is drawn on top of whichever screen is showing.
        if (isLoading) {
            LoadingOverlay()
        }
    }

    override fun inject(subcomponentProvider: SubcomponentProvider) {
        val parentActivity = requireActivity()
        // The cast throws ClassCastException unless the provider is the App instance.
        val activityComponent = (subcomponentProvider as App).createActivityComponent(parentActivity)
        viewModelFactory = activityComponent.viewModelFactory()
        val appComponent = activityComponent.appComponent
        analytics = appComponent.analytics()
        userPreferences = appComponent.userPreferencesProvider.get()
        navigator = activityComponent.navigator()
    }

    /**
     * The concrete Impl class is requested from the provider and returned as the view model
     * interface type.
     */
    override fun createViewModel(viewModelProvider: ViewModelCreator): ContactSupportViewModel =
        viewModelProvider.get(ContactSupportViewModelImpl::class.java)

    override fun setup() {
        super.setup()

        // Defers the settings refresh until the fragment's view exists instead of running it
        // directly in setup.
        doAfterViewCreated {
            viewModel.updateSettingsInfo()
        }
    }
}
