/*
 * Supplies values on demand, one kind per instance, chosen by a byte id; the shared constants
 * cover ids 1 to 8. Each call fetches a fresh value from static methods of the measurement classes
 * and boxes numeric and boolean results into objects.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaht;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzair;

import java.util.List;

public final class ProtoValueSupplier implements Provider5 {
    public final byte $id;
    
    /**
     * Id 8 has no case of its own and is served by the default branch, as is any id outside 1 to
     * 7.
     */
    public static final ProtoValueSupplier BOOLEAN_ENTRY = new ProtoValueSupplier((byte) 8);
    public static final ProtoValueSupplier ENUM_ENTRY_A = new ProtoValueSupplier((byte) 7);
    public static final ProtoValueSupplier FIELD_ENTRY_A = new ProtoValueSupplier((byte) 4);
    public static final ProtoValueSupplier INT_ENTRY_A = new ProtoValueSupplier((byte) 1);
    public static final ProtoValueSupplier INT_ENTRY_B = new ProtoValueSupplier((byte) 2);
    public static final ProtoValueSupplier LIST_ENTRY_A = new ProtoValueSupplier((byte) 3);
    public static final ProtoValueSupplier LIST_ENTRY_B = new ProtoValueSupplier((byte) 5);
    public static final ProtoValueSupplier LIST_ENTRY_C = new ProtoValueSupplier((byte) 6);

    public ProtoValueSupplier(byte id) {
        super();
        this.$id = id;
    }

    @Override
    public Object provide() {
        switch ($id) {
            case 1: {
                // Reading ProtoCatalog.entries makes sure ProtoCatalog is initialized before the
                // value is fetched.
                List entries = ProtoCatalog.entries;
                // The result is cast to int and boxed, so ids 1 and 2 hand callers an Integer.
                return ((Object) Integer.valueOf((int) zzags.zzan()));
            }
            case 2: {
                List entries = ProtoCatalog.entries;
                return ((Object) Integer.valueOf((int) zzags.zzM()));
            }
            case 3: {
                List entries = ProtoCatalog.entries;
                return zzags.zzB();
            }
            case 4: {
                List entries = ProtoCatalog.entries;
                return zzaic.zzf();
            }
            case 5: {
                List entries = ProtoCatalog.entries;
                return zzags.zzae();
            }
            case 6: {
                List entries = ProtoCatalog.entries;
                return zzags.zzE();
            }
            case 7: {
                List entries = ProtoCatalog.entries;
                return zzair.zzb();
            }
            default: {
                // new Boolean allocates a fresh box on each call, so results should be compared
                // with equals rather than by identity.
                return new Boolean(zzaht.zzb());
            }
        }
    }
}
