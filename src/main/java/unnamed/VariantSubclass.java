package unnamed;

// Empty subclass with no state of its own.
public final class VariantSubclass extends BaseVariant {
}
