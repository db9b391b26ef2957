/*
 * Pairs a scale factor with its transform origin and a float animation spec.
 */
package unnamed

data class Scale(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: AnimationSpec<Float>,
)
