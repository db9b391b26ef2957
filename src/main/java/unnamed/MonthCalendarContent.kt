/*
 * Renders the content of one month in a lazily built calendar list through the Compose composer.
 * The invoke method unpacks untyped arguments, works out change flags for the item scope and month
 * index, and either emits a reusable layout node or skips the group. The node gets a measure
 * policy, composition locals, key hash and size modifier before the month content is drawn into
 * it. The month is derived from the selected date and the index.
 */
package unnamed

import java.time.Instant

class MonthContentParams(
    val calendar: CalendarHolder,
    val selectedDate: CalendarSelection,
    val onDateSelected: (Instant) -> Unit,
    val colors: CalendarDate,
    val initialDateMillis: Long?,
    val textStyle: DateSkeletonFormatter,
    val shape: ShapeHolder,
    val border: BorderHolder?,
) : ItemContentFunction {
    /**
     * Arguments arrive untyped, so each cast fails with ClassCastException if the caller passes
     * other types.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as LazyItemScope
        val monthIndex = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Change flags for the item scope and the month index
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as NodeComposer).changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Likewise for the index: 32 marks it changed, 16 unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as NodeComposer).changedInt(monthIndex)) 32 else 16
        }
        // 146 is 2 + 16 + 128, so a fully unchanged scope and index with bit 128 set and bit 1
        // clear gives false; any changed bit gives true.
        val hasChanges = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val nodeComposer = composer as NodeComposer
        if (nodeComposer.shouldExecute(forceFlag, hasChanges)) {
            val calendar = this.calendar
            val selectedDate = this.selectedDate
            // Index 0 reuses the selected date; index 2 with a January start moves the UTC local
            // date two months forward to March.
            val month = if (monthIndex > 0) {
                calendar.monthOf(
                    Instant.ofEpochMilli(selectedDate.startMillis).atZone(CalendarHolder.utcZone).toLocalDate()
                        .plusMonths(monthIndex.toLong()),
                )
            } else {
                selectedDate
            }
            val sizeModifier = ParentSizeModifier(scope.parentSize)
            val measurePolicy = LayoutPolicies.aligned(Alignments.start, false)
            val keyHash = CompositionKeys.currentKeyHash(nodeComposer)
            val locals = nodeComposer.currentLocals()
            val modifier = androidx.compose.ui.b.c(nodeComposer, sizeModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            // Emits a reusable layout node that hosts the month content
            nodeComposer.startReusableNode()
            if (nodeComposer.inserting) {
                nodeComposer.createNode(nodeFactory)
            } else {
                nodeComposer.useNode()
            }
            NodeUpdater.set(nodeComposer, measurePolicy, androidx.compose.ui.node.d.f)
            NodeUpdater.set(nodeComposer, locals, androidx.compose.ui.node.d.e)
            val setKeyHash = androidx.compose.ui.node.d.g
            // The key hash is written only on first insertion or when it differs from the
            // remembered value.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, nodeComposer, keyHash, setKeyHash)
            }
            NodeUpdater.set(nodeComposer, modifier, androidx.compose.ui.node.d.d)
            val dateMillis = colors.utcTimeMillis
            val locale = calendar.locale
            androidx.compose.material3.g.i(
                month,
                onDateSelected,
                dateMillis,
                initialDateMillis,
                textStyle,
                shape,
                border,
                locale,
                nodeComposer,
                221184,
            )
            // Closes the reusable node opened above; it must pair with startReusableNode.
            nodeComposer.end(true)
        } else {
            // Nothing changed, so the previous output is kept as is.
            nodeComposer.skipToGroupEnd()
        }
        return Unit
    }
}
