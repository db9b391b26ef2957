/*
 * Supplies one of eight values depending on which of the eight shared instances is asked, with the
 * instance chosen by its kind byte. provide switches on kind and returns the matching library
 * call's result, boxed where it is primitive.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.internal.measurement.zzaiu;

import java.io.File;
import java.util.List;

public final class FlagValueSupplier implements Provider5 {
    public static final FlagValueSupplier FLAG_1;
    public static final FlagValueSupplier FLAG_2;
    public static final FlagValueSupplier FLAG_3;
    public static final FlagValueSupplier FLAG_4;
    public static final FlagValueSupplier FLAG_5;
    public static final FlagValueSupplier FLAG_6;
    public static final FlagValueSupplier FLAG_7;
    public static final FlagValueSupplier FLAG_8;
    /**
     * Set once per instance. Values 1 to 7 pick a specific case in provide, and every other value,
     * including 8, falls to the default.
     */
    public final byte kind;

    static {
        FLAG_1 = new FlagValueSupplier((byte) 1);
        FLAG_2 = new FlagValueSupplier((byte) 2);
        FLAG_3 = new FlagValueSupplier((byte) 3);
        FLAG_4 = new FlagValueSupplier((byte) 4);
        FLAG_5 = new FlagValueSupplier((byte) 5);
        FLAG_6 = new FlagValueSupplier((byte) 6);
        FLAG_7 = new FlagValueSupplier((byte) 7);
        FLAG_8 = new FlagValueSupplier((byte) 8);
    }

    public FlagValueSupplier(byte b) {
        this.kind = b;
    }

    /**
     * Ignores all three arguments and always reports true.
     */
    public boolean isValid(Object obj, File file, File file2) {
        return true;
    }

    @Override
    public Object provide() {
        List catalog;
        switch (this.kind) {
            case 1:
                catalog = ProtoCatalog.ENTRIES;
                // The library result is narrowed with an int cast before boxing.
                return Integer.valueOf((int) zzags.zzam());
            case 2:
                catalog = ProtoCatalog.ENTRIES;
                return zzags.zzU();
            case 3:
                catalog = ProtoCatalog.ENTRIES;
                return zzags.zzH();
            case 4:
                catalog = ProtoCatalog.ENTRIES;
                return zzaic.zzb();
            case 5:
                catalog = ProtoCatalog.ENTRIES;
                return zzags.zzl();
            case 6:
                catalog = ProtoCatalog.ENTRIES;
                return zzags.zzk();
            case 7:
                catalog = ProtoCatalog.ENTRIES;
                return zzaif.zze();
            default:
                // A new Boolean object is created on each call instead of reusing a shared one, so
                // results should be compared with equals.
                return new Boolean(zzaiu.zza());
        }
    }
}
