/*
 * Maps a TrackSnapshot either to itself or to null, based on one flag bit of the registry it was
 * built with and on whether the snapshot's format is supported. Null input stays null.
 */
package unnamed;

public final class NonNullFilter implements Mapper {
    public final byte variant;
    public final SchemaRegistry2 value;

    public NonNullFilter(SchemaRegistry2 schemaRegistry2, byte b) {
        this.variant = b;
        this.value = schemaRegistry2;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.variant;
        SchemaRegistry2 schemaRegistry2 = this.value;
        switch (b) {
            case 0:
                TrackSnapshot trackSnapshot = (TrackSnapshot) obj;
                if (trackSnapshot == null) {
                    return null;
                }
                // The result is null only when the bit is set and the format is supported. A clear
                // bit or an unsupported format keeps the snapshot. Variant 0 reads bit 0x800 of a
                // DescriptorBuilder; other variants read bit 0x400 of a DescriptorBuilderV2.
                return ((((DescriptorBuilder) schemaRegistry2).flags & 0x800) == 0 || !FormatChecks.isSupportedFormat(trackSnapshot.format)) ? trackSnapshot : null;
            default:
                TrackSnapshot trackSnapshot2 = (TrackSnapshot) obj;
                if (trackSnapshot2 == null) {
                    return null;
                }
                return ((((DescriptorBuilderV2) schemaRegistry2).flags & 0x400) == 0 || !FormatChecks.isSupportedFormat(trackSnapshot2.format)) ? trackSnapshot2 : null;
        }
    }
}
