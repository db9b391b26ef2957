package unnamed;

import com.google.android.gms.internal.fido.zzaa;
import com.google.android.gms.internal.fido.zzab;

public abstract class FidoConstants {
    public static final int NONE;

    static {
        NONE = 0;
        // Creates the FIDO helper instances when this class is loaded
        new zzab();
        new zzaa();
    }
}
