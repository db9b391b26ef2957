/*
 * Writes a FilesOrgIdMessage into an ObjectEncoderContext as two fields, files and then orgId,
 * keyed by the two static descriptors.
 */
package unnamed;

import java.util.List;

public final class FilesOrgIdEncoder implements Encoder2 {
    public static final FilesOrgIdEncoder INSTANCE = new FilesOrgIdEncoder();

    public static final FieldDescriptor FILES = FieldDescriptor.of("files");
    public static final FieldDescriptor ORG_ID = FieldDescriptor.of("orgId");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast without checks, and the message must also be a FilesOrgIdData,
        // or a ClassCastException is thrown.
        FilesOrgIdMessage filesOrgIdMessage = (FilesOrgIdMessage) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        List files = ((FilesOrgIdData) filesOrgIdMessage).files;
        objectEncoderContext.add(FILES, files);
        String orgId = ((FilesOrgIdData) filesOrgIdMessage).orgId;
        objectEncoderContext.add(ORG_ID, orgId);
    }
}
