/*
 * Takes a permission name and a grant flag as untyped arguments and casts them to String and
 * Boolean. It then launches a coroutine in a scope taken from the fragment, running
 * MarketingConsentFragment$notificationLauncher$2$1$1 with both values. invoke returns Unit
 * without waiting for that coroutine.
 */
package com.rentavo.presentation.ui.screens.onboarding.marketingConsent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationPermissionResultHandler implements Function2 {
    public final MarketingConsentFragment fragment;

    public NotificationPermissionResultHandler(MarketingConsentFragment marketingConsentFragment) {
        this.fragment = marketingConsentFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object permission, Object granted) {
        String permissionName = (String) permission;
        // Unboxing throws a NullPointerException on a null flag and a ClassCastException on a
        // non-Boolean.
        boolean isGranted = ((Boolean) granted).booleanValue();
        MarketingConsentFragment marketingConsentFragment = this.fragment;
        BuildersKt.launch(androidx.lifecycle.a.b(marketingConsentFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarketingConsentFragment$notificationLauncher$2$1$1(marketingConsentFragment, permissionName, isGranted, null));
        return Unit.INSTANCE;
    }
}
