/*
 * Holds an origin, a content padding and a size mode that can be replaced later, plus an alpha
 * holder built once from the starting alpha passed in.
 */
package unnamed;

public final class AnimatedPlacement {
    public final AlphaAnimatable alphaState;
    public final PlacementOrigin origin;
    public final PlacementPadding padding;
    public SizeMode sizeMode;

    public AnimatedPlacement(PlacementOrigin ref, PlacementPadding contentPadding, float startAlpha, SizeMode mode) {
        this.origin = ref;
        this.padding = contentPadding;
        this.alphaState = androidx.compose.runtime.l.c(startAlpha);
        this.sizeMode = mode;
    }
}
