/*
 * Implements Marker by forwarding each call to one wrapped zzez delegate. Arguments pass through
 * and results return unchanged, with no state or checks of its own.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceAdapter implements Marker {
    /**
     * Set once in the constructor; a null delegate is not rejected there and would throw
     * NullPointerException on the first forwarded call.
     */
    public final zzez delegate;

    public MeasurementServiceAdapter(zzez zzez) {
        this.delegate = zzez;
    }

    @Override
    public final void setDefaultParameters(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override
    public final void removeUserProperty(String string) {
        this.delegate.zzv(string);
    }

    @Override
    public final void logEvent(String string, String string2, Bundle bundle) {
        this.delegate.zzi(string, string2, bundle);
    }

    @Override
    public final void unregisterListener(String string) {
        this.delegate.zzu(string);
    }

    @Override
    public final void setConditionalProperty(String string, String string2, Bundle bundle) {
        this.delegate.zzm(string, string2, bundle);
    }

    @Override
    public final List getConditionalProperties(String string, String string2) {
        return this.delegate.zzn(string, string2);
    }

    @Override
    public final int getMaxUserProperties(String string) {
        return this.delegate.zzF(string);
    }

    @Override
    public final Map getUserProperties(String string, String string2, boolean bl) {
        return this.delegate.zzC(string, string2, bl);
    }

    /**
     * The five zz-named methods map to differently named delegate methods (zzh to zzA, zzi to zzB,
     * zzj to zzy, zzk to zzx, zzl to zzz), so this pairing must be kept when either side changes.
     */
    @Override
    public final String zzh() {
        return this.delegate.zzA();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzB();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzy();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzx();
    }

    @Override
    public final long zzl() {
        return this.delegate.zzz();
    }
}
