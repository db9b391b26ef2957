/*
 * A component for a general plan via the website, identified by id and name.
 */
package unnamed

public data class GeneralPlanViaWebsite(
    val id: String,
    val name: String,
) : BaseComponent(name)
