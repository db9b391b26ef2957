/*
 * Immutable triple of install identifiers in which the crashlytics id is required and the other
 * two may be null. The constructor rejects a null crashlytics id. equals, hashCode and toString
 * all cover the three fields in the same order, so two objects that are equal also hash alike.
 */
package unnamed;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;

    public InstallIds(String str, String str2, String str3) {
        // All three fields are assigned only on this path, so a constructed object always has a
        // non-null crashlytics id.
        if (str != null) {
            this.crashlyticsInstallId = str;
            this.firebaseInstallationId = str2;
            this.firebaseAuthenticationToken = str3;
            return;
        }
        DispatchingAdapter.throwNullPointer("Null crashlyticsInstallId");
        // throw null raises a NullPointerException if the call above ever returns, so the
        // constructor cannot finish with unset fields.
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        // StringBuilder.append prints a null id as the text null.
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        return MiscUtils.appendTwoAndGet(this.firebaseAuthenticationToken, "}", sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallIds)) {
            return false;
        }
        InstallIds installIds = (InstallIds) obj;
        // No null check is needed here, because the constructor guarantees a non-null crashlytics
        // id on both sides.
        if (!this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId)) {
            return false;
        }
        String str = this.firebaseInstallationId;
        // Null-safe comparison: two nulls match, but null against a value does not; the token
        // below follows the same rule.
        if (str == null) {
            if (installIds.firebaseInstallationId != null) {
                return false;
            }
        } else if (!str.equals(installIds.firebaseInstallationId)) {
            return false;
        }
        String str2 = this.firebaseAuthenticationToken;
        if (str2 == null) {
            if (installIds.firebaseAuthenticationToken != null) {
                return false;
            }
        } else if (!str2.equals(installIds.firebaseAuthenticationToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field folds in as (h ^ fieldHash) * 1000003, with null counting as 0. With both
        // optional ids null, the result is (c ^ 1000003) * 1000003 * 1000003, where c is the
        // crashlytics hash, in int arithmetic that wraps.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        int i = 0;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 ^ i;
    }
}
