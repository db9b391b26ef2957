package unnamed;

import com.rentavo.domain.entities.DismissersDiscountType;

import kotlin.LazyThreadSafetyMode;
import kotlin.time.DurationUnit;

/**
 * Discount settings for the paywall. Missing serialized fields fall back to disabled, ONETIME and
 * a 15-minute expiration.
 */
@Serializable
public final class PaywallDiscountConfig {

    public static final PaywallDiscountConfigCompanion Companion = new PaywallDiscountConfigCompanion();
    /**
     * Only discountType has a child serializer. It is built lazily in PUBLICATION mode, so
     * concurrent first reads may each build one, but all readers see a single stored value.
     */
    public static final LazyValue[] childSerializers = {null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 8)), null};
    public static final PaywallDiscountConfig DEFAULT;
    public static final long DEFAULT_EXPIRATION;
    public final boolean enabled;
    public final DismissersDiscountType discountType;
    public final long expiration;

    static {
        DurationParser durationParser = Duration.Companion;
        // 900 seconds is 15 minutes. Expiration is held as the raw long value of a Duration.
        DEFAULT_EXPIRATION = DurationFactory.toDuration(900, DurationUnit.SECONDS);
        DEFAULT = new PaywallDiscountConfig(false, DismissersDiscountType.ONETIME, DEFAULT_EXPIRATION);
    }

    /**
     * Serialization constructor. Bits 0, 1 and 2 of i mark enabled, discountType and expiration as
     * present. For example, i = 2 keeps only discountType, and duration is read only when bit 2 is
     * set.
     */
    public PaywallDiscountConfig(int i, boolean z, DismissersDiscountType dismissersDiscountType, Duration duration) {
        DismissersDiscountType dismissersDiscountType2;
        if ((i & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = z;
        }
        if ((i & 2) == 0) {
            dismissersDiscountType2 = DismissersDiscountType.ONETIME;
        } else {
            dismissersDiscountType2 = dismissersDiscountType;
        }
        this.discountType = dismissersDiscountType2;
        this.expiration = (i & 4) == 0 ? DEFAULT_EXPIRATION : duration.value;
    }

    public PaywallDiscountConfig(boolean z, DismissersDiscountType dismissersDiscountType, long j) {
        // Throws NullPointerException on a null discount type.
        dismissersDiscountType.getClass();
        this.enabled = z;
        this.discountType = dismissersDiscountType;
        this.expiration = j;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaywallDiscountConfig)) {
            return false;
        }
        PaywallDiscountConfig paywallDiscountConfig = (PaywallDiscountConfig) other;
        if (this.enabled != paywallDiscountConfig.enabled) {
            return false;
        }
        if (this.discountType != paywallDiscountConfig.discountType) {
            return false;
        }
        return Duration.areEqual(this.expiration, paywallDiscountConfig.expiration);
    }

    public final int hashCode() {
        int hashCode = this.discountType.hashCode();
        DurationParser durationParser = Duration.Companion;
        // Computes ((enabled * 31 + type) * 31) + expiration, over the same fields that equals
        // compares.
        return Long.hashCode(this.expiration) + ((hashCode + (Boolean.hashCode(this.enabled) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PaywallDiscountConfig(enabled=");
        sb.append(this.enabled);
        sb.append(", discountType=");
        sb.append(this.discountType);
        sb.append(", expiration=");
        return MiscUtils.appendAll(Duration.format(this.expiration), ")", sb);
    }
}
