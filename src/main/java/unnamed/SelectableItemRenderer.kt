/*
 * Renders one lesson-setting entry through SettingItems.SelectableItem. The icon is loaded only
 * when iconRes is present. The two icon branches pass composer.Z keys that differ by one, and
 * variant picks the key pair.
 */
package unnamed

class SelectableItemRenderer(
    val item: LessonSettingItem,
    val selectedItem: LessonSettingItem?,
    val enabled: Boolean,
    val onClick: (LessonSettingItem) -> Unit,
    // Picks which composition group keys are used; the rendered content is the same for every value
    private val variant: Byte,
) : InvokeFunction3<er4, ou1, Int, Unit> {
    override fun invoke(
        p1: er4,
        p2: ou1,
        p3: Int
    ) {
        val composer = p2 as pq3
        // Q gets bit 1 of p3 and whether p3 masked with 0x11 differs from 16; for example, p3 = 17
        // gives 1 and true, while p3 = 16 gives 0 and false.
        if (composer.Q(p3 and 1, (p3 and 0x11) != 16)) {
            val iconRes = item.iconRes
            val icon: androidx.compose.ui.graphics.painter.a?
            if (iconRes == null) {
                composer.Z(
                    when (variant.toInt()) {
                        0 -> -1308105223
                        1 -> -288024948
                        else -> -502735770
                    }
                )
                icon = null
            } else {
                composer.Z(
                    when (variant.toInt()) {
                        0 -> -1308105222
                        1 -> -288024947
                        else -> -502735769
                    }
                )
                icon = y81.R(iconRes, composer, 0)
            }
            // Runs after whichever Z call was taken, so both branches end the same way.
            composer.p(false)
            SettingItems.SelectableItem(
                item,
                item.displayName,
                item == selectedItem,
                enabled,
                null,
                icon,
                onClick,
                false,
                false,
                composer,
                262144,
                400
            )
        } else {
            composer.T()
        }
    }
}
