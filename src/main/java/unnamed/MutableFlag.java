/*
 * A single mutable boolean, false until set, shared by reference.
 */
package unnamed;

public final class MutableFlag {
    public boolean enabled;
}
