/*
 * Value describing where an asset pack lives: a storage flag plus two nullable paths. equals and
 * hashCode cover all three fields and treat null as equal only to null, so instances built from
 * equal arguments behave as the same map key.
 */
package unnamed;

public final class AssetPackLocation {
    public static final AssetPackLocation DEFAULT = new AssetPackLocation(1, null, null);
    public final boolean packStorageMethod;
    public final String path;
    public final String assetsPath;

    public AssetPackLocation(int packStorageMethod, String path, String assetsPath) {
        // Any nonzero int becomes true, so arguments 1 and 2 produce equal instances; only 0 gives
        // false.
        this.packStorageMethod = packStorageMethod != 0;
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z3;
        if (obj == this) {
            return true;
        }
        if (obj instanceof AssetPackLocation) {
            AssetPackLocation assetPackLocation = (AssetPackLocation) obj;
            if (this.packStorageMethod == assetPackLocation.packStorageMethod) {
                String str = this.path;
                String str2 = assetPackLocation.path;
                if (str == null ? str2 == null : str.equals(str2)) {
                    String str3 = this.assetsPath;
                    String str4 = assetPackLocation.assetsPath;
                    if (str3 == null) {
                        z3 = str4 == null;
                    } else {
                        z3 = str3.equals(str4);
                    }
                    if (z3) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.path;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.assetsPath;
        // Each field is folded in by xor and multiplied by 1000003 with int overflow wrapping. A
        // null path contributes 0, and the flag contributes 1 or 0.
        return ((((((this.packStorageMethod ? 1 : 0) ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ (str2 != null ? str2.hashCode() : 0));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AssetPackLocation{packStorageMethod=");
        // The flag prints as 1 or 0, not true or false.
        sb.append(this.packStorageMethod ? 1 : 0);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", assetsPath=");
        return MiscUtils.appendTwoAndGet(this.assetsPath, "}", sb);
    }
}
