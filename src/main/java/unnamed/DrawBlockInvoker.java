/*
 * Wraps one deferred call to DrawLayer.draw as a Function0. The block, paint target, size (packed
 * in a long) and layout direction are captured at construction, passed on unchanged when invoke()
 * runs, and invoke() then returns Unit.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawBlockInvoker implements Function0 {
    public final DrawLayer owner;
    public final Function0 block;
    public final DrawTarget paint;
    public final long size;
    public final LayoutDirection layoutDirection;

    public DrawBlockInvoker(DrawLayer owner, Function0 block, DrawTarget paint, long size, LayoutDirection layoutDirection) {
        this.owner = owner;
        this.block = block;
        this.paint = paint;
        this.size = size;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke() {
        long size = this.size;
        LayoutDirection layoutDirection = this.layoutDirection;
        this.owner.draw(this.block, this.paint, size, layoutDirection);
        return Unit.INSTANCE;
    }
}
