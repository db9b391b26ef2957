package com.rentavo.presentation.ui.screens.main.settings.applanguage;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppLanguageAction implements Function0<Unit> {
    public final byte kind;
    public final AppLanguageFragment fragment;

    @Override
    public final Unit invoke() {
        byte kind = this.kind;
        AppLanguageFragment appLanguageFragment = this.fragment;
        // kind 0 handles the back click. Any other value takes the default branch, which does
        // nothing.
        switch (kind) {
            case 0:
                AppLanguageViewModel appLanguageViewModel = appLanguageFragment.getViewModel();
                // requireActivity throws if the fragment is not attached, so this must run only
                // while the fragment is in an activity.
                FragmentActivity activity = appLanguageFragment.requireActivity();
                // Keyed as "onClickBack", so repeated back clicks share one action. The activity's
                // recreate is handed to the action, and errors go to showError.
                AppLanguageScreenDataKt.onClickBack(appLanguageViewModel, () -> {
                    activity.recreate();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public AppLanguageAction(AppLanguageFragment appLanguageFragment, byte b) {
        this.kind = b;
        this.fragment = appLanguageFragment;
    }
}
