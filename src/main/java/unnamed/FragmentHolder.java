/*
 * A FragmentHost that only keeps the androidx.fragment.app.w given to its constructor.
 */
package unnamed;

public final class FragmentHolder implements FragmentHost {
    public final androidx.fragment.app.w owner;

    public FragmentHolder(androidx.fragment.app.w owner) {
        this.owner = owner;
    }
}
