/*
 * Shows a full-screen list of owned words that arrive through navigation arguments, with a back
 * button laid over the top of the list. createViewModel copies those words into the view model,
 * both into a plain field and into its flow. Content collects the flow and passes the list to
 * WordList. Each row forwards its text to the view model's onWordClicked, and the back button
 * navigates up.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import com.rentavo.presentation.ui.screens.main.userprofile.OwnedWordUI
import kotlinx.coroutines.flow.update
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.LocalCustomTypography
import unnamed.Navigator
import unnamed.OwnedWordsArgs

class AllDailyWordsFragment :
    ComposeFragment<OwnedWordsArgs>() {
    /**
     * Read lazily from the fragment's arguments, so it is first resolved when createViewModel
     * runs.
     */
    private val args by navArgs<AllDailyWordsNavArgs>()

    @Composable
    override fun Content(modifier: Modifier) {
        // Lifecycle-aware collection: the screen recomposes whenever the flow emits, starting with
        // the list pushed in createViewModel.
        val words = viewModel.ownedWordsFlow.collectAsStateWithLifecycle().value
        val listState = rememberLazyListState()

        // The back button is drawn over the list; the list's top padding leaves room for it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ColorConstants.background)
                .statusBarsPadding()
        ) {
            // count is taken from the same list as items, so every index WordList asks for is in
            // range.
            WordList(
                count = words.size,
                onWordClicked = viewModel::onWordClicked,
                state = listState,
                items = words,
            )
            // Placed after WordList in the Box, so it draws on top, and its solid background hides
            // rows that scroll underneath it.
            BackButton(
                onClick = {
                    findNavController().navigateUp()
                }
            )
        }
    }

    /**
     * The two casts throw ClassCastException if the providers return objects of any other type.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * The provider returns the view model already stored for this owner if there is one. The words
     * are still reassigned on every call, so the arguments always replace earlier contents. For
     * example, arguments holding three words give a three-item list in both ownedWords and the
     * flow.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): OwnedWordsArgs {
        return viewModelProvider[OwnedWordsArgs::class].apply {
            val words = args.ownedWords.toList()
            ownedWords = words
            ownedWordsFlow.update { words }
        }
    }

    /**
     * count and items are separate parameters; a count larger than items.size makes items[index]
     * throw.
     */
    @Composable
    fun WordList(
        state: LazyListState,
        count: Int,
        onWordClicked: (word: String) -> Unit,
        items: List<OwnedWordUI>,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp),
            state = state,
            contentPadding = PaddingValues(top = 65.dp),
            content = {
                items(count) { index ->
                    WordItem(
                        text = items[index].text,
                        onClick = {
                            onWordClicked(items[index].text)
                        }
                    )
                }
            }
        )
    }

    @Composable
    fun BackButton(
        onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ColorConstants.background),
            contentAlignment = Alignment.CenterStart
        ){
            IconButton(
                iconRes = R.drawable.ic_back,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 20.dp),
                contentDescription = stringResource(R.string.onboarding_back),
                onClick = onClick
            )
        }
    }

    @Composable
    fun WordItem(
        text: String,
        onClick: (text: String) -> Unit,
    ) {
        // indication = null removes the ripple. remember keeps one interaction source for each row
        // across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 7.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick(text) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = LocalCustomTypography.current.smallPrimaryLightBoldRobotoText
                    .copy(color = ColorConstants.textPrimary)
            )
        }
    }

    /**
     * Keeps the bottom navigation hidden while this screen is shown.
     */
    override fun isBottomNavVisible(): Boolean = false
}
