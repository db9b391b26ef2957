/*
 * A Fragment subclass that adds no members beyond its superclass.
 */
package unnamed;

public final class EmptyFragment extends androidx.fragment.app.w {
}
