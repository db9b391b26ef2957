/*
 * Stateless class whose two constructors both do nothing; the int argument is ignored.
 */
package unnamed;

public class EmptyPlaceholder {
    public EmptyPlaceholder() {
    }

    public EmptyPlaceholder(int i) {
    }
}
