/*
 * Creates AnimationContent from a drawable, a composition and a layer.
 */
package unnamed;

public interface LottieAnimationFactory {
    AnimationContent createAnimation(com.airbnb.lottie.a drawable, AnimationComposition composition, AnimationLayer layer);
}
