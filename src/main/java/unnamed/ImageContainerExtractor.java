/*
 * Checks whether an input starts with an AVIF or a WebP container signature, and hands reading,
 * seeking and setup to an ImageExtractor built for that MIME type. Both signature checks reuse one
 * four-byte buffer. They read fixed-size fields in order and compare each one with readUnsignedInt
 * against a constant, and they stop at the first mismatch. kind picks the format and the check
 * once, in the constructor.
 */
package unnamed;

public final class ImageContainerExtractor implements MediaExtractor2 {
    public final byte kind;
    public final ByteRegion buffer;
    public final ImageExtractor format;

    /**
     * Kind 1 selects WebP and kind 0 selects AVIF. Both buffers hold four bytes, the width of each
     * compared field.
     */
    public ImageContainerExtractor(byte b) {
        this.kind = b;
        if (b != 1) {
            this.buffer = new ByteRegion(4);
            this.format = new ImageExtractor(-1, -1, "image/avif");
            return;
        }
        this.buffer = new ByteRegion(4);
        this.format = new ImageExtractor(-1, -1, "image/webp");
    }

    private void clearState() {
    }

    private void resetState() {
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        // Both branches cast the input to DefaultExtractorInput, so any other ExtractorInput
        // implementation throws ClassCastException here.
        byte b = this.kind;
        ByteRegion bigEndianUInt32Extractor = this.buffer;
        boolean z = false;
        switch (b) {
            case 0:
                // 'ftyp' box with the 'avif' brand
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                // Skips the first four bytes unread. The next four must match the first constant
                // before the four after them are read and checked against the second.
                defaultExtractorInput.skipFully(4, false);
                bigEndianUInt32Extractor.skip(4);
                defaultExtractorInput.readFully(bigEndianUInt32Extractor.data, 0, 4, false);
                if (bigEndianUInt32Extractor.readUnsignedInt() == 1718909296L) {
                    bigEndianUInt32Extractor.skip(4);
                    defaultExtractorInput.readFully(bigEndianUInt32Extractor.data, 0, 4, false);
                    if (bigEndianUInt32Extractor.readUnsignedInt() == 1635150182L) {
                        z = true;
                    }
                }
                return z;
            default:
                // 'RIFF' header with the 'WEBP' form type
                bigEndianUInt32Extractor.skip(4);
                byte[] bArr = bigEndianUInt32Extractor.data;
                DefaultExtractorInput defaultExtractorInput2 = (DefaultExtractorInput) extractorInput;
                defaultExtractorInput2.readFully(bArr, 0, 4, false);
                if (bigEndianUInt32Extractor.readUnsignedInt() == 1380533830L) {
                    // Skips the four bytes between the two checked fields, which are not compared.
                    defaultExtractorInput2.skipFully(4, false);
                    bigEndianUInt32Extractor.skip(4);
                    defaultExtractorInput2.readFully(bigEndianUInt32Extractor.data, 0, 4, false);
                    if (bigEndianUInt32Extractor.readUnsignedInt() == 1464156752L) {
                        z = true;
                    }
                }
                return z;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, SeekPositionHolder seekPositionHolder) {
        byte b = this.kind;
        ImageExtractor imageExtractor = this.format;
        switch (b) {
            // Both kinds take the same path, since the format was already chosen at construction.
            case 0:
                return imageExtractor.read(extractorInput, seekPositionHolder);
            default:
                return imageExtractor.read(extractorInput, seekPositionHolder);
        }
    }

    @Override
    public final void seek(long j, long j2) {
        byte b = this.kind;
        ImageExtractor imageExtractor = this.format;
        switch (b) {
            case 0:
                imageExtractor.seek(j, j2);
                return;
            default:
                imageExtractor.seek(j, j2);
                return;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        byte b = this.kind;
        ImageExtractor imageExtractor = this.format;
        switch (b) {
            case 0:
                imageExtractor.init(extractorOutput);
                return;
            default:
                imageExtractor.init(extractorOutput);
                return;
        }
    }

    @Override
    public final void release() {
        // Does nothing for either kind; the ImageExtractor is not released here.
        switch (this.kind) {
        }
    }
}
