/*
 * Starts the accept step of the marketing-consent screen. It wraps a reference to the view model's
 * onClickAccept in an action. On API 33 and above it hands that action, the fragment, its launcher
 * and POST_NOTIFICATIONS to CloseableUtil.requestPermission. Below 33 it runs the action at once.
 */
package com.rentavo.presentation.ui.screens.onboarding.marketingConsent;

import android.os.Build;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.CloseableUtil;
import unnamed.LauncherCallback;

public final class NotificationPermissionRequest implements Function0 {
    public final MarketingConsentFragment fragment;
    public final LauncherCallback permissionLauncher;

    public NotificationPermissionRequest(MarketingConsentFragment fragment, LauncherCallback permissionLauncher) {
        this.fragment = fragment;
        this.permissionLauncher = permissionLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireNonNull throws a NullPointerException before any permission work if the
        // fragment's viewModel is still null when this runs.
        MarketingConsentFragment$ComposeContent$6$1$1 acceptAction = new MarketingConsentFragment$ComposeContent$6$1$1(0, Objects.requireNonNull(this.fragment.viewModel), MarketingConsentViewModel.class, "onClickAccept", "onClickAccept()V", 0);
        // Notifications need a runtime permission from API 33 on; older versions accept directly
        if (Build.VERSION.SDK_INT >= 33) {
            CloseableUtil.requestPermission(this.fragment, this.permissionLauncher, "android.permission.POST_NOTIFICATIONS", acceptAction);
        } else {
            acceptAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
