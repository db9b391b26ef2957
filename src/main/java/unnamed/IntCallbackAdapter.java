/*
 * zzav subclass that forwards every int passed to zza, unchanged, to the wrapped zzp through its
 * zzb method.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzav;
import com.google.android.gms.internal.play_billing.zzp;

public final class IntCallbackAdapter extends zzav {
    public final zzp listener;

    public IntCallbackAdapter(zzp listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(int result) {
        this.listener.zzb(result);
    }
}
