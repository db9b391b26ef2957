/*
 * Shows a screen where the user types a word to practice and then starts practice with a button.
 * Content collects the view model's busy and meaninglessState flows, focuses the text field once,
 * and stacks the loading indicator and the meaningless-word dialog over the scrolling column when
 * their flags are true. injectDependencies fills the view-model factory and other inherited fields
 * from the app's components, and createViewModel resolves the screen's view model through the
 * provider it is given.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.Navigator
import unnamed.RentavoTextField
import unnamed.MeaninglessWordDialog
import unnamed.PrimaryButton
import unnamed.ScreenHeader

class PracticeWordFragment : ComposeFragment<PracticeWordViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {

        // The collected states recompose this screen on each new value, and collection runs only
        // while the lifecycle is at least STARTED.
        val isBusy by viewModel.busy.collectAsStateWithLifecycle()
        val meaninglessError by viewModel.meaninglessState.collectAsStateWithLifecycle();

        val keyboardController = LocalSoftwareKeyboardController.current

        val focusRequester = remember { FocusRequester() }

        // The Unit key makes this run once when Content enters composition, so focus is requested
        // once rather than on every recomposition; the same focusRequester is handed to
        // RentavoTextField below.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .verticalScroll(rememberScrollState())
            ) {

                //HEADER
                ScreenHeader(
                    modifier = Modifier.align(Alignment.End),
                    onCloseClick = { viewModel.navigateBack(null) }
                )

                // First line of the prompt and the rest get separate colors
                val prompt = stringResource(R.string.str_type_word_to_practice)
                // Splitting on newline keeps only the first and last pieces, so "Type a word\nto
                // practice" gives "Type a word" and "to practice"; any middle lines are dropped,
                // and a prompt without a newline yields the whole string for both.
                val firstLine = prompt.split("\n").first()
                val secondLine = prompt.split("\n").last()
                Text(
                    text = buildAnnotatedString {
                        // The newline removed by split is appended again so the second colored
                        // span starts on its own line.
                        withStyle(SpanStyle(color = MaterialTheme.colorScheme.onBackground)) { append(firstLine + "\n") }
                        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) { append(secondLine) }
                    },
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(horizontal = 40.dp)
                )


                //COMPOSABLE FIELD
                // The input field is always laid out left-to-right
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                ) {

                    RentavoTextField(
                        viewModel = viewModel,
                        focusRequester = focusRequester
                    )

                }

                // This runs during composition, not in a callback: each pass that finds
                // selectedText empty sets isPracticing back to false.
                if(viewModel.selectedText.value.isEmpty() && viewModel.selectedText.value.isBlank()){
                    viewModel.isPracticing.value = false
                }
                // Enablement comes from canPractice; the click hides the soft keyboard first,
                // through a safe call because the controller can be null, and then calls
                // onPracticeClicked.
                PrimaryButton(
                    text = R.string.str_practice,
                    canClick = viewModel.canPractice,
                    onClick = {
                        keyboardController?.hide()
                        viewModel.onPracticeClicked()
                    },
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .align(Alignment.CenterHorizontally),
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

            }

            // Loading spinner
            if (isBusy) {

                // Drawn after the Column inside the Box, so the spinner sits on top of the form
                // while busy is true.
                LoadingIndicator()

            }

            // The dialog remains shown for as long as meaninglessState holds true; dismissal is
            // routed to onMeaninglessDialogDismissed.
            if(meaninglessError){
                MeaninglessWordDialog(
                    onDismiss = viewModel::onMeaninglessDialogDismissed
                )
            }

        }
    }


    /**
     * The factory component is obtained for the host activity, so requireActivity throws if the
     * fragment is not attached; both as casts throw ClassCastException if the providers return
     * other types.
     */
    override fun injectDependencies(app: App) {
        val hostActivity = requireActivity()
        val viewModelFactoryComponent = app.getFragmentComponent(hostActivity)
        viewModelProviderFactory = viewModelFactoryComponent.buildViewModelFactoryMap()
        val appComponent = viewModelFactoryComponent.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = viewModelFactoryComponent.createAppLanguagesManager()
    }

    /**
     * ViewModelProvider returns the instance already stored for this owner if there is one,
     * otherwise it builds one through its factory.
     */
    override fun createViewModel(viewModelResolver: ViewModelProvider): PracticeWordViewModel =
        viewModelResolver.get(PracticeWordViewModel::class)
}
