/*
 * Composable lambda that replays a stored call to ContentRenderer.content with the captured state,
 * offsets, shape and color, plus the composer handed in on invocation. The flags constructor
 * argument is not stored, and the changed flags sent on are derived from a fixed constant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {

    public final ContentRenderer owner;

    public final Modifier2 state;

    public final float startOffset;

    public final float endOffset;

    public final ShapeDefinition shape;

    public final long color;

    public ContentInvoker(ContentRenderer owner, Modifier2 state, float startOffset, float endOffset, ShapeDefinition shape, long color, int flags) {
        this.owner = owner;
        this.state = state;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.shape = shape;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) changed).getClass();
        this.owner.content(this.state, this.startOffset, this.endOffset, this.shape, this.color, composer, ComposeUtils2.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
