/*
 * Describes a named, indexed shape path with shape data and a hidden flag, and creates its
 * animation content.
 */
package unnamed;

public final class ShapePath implements LottieAnimationFactory {
    public final String name;
    public final int index;
    public final FilterFactory shapeData;
    public final boolean hidden;

    public ShapePath(String name, int index, FilterFactory shapeData, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    @Override
    public final AnimationContent createAnimation(com.airbnb.lottie.a drawable, AnimationComposition composition, LayerModel layer) {
        // Each call builds a new ShapePathContent from the drawable, the layer and this model.
        return new ShapePathContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        // Only name and index appear: name "a" and index 2 give ShapePath{name=a, index=2}.
        return "ShapePath{" +
                "name=" +
                name +
                ", index=" +
                index +
                '}';
    }
}
