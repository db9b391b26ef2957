// Stands in for AppsFlyer's licence-verification module (com.appsflyer.lvl, Google Play licensing
// for the SDK's install checks), which no registry serves. AppsFlyer's SDK calls checkLicense
// inside its init; there is no Play licensing service here, so the check reports a failure and
// nothing is verified.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {}

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Licence verification is not available"));
    }
}
