/*
 * Declares a String option that can be attached to protobuf field definitions, identified by
 * extension number 11111.
 */
package rentavo.event_processing.api.protobuf.extensions;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

public final class MessageKey {
  public static final int MESSAGE_KEY_FIELD_NUMBER = 11111;
  /**
   * The literal 11111 repeats MESSAGE_KEY_FIELD_NUMBER and differs from the 11112 used by the
   * Boolean option, keeping the two extensions apart.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
      com.google.protobuf.DescriptorProtos.FieldOptions,
      String> messageKey = GeneratedMessageLite.C(
          com.google.protobuf.DescriptorProtos.FieldOptions.getDefaultInstance(),
          "",
          11111,
          WireFormat.FieldType.STRING);
}
