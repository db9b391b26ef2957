package com.rentavo.presentation.revenue.paywall;

import com.rentavo.data.manager.AppDataStore;

import unnamed.Function2Flow;
import unnamed.FlowMapper;
import unnamed.FlowCollectTransform;
import unnamed.CombinedFlow;
import unnamed.GradientUtils;
import unnamed.PaywallScope;

/**
 * Exposes the time left on the stored paywall discount as a flow that updates every second.
 */
public final class PaywallDiscountCountdown {
    public final AppDataStore manager;
    public final PaywallScope scope;

    // Combines the stored discount data with a one-second ticker to emit the remaining time.
    public final CombinedFlow observeRemaining() {
        return GradientUtils.combine(new FlowMapper(this.manager.observeDataTyped(), (byte) 4),
                new FlowCollectTransform(this.manager.observeData(), this.manager, (byte) 2),
                new Function2Flow(new ObservePaywallDiscountCountdownUseCase$secondTicker$1(2, null)),
                new ObservePaywallDiscountCountdownUseCase$observeRemaining$2(this, null));
    }

    public PaywallDiscountCountdown(AppDataStore manager, PaywallScope scope) {
        // getClass() makes a null manager or scope fail here with a NullPointerException, before
        // any field is assigned.
        manager.getClass();
        scope.getClass();
        this.manager = manager;
        this.scope = scope;
    }
}
