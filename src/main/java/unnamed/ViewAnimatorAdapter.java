/*
 * Adds nothing to ViewTransition and is a final concrete subclass of it.
 */
package unnamed;

public final class ViewAnimatorAdapter extends ViewTransition {
}
