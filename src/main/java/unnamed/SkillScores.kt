package unnamed

/** A value of the profile state drawn on the skills triangle (the state's `triangleFraction`). */
interface PropertyContainer<V, U>

/** The learner's three skill scores on the profile's triangle, each a fraction of the full score. */
data class SkillScores(
    val fluency: Float,
    val pronunciation: Float,
    val grammar: Float,
) : PropertyContainer<Float, Unit>
