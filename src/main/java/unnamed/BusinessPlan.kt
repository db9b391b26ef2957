package unnamed

/**
 * name is both stored here and passed to BaseComponent.
 */
data class BusinessPlan(
    val adminName: String,
    val companyName: String,
    val name: String,
) : BaseComponent(name)
