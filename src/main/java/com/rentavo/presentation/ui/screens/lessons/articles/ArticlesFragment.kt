package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppColors
import unnamed.ArticlesFragmentAction
import unnamed.ArticlesFragmentArgs
import unnamed.ArticlesViewModel
import unnamed.ArticlesViewModelImpl
import unnamed.BackCloseHeader
import unnamed.ComposeFragment
import unnamed.loadingIndicator

class ArticlesFragment : ComposeFragment<ArticlesViewModel>() {

    private val args by navArgs<ArticlesFragmentArgs>()

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val hasArticles = args.hasArticles

        // The flows are collected with the lifecycle, so collection pauses while the fragment is
        // below STARTED.
        val isLoading = viewModel.isLoading.asStateFlow().collectAsStateWithLifecycle()
        val articles = viewModel.articles.asStateFlow().collectAsStateWithLifecycle()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Background),
            contentAlignment = Alignment.TopCenter
        ) {
            val articlesListState = rememberLazyListState()
            // This is keyed on hasArticles, so the click action is rebuilt if the argument
            // changes.
            val onArticleClick = remember(this@ArticlesFragment, hasArticles) {
                ArticleClickAction(this@ArticlesFragment, hasArticles)
            }

            // The empty flag is read from the current list on every recomposition.
            ArticlesWithCategories(
                articlesListState,
                null,
                articles,
                hasArticles,
                onArticleClick,
                articles.value.isEmpty(),
                viewModel::trackSwipeAnalytics,
                viewModel::trackScrollAnalytics
            )

            // The 0 and 1 codes tell back and cross apart. Each action is remembered per fragment
            // instance.
            val onBackButtonClicked = remember(this@ArticlesFragment) {
                ArticlesFragmentAction(this@ArticlesFragment, 0)
            }
            val onCrossButtonClicked = remember(this@ArticlesFragment) {
                ArticlesFragmentAction(this@ArticlesFragment, 1)
            }
            // The header is declared after the list inside the Box, so it draws on top of it.
            BackCloseHeader(
                onBackButtonClicked = onBackButtonClicked,
                onCrossButtonClicked = onCrossButtonClicked,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        // The indicator sits outside the Box and is emitted last, so it overlays everything.
        if (isLoading.value) {
            loadingIndicator()
        }
    }

    /**
     * requireActivity throws unless the fragment is attached, so this must run after attachment.
     */
    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProvider = fragmentComponent.viewModelProvider()
        analytics = fragmentComponent.appComponent.analyticsProvider.get()
        navigator = fragmentComponent.appComponent.navigatorProvider.get()
        uiHelpers = fragmentComponent.uiHelpers()
    }

    override fun createViewModel(provider: ViewModelProvider): ArticlesViewModel =
        provider[ArticlesViewModelImpl::class]

    override fun setupViews() {
        super.setupViews()
        // The articles load again each time the lifecycle returns to STARTED, not only on first
        // creation.
        repeatOnLifecycleStarted {
            viewModel.loadArticles()
        }
    }
}
