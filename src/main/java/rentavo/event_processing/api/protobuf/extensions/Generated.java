/*
 * Declares a Boolean option that can be attached to protobuf field definitions, identified by
 * extension number 11112.
 */
package rentavo.event_processing.api.protobuf.extensions;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

public final class Generated {
  public static final int GENERATED_FIELD_NUMBER = 11112;
  /**
   * The literal 11112 repeats GENERATED_FIELD_NUMBER, so changing one without the other makes them
   * disagree.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
      com.google.protobuf.DescriptorProtos.FieldOptions,
      Boolean> generated = GeneratedMessageLite.C(
          com.google.protobuf.DescriptorProtos.FieldOptions.getDefaultInstance(),
          Boolean.FALSE,
          11112,
          WireFormat.FieldType.BOOL);
}
