/*
 * Immutable display data for one plan: a title and a label.
 */
package unnamed

data class SinglePlanUiData(
	val title: String,
	val label: String
)
