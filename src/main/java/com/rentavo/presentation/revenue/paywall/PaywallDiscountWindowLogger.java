/*
 * Builds a flow from the data store's observed data, passes it through wrapper stages (the first
 * is also given the store), then joins it through m.c with a block created with this instance. The
 * constructor's getClass() calls reject null arguments.
 */
package com.rentavo.presentation.revenue.paywall;

import com.rentavo.data.manager.AppDataStore;

import kotlinx.coroutines.flow.internal.e;
import kotlinx.coroutines.flow.m;

import unnamed.FlowCollectTransform;
import unnamed.FlowDispatch;
import unnamed.PaywallScope;
import unnamed.Preconditions;

public final class PaywallDiscountWindowLogger {
    public final AppDataStore manager;
    public final PaywallScope scope;

    public final e observe() {
        return m.c(Preconditions.wrapFlow(new FlowDispatch(new FlowCollectTransform(this.manager.observeData(), this.manager, (byte) 2), (byte) 13)),
                new PaywallDiscountWindowLogger$observe$2(this, null));
    }

    public PaywallDiscountWindowLogger(AppDataStore manager, PaywallScope scope) {
        manager.getClass();
        scope.getClass();
        this.manager = manager;
        this.scope = scope;
    }
}
