/*
 * Final subclass of BaseMetadataFrame that passes its id and sink unchanged to the base
 * constructor.
 */
package unnamed;

public final class TaggedMetadataFrame extends BaseMetadataFrame {

  public TaggedMetadataFrame(String id, AudioSink sink) {
    super(id, sink);
  }
}
