package com.rentavo.presentation.ui.screens.main.settings.applanguage;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ViewModelContract;

import com.rentavo.presentation.ui.core.BaseViewModel;

public final class AppLanguageAction implements Function0 {
    public final byte kind;
    public final AppLanguageFragment fragment;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        AppLanguageFragment appLanguageFragment = this.fragment;
        // kind 0 handles the back click. Any other value takes the default branch.
        switch (kind) {
            case 0:
                ViewModelContract viewModel = appLanguageFragment.viewModel;
                viewModel.getClass();
                AppLanguageViewModel appLanguageViewModel = (AppLanguageViewModel) viewModel;
                // requireActivity throws if the fragment is not attached, so this must run only
                // while the fragment is in an activity.
                AppLanguageFragment$ComposeContent$1$1$1 recreateReference = new AppLanguageFragment$ComposeContent$1$1$1(0, Objects.requireNonNull(appLanguageFragment.requireActivity()), FragmentActivity.class, "recreate", "recreate()V", 0);
                AppLanguageViewModel$onClickBack$1 showErrorReference = new AppLanguageViewModel$onClickBack$1(2, appLanguageViewModel, AppLanguageViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4);
                // Keyed as "onClickBack", so repeated back clicks share one action. The activity's
                // recreate reference is handed to the action, and errors go to showError.
                BaseViewModel.doSingleAction(appLanguageViewModel, "onClickBack", null, showErrorReference, null, null, null, new AppLanguageViewModel$onClickBack$2(appLanguageViewModel, recreateReference, null), 58);
                return Unit.INSTANCE;
            default:
                ViewModelContract viewModel2 = appLanguageFragment.viewModel;
                viewModel2.getClass();
                AppLanguageViewModel appLanguageViewModel2 = (AppLanguageViewModel) viewModel2;
                new AppLanguageFragment$ComposeContent$3$1$1(0, Objects.requireNonNull(appLanguageFragment.requireActivity()), FragmentActivity.class, "recreate", "recreate()V", 0);
                return Unit.INSTANCE;
        }
    }

    public AppLanguageAction(AppLanguageFragment appLanguageFragment, byte b) {
        this.kind = b;
        this.fragment = appLanguageFragment;
    }
}
