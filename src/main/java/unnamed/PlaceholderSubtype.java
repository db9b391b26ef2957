/*
 * An empty final subclass that adds nothing to PlaceholderBase.
 */
package unnamed;

public final class PlaceholderSubtype extends PlaceholderBase {
}
