/*
 * Encodes a file entry by writing its filename and then its contents into the encoding context
 * under fixed field descriptors.
 */
package unnamed;

public final class FileEntryEncoder implements Encoder2 {
    public static final FileEntryEncoder INSTANCE = new FileEntryEncoder();
    public static final FieldSpec FILENAME_DESCRIPTOR = FieldSpec.of("filename");
    public static final FieldSpec CONTENTS_DESCRIPTOR = FieldSpec.of("contents");

    @Override
    public final void encode(Object object, Object target) {
        // The object must be an AutoValueFileData, because both fields are read through that cast.
        FileData fileData = (FileData) object;
        EncodingContext encodingContext = (EncodingContext) target;
        encodingContext.add(FILENAME_DESCRIPTOR, ((AutoValueFileData) fileData).filename);
        encodingContext.add(CONTENTS_DESCRIPTOR, ((AutoValueFileData) fileData).contents);
    }
}
