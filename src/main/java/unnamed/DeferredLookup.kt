/*
 * Runs a deferred computation whose meaning depends on the mode byte, and reads the three Any
 * fields differently in each mode. Mode 0 finds where the target message of the current coachmark
 * sits inside the list viewport. It returns a CoachmarkPosition with a visibility flag, or null
 * when there is no coachmark state or no key for the message. Every other mode builds an error
 * string from the text, a group entry's label and a pattern description. theme acts as a pixel
 * adjustment in mode 0 and as an entry index otherwise.
 */
package unnamed

import com.rentavo.chat.model.ChatCoachmarkType

class DeferredLookup(
  val mode: Byte,
  val theme: Int,
  val bodyColor: Any,
  val test: Any,
  val additionalHappy: Any,
) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (mode) {
      0.toByte() -> {
        // Locates the coachmark's target message among the visible list items
        val listState = bodyColor as androidx.compose.foundation.lazy.b
        val stateList = test as Map<Any?, *>
        val index = (additionalHappy as ObservableValue).value as CoachmarkAnimState?
        if (index != null) {
          // Maps the coachmark's message index to a list item key, and a missing key gives the
          // null result.
          val itemIndex: Long? =
            stateList.get(
              index.messageIndex,
            )
              as Long?
          if (itemIndex != null) {
            val layoutInfo = listState.h()
            val visibleItems =
              layoutInfo.items
                .iterator()
            var firstItem: Any? = null

            // Scans the visible items in order and keeps the first one whose key matches, so a
            // target that is scrolled out of the list reports not visible.
            while (visibleItems.hasNext()) {
              val next = visibleItems.next()
              if ((next as MeasuredListItem).key == itemIndex) {
                firstItem = next
                break
              }
            }

            val lookup =
              firstItem as MeasuredListItem?
                ?: return CoachmarkPosition(0, 0, false)
            val offset = layoutInfo.viewportStartOffset
            val end = layoutInfo.viewportEndOffset

            // For example, viewportStartOffset 0 and viewportEndOffset 1000 give 1000. Zero or
            // less means nothing is shown.
            val visibleHeight = end - offset
            if (visibleHeight <= 0) return CoachmarkPosition(0, 0, false)
            // This is the item's bottom edge, so the check below hides an item lying wholly before
            // the viewport start or at or after its end.
            val scrolledY = lookup.offset + lookup.size
            if (scrolledY <= offset || lookup.offset >= end) return CoachmarkPosition(0, 0, false)
            // EditMessage anchors to the bottom edge minus theme, and other types anchor to the
            // top edge. For example, offset 900, size 200 and theme 50 give 1050, so relativeY is
            // 1050 against a height of 1000 and the item is hidden.
            val localY =
              if (index.coachmarkType == ChatCoachmarkType.EditMessage) scrolledY - theme else lookup.offset
            val relativeY = localY - offset

            if (relativeY < 0 || relativeY >= visibleHeight) return CoachmarkPosition(0, 0, false)
            return CoachmarkPosition(relativeY, lookup.size, true)
          }
        }
        // Reached when there is no coachmark state or the message has no key.
        null
      }

      else -> {
        // theme indexes the group's entries, and an index out of range throws rather than
        // producing the message.
        val index = bodyColor
        val color = test
        val targetList = additionalHappy
        (
          "Can not interpret the string '" +
            index as String +
            "' as " +
            ((color as GroupItem).entries[theme] as GroupEntry).label +
            ": " +
            (targetList as PatternResult).describe()
        )
      }
    }
  }
}
