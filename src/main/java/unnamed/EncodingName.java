/*
 * Immutable value holding a non-null name; equality, hashing and printing depend on that name
 * alone.
 */
package unnamed;

public final class EncodingName {

    public final String name;

    public EncodingName(String str) {
        // A null name never yields an instance. If the helper returns instead of throwing, the
        // following throw null still raises a NullPointerException.
        if (str != null) {
            this.name = str;
        } else {
            DispatchingAdapter.throwNullPointer("name is null");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncodingName)) {
            return false;
        }
        String str = this.name;
        String str2 = ((EncodingName) obj).name;
        return str.equals(str2);
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        return str.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return MiscUtils.appendTwoAndGet(this.name, "\"}", new StringBuilder("Encoding{name=\""));
    }
}
