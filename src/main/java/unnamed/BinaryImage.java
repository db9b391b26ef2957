/*
 * Immutable value describing a binary image by base address, size, name and optional uuid, with
 * equality, hashing and text form built from all four fields.
 */
package unnamed;

public final class BinaryImage extends BinaryImageBase {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Any BinaryImageBase passes the type test and is then cast to BinaryImage. name is
            // compared with equals directly, so it must be non-null, while uuid may be null on
            // both sides.
            if (object instanceof BinaryImageBase) {
                BinaryImage that = (BinaryImage) (BinaryImageBase) object;
                if (this.baseAddress == that.baseAddress && this.size == that.size && this.name.equals(that.name)) {
                    String thatUuid = that.uuid;
                    String thisUuid = this.uuid;
                    if (thisUuid == null ? thatUuid == null : thisUuid.equals(thatUuid)) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            long base = this.baseAddress;
            long length = this.size;
            // Each long is folded to an int by XORing its high and low 32 bits and then mixed with
            // the multiplier 1000003; for example, a baseAddress of 0x100000002 folds to 1 ^ 2 =
            // 3.
            int result = ((((int) (base ^ base >>> 32) ^ 1000003) * 1000003 ^ (int) (length >>> 32 ^ length)) * 1000003 ^ this.name.hashCode()) * 1000003;
            String thisUuid = this.uuid;
            // A null uuid contributes 0, matching equals, which treats two null uuids as equal.
            return (thisUuid == null ? 0 : thisUuid.hashCode()) ^ result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("BinaryImage{baseAddress=")
                .append(this.baseAddress).append(", size=")
                .append(this.size).append(", name=")
                .append(this.name).append(", uuid=");
            return MiscUtils.appendTwoAndGet(this.uuid, "}", builder);
        }
}
