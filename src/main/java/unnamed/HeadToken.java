/*
 * A node type whose only behaviour is printing itself as the fixed marker <Head>.
 */
package unnamed;

public final class HeadToken extends ModifierNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
