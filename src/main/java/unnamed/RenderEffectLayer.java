/*
 * An InitializableComponent whose canInitialize always returns false. Its constructor passes the
 * context and 0 to the superclass.
 */
package unnamed;

public final class RenderEffectLayer extends InitializableComponent {
    @Override // unnamed.InitializableComponent
    public final boolean canInitialize() {
        return false;
    }

    public RenderEffectLayer(ComponentContext componentContext) {
        super(componentContext, 0);
    }
}
