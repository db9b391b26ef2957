/*
 * Value type whose equality, hash and text form are built from all three strings, in the order
 * arch, libraryName, buildId.
 */
package unnamed;

/**
 * Mapping of a build id to its architecture and library name.
 */
public final class BuildIdMapping extends BuildIdMappingInfo {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    /**
     * No argument is checked for null, yet equals and hashCode call methods on all three fields,
     * so each must be non-null.
     */
    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BuildIdMappingInfo) {
            BuildIdMapping other = (BuildIdMapping) o;
            if (arch.equals(other.arch) && libraryName.equals(other.libraryName) && buildId.equals(other.buildId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR-folds each field hash into a running value multiplied by 1000003, in the order arch,
        // libraryName, buildId, so equal mappings hash alike.
        int result = ((arch.hashCode() ^ 1000003) * 1000003 ^ libraryName.hashCode()) * 1000003;
        return buildId.hashCode() ^ result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BuildIdMappingForArch{arch=").append(arch).append(", libraryName=")
                .append(libraryName).append(", buildId=");
        return MiscUtils.appendAndClose(buildId, "}", builder);
    }
}
