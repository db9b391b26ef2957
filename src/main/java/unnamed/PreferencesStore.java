package unnamed;

/**
 * Subclass of ProtoBase whose constructor only forwards its single argument to the base.
 */
public final class PreferencesStore extends ProtoBase {
    public PreferencesStore(androidx.datastore.preferences.protobuf.f fVar) {
        super(fVar);
    }
}
