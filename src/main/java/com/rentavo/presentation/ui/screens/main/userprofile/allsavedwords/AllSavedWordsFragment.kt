/*
 * Shows a full-screen, scrollable list of saved words taken from the navigation arguments, with a
 * back button on top and a loading indicator while the view model is busy. Content collects the
 * busy flow, builds stable click and back callbacks, and stacks the list, the button and the
 * indicator in one Box, where later children draw over earlier ones. The words come from args, not
 * from the view model, and tapping one only forwards its text to viewModel.onWordClicked.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AllSavedWordsArgs
import unnamed.AllSavedWordsViewModel
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.LocalCustomTypography
import unnamed.Navigator

class AllSavedWordsFragment : ComposeFragment<AllSavedWordsViewModel>() {

    override fun isBottomNavVisible() = false

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()

        val appComponent = fragmentComponent.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    /**
     * The provider is asked for the concrete Impl class, but the result is returned as the
     * AllSavedWordsViewModel type.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): AllSavedWordsViewModel {
        return viewModelProvider[AllSavedWordsViewModel.Impl::class]
    }

    private val args: AllSavedWordsArgs by navArgs()

    @Composable
    override fun Content(modifier: Modifier) {
        // The by delegate reads the collected value, so every change of busy recomposes Content
        // and toggles the indicator.
        val showLoading by viewModel.busy.asStateFlow().collectAsStateWithLifecycle()
        // rememberLazyListState saves the scroll position, so it survives recomposition and
        // saved-state restoration.
        val listState = rememberLazyListState()
        val words = args.words

        // Keyed on viewModel, so the same lambda instance is reused across recompositions and
        // WordList and WordItem receive equal parameters; a new lambda is made only if viewModel
        // changes.
        val wordClicked = remember(viewModel) {
            { word: String ->
                viewModel.onWordClicked(word)
            }
        }

        val onBackAction = remember(this) {
            {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorConstants.background)
                .statusBarsPadding(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Only the count is passed; WordList indexes args.words itself, so the count must come
            // from the same list or indexing would go out of range.
            WordList(
                listState = listState,
                wordsCount = words.size,
                wordClicked = wordClicked,
            )
            BackButton(
                onBackAction,
            )
            // Drawn last, so while busy it covers both the list and the back button.
            if (showLoading) {
                LoadingIndicator()
            }
        }
    }

    /**
     * The top content padding moves the first word down from the status bar, and rows scroll under
     * the back button, which is drawn above the list.
     */
    @Composable
    fun WordList(
        listState: LazyListState,
        wordsCount: Int,
        wordClicked: (String) -> Unit,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = itemsSideMargin),
            state = listState,
            contentPadding = PaddingValues(top = listTopOffset),
        ) {
            // items(wordsCount) yields indices 0 until wordsCount, for example 0, 1 and 2 for
            // three words, each looked up in args.words.
            items(wordsCount) {
                WordItem(args.words[it], wordClicked)
            }
        }
    }

    @Composable
    fun BackButton(
        onBack: () -> Unit,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            IconButton(
                iconRes = R.drawable.ic_back,
                modifier = Modifier.padding(horizontal = arrowSideMargin, vertical = backButtonVerticalMargin),
                contentDescription = stringResource(R.string.onboarding_back),
                onClick = onBack,
            )
        }
    }

    @Composable
    fun WordItem(
        word: String,
        wordClicked: (String) -> Unit,
    ) {
        // With indication set to null below, this source only tracks interactions and no press
        // ripple is shown.
        val isPressed = remember { MutableInteractionSource() }
        // Keyed on word and wordClicked, so each row's lambda captures its own word and is rebuilt
        // only when either of them changes.
        val wordClickedRemember = remember(word, wordClicked) {
            {
                wordClicked(word)
            }
        }
        // clickable sits after fillMaxWidth and the vertical padding, so the whole row width,
        // padding included, responds to a tap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 7.dp)
                .clickable(interactionSource = isPressed, indication = null, onClick = wordClickedRemember),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = word,
                style = LocalCustomTypography.current.defaultAccentNormalRobotoText.copy(color = ColorConstants.textPrimary),
            )
        }
    }

    /**
     * Fixed spacing in dp for the list margins, the list's top offset and the back arrow's
     * padding.
     */
    companion object {
        private val itemsSideMargin = 15.dp
        private val listTopOffset = 65.dp
        private val arrowSideMargin = 10.dp
        private val backButtonVerticalMargin = 20.dp
    }
}
