package unnamed;

import com.rentavo.domain.entities.DismissersDiscountType;

import kotlin.LazyThreadSafetyMode;
import kotlin.time.DurationUnit;

@qf8
public final class DismissersDiscountConfig {
    public final DismissersDiscountType discountType;
    public final boolean enabled;
    public final long expiration;
    public static final DismissersDiscountConfigCompanion Companion = new DismissersDiscountConfigCompanion();
    public static final bq4[] childSerializers = {null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new SwitchedInitializer((byte) 7)), null};
    public static final long defaultExpiration;

    public static final DismissersDiscountConfig DEFAULT;

    static {
        vw2 durationCompanion = ww2.b;
        // The default expiration is 900 seconds, which is 15 minutes.
        defaultExpiration = zw2.h(900, DurationUnit.SECONDS);
        // DEFAULT is disabled, one-time, and uses the 900-second default expiration.
        DEFAULT = new DismissersDiscountConfig(false, DismissersDiscountType.ONETIME, defaultExpiration);
    }

    public DismissersDiscountConfig(boolean enabled, DismissersDiscountType discountType, long expiration) {
        // A null discountType throws here, before any field is set.
        discountType.getClass();
        this.enabled = enabled;
        this.discountType = discountType;
        this.expiration = expiration;
    }

    /**
     * Constructor used by deserialization. The bit values 1, 2 and 4 in seen mark enabled,
     * discountType and expiration as present. An absent field falls back to false, ONETIME or the
     * 900-second default.
     */
    public DismissersDiscountConfig(int seen, boolean enabled, DismissersDiscountType discountType, ww2 duration) {
        this.enabled = ((seen & 1) == 0) ? false : enabled;
        if (((seen & 2) == 0)) {
            this.discountType = DismissersDiscountType.ONETIME;
        } else {
            this.discountType = discountType;
        }
        this.expiration = ((seen & 4) == 0) ? defaultExpiration : duration.a;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DismissersDiscountConfig)) return false;
        DismissersDiscountConfig that = (DismissersDiscountConfig) other;
        if (enabled != that.enabled) return false;
        if (discountType != that.discountType) return false;
        if (!ww2.g(expiration, that.expiration)) return false;
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(enabled);
        result = result * 31 + discountType.hashCode();
        vw2 durationCompanion = ww2.b;
        result = result * 31 + Long.hashCode(expiration);
        return result;
    }

    public String toString() {
        return "DismissersDiscountConfig(enabled=" + enabled + ", discountType=" + discountType + ", expiration=" + ww2.z(expiration) + ')';
    }
}
