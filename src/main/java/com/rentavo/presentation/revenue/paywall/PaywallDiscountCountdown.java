package com.rentavo.presentation.revenue.paywall;

import com.rentavo.data.manager.AppDataStore;

import kotlinx.coroutines.flow.Flow;
import unnamed.ChatConfig;

/**
 * Exposes the time left on the stored paywall discount as a flow that updates every second.
 */
public final class PaywallDiscountCountdown {
    public final AppDataStore manager;
    public final ChatConfig scope;

    // Combines the stored discount data with a one-second ticker to emit the remaining time.
    public final Flow observeRemaining() {
        return ObservePaywallDiscountCountdownUseCaseKt.observeRemaining(this.manager, this.scope);
    }

    public PaywallDiscountCountdown(AppDataStore manager, ChatConfig scope) {
        // getClass() makes a null manager or scope fail here with a NullPointerException, before
        // any field is assigned.
        manager.getClass();
        scope.getClass();
        this.manager = manager;
        this.scope = scope;
    }
}
