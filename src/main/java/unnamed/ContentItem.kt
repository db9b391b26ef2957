/*
 * Pairs a drawable resource id with a title; equality compares both fields.
 */
package unnamed

data class ContentItem(val drawableResId: Int, val title: String)
