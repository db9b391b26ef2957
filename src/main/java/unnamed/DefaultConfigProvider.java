/*
 * Shared singleton instance of a drawing style with no members of its own.
 */
package unnamed;

public final class DefaultConfigProvider extends DrawingStyle {
   public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();
}
