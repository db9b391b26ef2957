/*
 * Pairs an Android View with its isInsideSafeContainer flag.
 */
package unnamed

import android.view.View

internal data class ViewContext(val view: View, val isInsideSafeContainer: Boolean)
