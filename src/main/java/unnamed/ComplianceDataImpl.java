/*
 * Models compliance data that holds only a privacy context, with the product-id origin fixed at
 * EVENT_OVERRIDE. Equality uses just the context. The constant origin is still mixed into hashCode
 * and printed by toString.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ComplianceData$ProductIdOrigin;

public final class ComplianceDataImpl extends ComplianceDataBase {
    public final PrivacyContext privacyContext;

    public ComplianceDataImpl(PrivacyContext privacyContext) {
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplianceDataBase) {
            ComplianceDataImpl complianceData = (ComplianceDataImpl) obj;
            // Only the privacy context is compared, because the origin is the same constant for
            // every instance.
            if (this.privacyContext.equals(complianceData.privacyContext)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The 1000003 multiply-and-xor chain folds the context hash and the constant origin's hash
        // into one value, so equal contexts always give equal hashes.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ ComplianceData$ProductIdOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ComplianceData$ProductIdOrigin.EVENT_OVERRIDE + "}";
    }
}
