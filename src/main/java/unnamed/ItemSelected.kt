/*
 * List action carrying the ValueState item that was selected.
 */
package unnamed

data class ItemSelected(val item: ValueState) : ListAction
