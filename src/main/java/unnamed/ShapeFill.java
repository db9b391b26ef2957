/*
 * Holds the fill settings of an animated shape: fill rule, color and opacity sources, and the
 * enabled and hidden flags. createAnimation turns these settings into drawable content.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements LottieAnimationFactory {
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final FilterFactory colorSource;
    public final FilterFactory opacitySource;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, FilterFactory colorSource, FilterFactory opacitySource, boolean hidden) {
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.colorSource = colorSource;
        this.opacitySource = opacitySource;
        this.hidden = hidden;
    }

    @Override
    public final LottieContent createAnimation(com.airbnb.lottie.a drawable, LayerData layerModel, ContentInfo listener) {
        return new FillContent(drawable, listener, this);
    }

    @Override
    public final String toString() {
        // The text leaves color empty and reports only fillEnabled, closed by the '}' passed to
        // MiscUtils.appendBoolChar.
        return MiscUtils.appendBoolChar(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }
}
