/*
 * Value pair of a library name and a version string, compared and hashed field by field.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version goes to NullChecks.reportNull and then "throw null", which raises
        // NullPointerException. libraryName is not checked, yet equals and hashCode call methods
        // on it.
        if (version == null) {
            NullChecks.reportNull("Null version");
            throw null;
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, the same number as the multiplier. The hash is ((nameHash ^ 1000003)
        // * 1000003) ^ versionHash.
        int h = (libraryName.hashCode() ^ 0xf4243) * 1000003;
        return version.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
