/*
 * Groups content previews under one category label.
 */
package unnamed

data class PreviewsPerCategory(val category: String, val previews: List<ContentPreview>)
