/*
 * A UiAction whose only value is a URL string, not checked here.
 */
package unnamed

data class OpenUrl(val url: String) : UiAction
