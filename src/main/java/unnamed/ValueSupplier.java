/*
 * Eight shared instances, one per kind from 0 to 7, each returning a value from a Google
 * measurement library class when zza is called. Kind 0 boxes a boolean from zzahq. Kinds 1 to 5
 * use zzags, and kinds 4 and 5 narrow their result to int. Kinds 6 and 7 return zzahw.zza() and
 * zzaii.zza().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahq;
import com.google.android.gms.internal.measurement.zzahw;
import com.google.android.gms.internal.measurement.zzaii;

import java.util.List;

public final class ValueSupplier implements ValueProvider {
    public static final ValueSupplier booleanSupplier = new ValueSupplier((byte) 0);
    public static final ValueSupplier listSupplierO = new ValueSupplier((byte) 1);
    public static final ValueSupplier listSupplierF = new ValueSupplier((byte) 2);
    public static final ValueSupplier listSupplierAr = new ValueSupplier((byte) 3);
    public static final ValueSupplier intSupplierS = new ValueSupplier((byte) 4);
    public static final ValueSupplier intSupplierAt = new ValueSupplier((byte) 5);
    public static final ValueSupplier zzahwSupplier = new ValueSupplier((byte) 6);
    public static final ValueSupplier zzaiiSupplier = new ValueSupplier((byte) 7);
    public final byte kind;

    public ValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object zza() {
        // Each non-boolean case reads ProtoCatalog.values first so that ProtoCatalog is initialised.
        switch (this.kind) {
            case 0:
                // new Boolean creates a fresh box on each call, so results from different calls
                // are equal but not the same object.
                Boolean bool = new Boolean(zzahq.zza());
                return bool;
            case 1:
                List values = ProtoCatalog.values;
                return zzags.zzO();
            case 2:
                List values2 = ProtoCatalog.values;
                return zzags.zzf();
            case 3:
                List values3 = ProtoCatalog.values;
                return zzags.zzar();
            case 4:
                List values4 = ProtoCatalog.values;
                // The cast drops any range or fraction beyond int before Integer.valueOf boxes the
                // value.
                return Integer.valueOf((int) zzags.zzs());
            case 5:
                List values5 = ProtoCatalog.values;
                return Integer.valueOf((int) zzags.zzat());
            case 6:
                List values6 = ProtoCatalog.values;
                return zzahw.zza();
            // Kind 7, and any kind outside 0 to 6 made through the public constructor, takes this
            // branch.
            default:
                List values7 = ProtoCatalog.values;
                return zzaii.zza();
        }
    }
}
