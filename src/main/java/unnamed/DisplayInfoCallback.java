/*
 * Telephony callback that turns each display-info change into a network type for a
 * NetworkTypeObserver, reading the override type through ApiCompat.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver listener;

    public DisplayInfoCallback(NetworkTypeObserver observer) {
        this.listener = observer;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType = ApiCompat.getOverrideNetworkType(telephonyDisplayInfo);
        // Override types 3, 4 and 5 report network type 10, everything else 5.
        boolean isAdvancedNetwork = overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5;
        // The observer is updated on every callback, even when the mapped value is the same as
        // before.
        this.listener.updateNetworkType(isAdvancedNetwork ? 10 : 5);
    }
}
