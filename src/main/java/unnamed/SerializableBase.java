package unnamed;

/**
 * Subclasses are serialized by NotificationEventSerializer, as the annotation names.
 */
@SerializedWith(with = NotificationEventSerializer.class)
public abstract class SerializableBase {
    public static final SerializableBaseCompanion Companion = new SerializableBaseCompanion();
}
