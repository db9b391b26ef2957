package unnamed

/**
 * Represents a category of scenarios.
 */
@JvmInline
value class ScenarioCategory(
    val name: String,
)
