/*
 * Describes a support button by its title, type and url.
 */
package unnamed

import com.rentavo.presentation.features.support.SupportButtonType

data class SupportButton(
    val title: String,
    val type: SupportButtonType,
    val url: String,
)
