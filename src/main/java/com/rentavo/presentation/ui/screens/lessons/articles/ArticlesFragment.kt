/*
 * Shows a Compose screen of article categories from the view model's content state, with a close
 * button over the list and a loading indicator while the busy flag is true. Each category shows a
 * header row followed by one clickable title row per article. injectDependencies fills the factory
 * and controllers the base fragment needs, createViewModel resolves the view model, and setupViews
 * asks it to load articles through repeatOnLifecycleStarted.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.CloseButton
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.ArticlesViewModel
import unnamed.LoadingIndicator
import unnamed.LocalCustomTypography
import unnamed.Navigator

/**
 * The read-and-talk articles (the content library's "see all"): each category with its articles;
 * a tapped one opens (ArticlesViewModel.onArticleClicked), close goes back.
 */
class ArticlesFragment : ComposeFragment<ArticlesViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // values stay at the last one seen until then.
        val isLoading = viewModel.busy.collectAsStateWithLifecycle()
        val categories = viewModel.contentState.collectAsStateWithLifecycle()

        Box(
            modifier = Modifier.fillMaxSize().background(ColorConstants.background),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The 65 dp top padding makes the first row start below the top edge, where the close
            // button is drawn.
            LazyColumn(Modifier.fillMaxWidth(), rememberLazyListState(), PaddingValues(top = 65.dp)) {
                categories.value.forEach { category ->
                    item { Text(category.category, Modifier.padding(16.dp), style = LocalCustomTypography.current.body) }
                    // Keys must be unique across the whole LazyColumn, across every category, or
                    // the list throws on a repeated itemId.
                    items(category.previews, key = { it.itemId }) { article ->
                        // Opened from the library only for a learner who is not free, so no paywall here.
                        Text(
                            article.title,
                            Modifier.fillMaxWidth().clickable { viewModel.onArticleClicked(article.itemId, false) }.padding(16.dp, 8.dp),
                            color = ColorConstants.textPrimary,
                        )
                    }
                }
            }
            // Drawn after the list inside the Box, so it sits on top of it.
            CloseButton(Modifier.align(Alignment.TopEnd)) { viewModel.navigateBack(null) }
        }

        // The indicator is added alongside the list rather than replacing it, so the list stays
        // composed while loading.
        if (isLoading.value) {
            LoadingIndicator()
        }
    }

    /**
     * Keeps the bottom navigation hidden on this screen.
     */
    override fun isBottomNavVisible(): Boolean = false

    /**
     * Both casts throw ClassCastException if the providers return objects of another type.
     */
    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        val appComponent = fragmentComponent.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): ArticlesViewModel =
        provider[ArticlesViewModel::class]

    override fun setupViews() {
        // Calls the base setup first, then starts loading.
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.loadArticles()
        }
    }
}
