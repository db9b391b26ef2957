/*
 * Declares a final subclass of ViewTransition that adds no members.
 */
package unnamed;

public final class ViewFadeTransition extends ViewTransition {
}
