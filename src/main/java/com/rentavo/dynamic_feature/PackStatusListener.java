/*
 * Converts each pack update into a ModelPackStatus and passes it to the callback, mapping the
 * update's integer code to a PackStatus constant and carrying the other values over unchanged.
 */
package com.rentavo.dynamic_feature;

import kotlin.jvm.functions.Function1;

import unnamed.ModelPackStatus;
import unnamed.dua;
import unnamed.m19;
import unnamed.oc7;

public final class PackStatusListener implements m19 {
    public final Function1 callback;
    public final oc7 options;

    public PackStatusListener(Function1 callback, oc7 options) {
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void a(Object update) {
        dua info = (dua) update;
        String state = info.a;

        state.getClass();
        int codeInt = info.b;

        this.options.getClass();

        // Codes 0 through 9 map one to one in order; any other code gives UNKNOWN, the same as 0.
        PackStatus status = switch (codeInt) {
            case 0 -> PackStatus.UNKNOWN;
            case 1 -> PackStatus.PENDING;
            case 2 -> PackStatus.DOWNLOADING;
            case 3 -> PackStatus.TRANSFERRING;
            case 4 -> PackStatus.COMPLETED;
            case 5 -> PackStatus.FAILED;
            case 6 -> PackStatus.CANCELED;
            case 7 -> PackStatus.WAITING_FOR_WIFI;
            case 8 -> PackStatus.NOT_INSTALLED;
            case 9 -> PackStatus.REQUIRES_USER_CONFIRMATION;
            default -> PackStatus.UNKNOWN;
        };

        // The remaining update values go into the constructor in the order d, e, c, unconverted.
        ModelPackStatus packStatus = new ModelPackStatus(state, status, info.d, info.e, info.c);
        this.callback.invoke(packStatus);
    }
}
