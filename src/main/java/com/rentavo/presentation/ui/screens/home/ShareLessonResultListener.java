/*
 * Receives the result of an activity started from HomeFragment, logs the fragment's launcher
 * together with that result, and then has the home view model run its share-completed blocks
 * through launchInViewModel$default. The result is only logged and is not passed on to the view
 * model.
 */
package com.rentavo.presentation.ui.screens.home;

import androidx.activity.result.ActivityResult;

import com.rentavo.presentation.ui.core.BaseViewModel;

import unnamed.ActivityResultCallback;
import unnamed.LogHolder;
import unnamed.Logger;

public final class ShareLessonResultListener implements ActivityResultCallback {
    public final HomeFragment fragment;

    public ShareLessonResultListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        Logger logger = LogHolder.logger;
        HomeFragment fragment = this.fragment;
        logger.log("Share lesson completed " + fragment.activityLauncher + ", result: " + result);
        // The fragment's viewModel must be a HomeViewModel, or this cast throws
        // ClassCastException.
        HomeViewModel viewModel = (HomeViewModel) fragment.viewModel;
        // Default mask 7 marks the three leading nullable parameters as defaulted, so only the two
        // coroutine blocks are supplied.
        BaseViewModel.launchInViewModel$default(viewModel, null, null, null, new HomeViewModel$onShareLessonCompleted$1(viewModel, null),
                new HomeViewModel$onShareLessonCompleted$2(viewModel, null), 7);
    }
}
