/*
 * Supplies the composable body of a BaseComposeDialogFragment as a (Composer, Int) function. A
 * call builds three nested levels, AppTheme around z_2.a around fragment.ComposeContent, and each
 * level first checks its own changed flags and skips when allowed. The fragment is the only state
 * read: isEdgeToEdge on each composition, and ComposeContent for the body. Every
 * startReplaceableGroup must be matched by an endReplaceableGroup, in reverse order, on each path,
 * or the composer's group structure no longer lines up.
 */
package com.rentavo.presentation.ui.core

import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.rentavo.presentation.ui.composetheme.AppTheme

/**
 * Generic dialog content wrapper.
 *
 * Wraps the dialog body in the app theme and a surface, padded by the window insets
 * when [BaseComposeDialogFragment.isEdgeToEdge] is set.
 */
internal class BaseComposeDialogFragmentContent(
    private val fragment: BaseComposeDialogFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the flags say nothing changed and the composer permits skipping, the whole themed
        // tree is left as it was last composed.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppTheme(
                null,
                null,
                null,
                T.e_2.b(
                    composer,
                    -566327849,
                    { themeComposer: Composer, themeChanged: Int ->
                        if ((themeChanged and 11) == 2 && themeComposer.skipping) {
                            themeComposer.skipToGroupEnd()
                        } else {
                            themeComposer.startReplaceableGroup(407060628)
                            // Starts as the empty Modifier, so a dialog that is not edge to edge
                            // passes no padding to z_2.a.
                            var modifier: Modifier = Modifier
                            themeComposer.startReplaceableGroup(407060812)
                            // Pads the surface by the window insets when the dialog is drawn edge to edge.
                            if (fragment.isEdgeToEdge) {
                                // The inset read gets a group of its own, so turning isEdgeToEdge
                                // on or off adds or removes one whole group.
                                themeComposer.startReplaceableGroup(-675090670)
                                val insets = t_2.c(themeComposer)
                                themeComposer.endReplaceableGroup()
                                modifier = u_2.b(insets.f)
                            }
                            themeComposer.endReplaceableGroup()
                            themeComposer.endReplaceableGroup()
                            z_2.a(
                                modifier,
                                null,
                                0L,
                                0L,
                                0f,
                                0f,
                                T.e_2.b(
                                    themeComposer,
                                    764389532,
                                    { surfaceComposer: Composer, surfaceChanged: Int ->
                                        if ((surfaceChanged and 11) == 2 && surfaceComposer.skipping) {
                                            surfaceComposer.skipToGroupEnd()
                                        } else {
                                            // Gets a plain Modifier, so the inset modifier built
                                            // above reaches only z_2.a.
                                            fragment.ComposeContent(Modifier, surfaceComposer, 70)
                                        }
                                        Unit
                                    },
                                ),
                                themeComposer,
                                12582912,
                                126,
                            )
                        }
                        Unit
                    },
                ),
                composer,
                3072,
                7,
            )
        }
    }
}
