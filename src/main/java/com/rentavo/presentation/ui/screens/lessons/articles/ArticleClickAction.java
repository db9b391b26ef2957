/*
 * Turns a click that carries a string into a view-model action. It checks the string for null and
 * reads the fragment's current articles view model. It then launches the article-click work
 * through launchAction, with showError as the error handler, hideLoading as a later handler, and
 * the string plus reloadOnError for the click coroutine.
 */
package com.rentavo.presentation.ui.screens.lessons.articles;

import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ArticlesViewModel;
import unnamed.ArticlesViewModelImpl;

public final class ArticleClickAction implements Function1 {
    public final ArticlesFragment fragment;
    public final boolean reloadOnError;

    public ArticleClickAction(ArticlesFragment articlesFragment, boolean z) {
        this.fragment = articlesFragment;
        this.reloadOnError = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // getClass throws NullPointerException on a null string before any view-model work starts.
        str.getClass();
        ArticlesViewModel articlesViewModel = (ArticlesViewModel) this.fragment.viewModel;
        articlesViewModel.getClass();
        ArticlesViewModelImpl articlesViewModelImpl = (ArticlesViewModelImpl) articlesViewModel;
        // The trailing mask 6 marks the two null arguments so they take launchAction's defaults.
        BaseViewModel.launchAction$default(articlesViewModelImpl, new ArticlesViewModel$Impl$onArticleClicked$1(2, articlesViewModelImpl, ArticlesViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, new ArticlesViewModel$Impl$onArticleClicked$2(1, articlesViewModelImpl, ArticlesViewModelImpl.class, "hideLoading", "hideLoading()V", 4), new ArticlesViewModel$Impl$onArticleClicked$3(articlesViewModelImpl, str, this.reloadOnError, null), 6);
        return Unit.INSTANCE;
    }
}
