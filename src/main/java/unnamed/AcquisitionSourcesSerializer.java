/*
 * Converts AcquisitionSources to and from kotlinx.serialization formats through one static
 * descriptor with three elements, acquisition_source_id, is_checked and title, at indices 0, 1 and
 * 2. deserialize accepts the elements in whatever order the decoder reports them, records which
 * ones arrived in a bit mask, and passes that mask to the constructor along with the values.
 * serialize writes an element only when it is non-null or when the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Generated serializer for {@link AcquisitionSources}. */
public final class AcquisitionSourcesSerializer implements ir3 {
  /**
   * INSTANCE is declared above the static block, so it is already set when the block hands it to
   * the descriptor constructor.
   */
  public static final AcquisitionSourcesSerializer INSTANCE = new AcquisitionSourcesSerializer();

  private static final SerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor generated =
        new PluginGeneratedSerialDescriptor(
            "com.rentavo.data.network.entities.response.OnboardingInfoResponse.AcquisitionSources",
            INSTANCE,
            3);
    // Names are registered in index order, and that order must match both childSerializers and the
    // switch cases in deserialize.
    generated.k("acquisition_source_id", true);
    generated.k("is_checked", true);
    generated.k("title", true);
    descriptor = generated;
  }

  @Override
  public KSerializer[] childSerializers() {
    // The single serializer g59.a serves both string elements and iu0.a serves the boolean one;
    // each is wrapped as nullable.
    g59 fieldSerializer = g59.a;
    return new KSerializer[] {
      Serializers.nullable(fieldSerializer),
      Serializers.nullable(iu0.a),
      Serializers.nullable(fieldSerializer)
    };
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor descriptor = AcquisitionSourcesSerializer.descriptor;
    ElementDecoder stream = decoder.c(descriptor);
    boolean moreElements = true;
    // Bit 0, 1 or 2 is set when element 0, 1 or 2 is read. For example, input that holds only
    // title yields flags 4.
    int flags = 0;
    String acquisitionSourceId = null;
    Boolean isChecked = null;
    String title = null;
    while (moreElements) {
      int index = stream.decodeElementIndex(descriptor);
      switch (index) {
        case -1:
          moreElements = false;
          break;
        case 0:
          acquisitionSourceId =
              (String) stream.decodeNullableElement(descriptor, 0, g59.a, acquisitionSourceId);
          flags = flags | 1;
          break;
        case 1:
          isChecked = (Boolean) stream.decodeNullableElement(descriptor, 1, iu0.a, isChecked);
          flags = flags | 2;
          break;
        case 2:
          title = (String) stream.decodeNullableElement(descriptor, 2, g59.a, title);
          flags = flags | 4;
          break;
        default:
          SerializationErrors.unexpectedIndex(index);
          return null;
      }
    }
    stream.endStructure(descriptor);
    // Arguments are passed in the descriptor order.
    return new AcquisitionSources(flags, acquisitionSourceId, isChecked, title);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    AcquisitionSources sources = (AcquisitionSources) value;
    String title = sources.title;
    Boolean isChecked = sources.isChecked;
    String acquisitionSourceId = sources.acquisitionSourceId;
    SerialDescriptor descriptor = AcquisitionSourcesSerializer.descriptor;
    ElementEncoder output = encoder.c(descriptor);
    // When defaults are not requested, a null field is left out of the output, and deserialize
    // then leaves that field null.
    if (output.shouldEncodeDefaults(descriptor) || acquisitionSourceId != null) {
      output.encodeNullableElement(descriptor, 0, g59.a, acquisitionSourceId);
    }
    if (output.shouldEncodeDefaults(descriptor) || isChecked != null) {
      output.encodeNullableElement(descriptor, 1, iu0.a, isChecked);
    }
    if (output.shouldEncodeDefaults(descriptor) || title != null) {
      output.encodeNullableElement(descriptor, 2, g59.a, title);
    }
    output.endStructure(descriptor);
  }
}
