package unnamed

/**
 * Represents a category of scenarios.
 */
@JvmInline
internal value class ScenarioCategory(
    val name: String,
)
