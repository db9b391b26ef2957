/*
 * Forwards to a GraphicsContext that must be assigned first, remembering every entry createLayer
 * hands out so releaseAll can release them through the same context and empty the list.
 */
package unnamed;

import androidx.compose.ui.graphics.layer.a;

public final class GraphicsLayerContext implements GraphicsContext {
    public GraphicsContext graphicsContext;
    public MutableValueList layers;

    @Override
    public final TaggedHolder3 getSize() {
        GraphicsContext graphicsContext = this.graphicsContext;
        if (!(graphicsContext != null)) {
            // Reached when graphicsContext is unset; getSize and createLayer both need it, unlike
            // release.
            Checks.fail("GraphicsContext not provided");
        }
        return graphicsContext.getSize();
    }

    @Override
    public final void release(a graphicsLayer) {
        // With no context assigned, release does nothing.
        GraphicsContext graphicsContext = this.graphicsContext;
        if (graphicsContext != null) {
            graphicsContext.release(graphicsLayer);
        }
    }

    @Override
    public final a createLayer() {
        GraphicsContext $this$getValue = this.graphicsContext;
        if (!($this$getValue != null)) {
            Checks.fail("GraphicsContext not provided");
        }
        a layer = $this$getValue.createLayer();
        MutableValueList layers = this.layers;
        // The list is made lazily with capacity 1 on the first createLayer.
        if (layers == null) {
            Object[] objArr = EmptyArrays.EMPTY;
            layers = new MutableValueList(1);
            layers.add(layer);
        } else {
            layers.add(layer);
        }
        this.layers = layers;
        return layer;
    }

    public final void releaseAll() {
        MutableValueList layers = this.layers;
        if (layers != null) {
            Object[] objArr = layers.content;
            int size = layers.size;
            // Reads content only up to size, then clears the list, so a second releaseAll releases
            // nothing.
            for (int i = 0; i < size; i++) {
                release((a) objArr[i]);
            }
            layers.clear();
        }
    }
}
