/*
 * Returns one value from the measurement classes on each provide call, chosen by the caseIndex
 * fixed at construction. Seven shared instances cover indexes 2 to 8. Indexes 2, 6 and 7 return a
 * boxed int, 3, 4 and 5 return the zzags result as is, and 8 returns a Boolean from zzahz.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahz;

import java.util.List;

public final class MeasurementFlagSupplier implements ValueSupplier {
    public static final MeasurementFlagSupplier INSTANCE2 = new MeasurementFlagSupplier((byte) 2);
    public static final MeasurementFlagSupplier INSTANCE3 = new MeasurementFlagSupplier((byte) 3);
    public static final MeasurementFlagSupplier INSTANCE4 = new MeasurementFlagSupplier((byte) 4);
    public static final MeasurementFlagSupplier INSTANCE5 = new MeasurementFlagSupplier((byte) 5);
    public static final MeasurementFlagSupplier INSTANCE6 = new MeasurementFlagSupplier((byte) 6);
    public static final MeasurementFlagSupplier INSTANCE7 = new MeasurementFlagSupplier((byte) 7);
    public static final MeasurementFlagSupplier INSTANCE8 = new MeasurementFlagSupplier((byte) 8);
    public static MeasurementFlagSupplier current;
    public final byte caseIndex;

    public MeasurementFlagSupplier(byte caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object provide() {
        // Any index outside 2 to 7, including 8, reaches default.
        switch (this.caseIndex) {
            case 2: {
                // ProtoCatalog.descriptors is read before each zzags call, so Java initialises
                // ProtoCatalog first if that has not happened yet.
                List descriptors = ProtoCatalog.descriptors;
                // The zzags result is cast to int and boxed, as in cases 6 and 7.
                return Integer.valueOf((int) zzags.zzR());
            }
            case 3: {
                List descriptors = ProtoCatalog.descriptors;
                return zzags.zzA();
            }
            case 4: {
                List descriptors = ProtoCatalog.descriptors;
                return zzags.zzg();
            }
            case 5: {
                List descriptors = ProtoCatalog.descriptors;
                return zzags.zzaa();
            }
            case 6: {
                List descriptors = ProtoCatalog.descriptors;
                return Integer.valueOf((int) zzags.zzD());
            }
            case 7: {
                List descriptors = ProtoCatalog.descriptors;
                return Integer.valueOf((int) zzags.zzao());
            }
            default: {
                boolean enabled = zzahz.zza();
                // new Boolean makes a fresh object on each call, so callers must compare with
                // equals rather than ==.
                return new Boolean(enabled);
            }
        }
    }
}
